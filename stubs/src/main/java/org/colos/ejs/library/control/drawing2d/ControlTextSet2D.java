// Stand-in for the library's ControlTextSet2D: the view element of a set of 2D texts.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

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
    if (has("font")) label.setFont(font(text("font")));
  }

  /** A font "name,style,size" (style PLAIN, BOLD, ITALIC or BOLD|ITALIC; size 12 when absent). */
  private static Font font(String spec) {
    String[] parts = spec.split(",");
    String style = parts.length > 1 ? parts[1].toUpperCase() : "";
    int size = 12;
    try {
      size = Integer.parseInt(parts[2].trim());
    } catch (RuntimeException ex) {
      // the default size
    }
    return new Font(parts[0].trim(),
        (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0), size);
  }
}
