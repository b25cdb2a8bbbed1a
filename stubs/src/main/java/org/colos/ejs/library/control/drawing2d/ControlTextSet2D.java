// Stand-in for the library's ControlTextSet2D: the view element of a set of 2D texts.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementText;

/** Texts are drawn centred at their font's pixel size, so pixelSize and elementposition CENTERED change nothing. */
public class ControlTextSet2D extends ControlSet2D {
  @Override
  Element newElement() { return new ElementText(); }

  /** Text i is text[i] of a String[], or the one text for all. */
  @Override
  void apply(Element element, int i) {
    ElementText label = (ElementText) element;
    Object text = entry("text", i);
    label.setText(text == null ? null : text.toString());
  }
}
