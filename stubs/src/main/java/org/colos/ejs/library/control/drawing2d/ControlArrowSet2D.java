// Stand-in for the library's ControlArrowSet2D: the view element of a set of 2D arrows.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrowSet2D extends ControlSet2D {
  @Override
  Element newElement() { return new ElementArrow(); }

  /** Arrow i is (sizeX[i] * scalex, sizeY[i] * scaley). */
  @Override
  void apply(Element element, int i) {
    ElementArrow arrow = (ElementArrow) element;
    arrow.setSizeX(toNumber(entry("sizeX", i), 0) * number("scalex", 1));
    arrow.setSizeY(toNumber(entry("sizeY", i), 0) * number("scaley", 1));
    arrow.setFillColor(color(entry("fillColor", i), Color.BLACK));
    arrow.setLineColor(color(entry("lineColor", i), Color.BLACK));
    arrow.setLineWidth((float) toNumber(entry("lineWidth", i), 1));
  }
}
