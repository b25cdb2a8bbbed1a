// Stand-in for the library's ControlArrow2D: the view element of a 2D arrow.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement {
  private final ElementArrow arrow = new ElementArrow();

  @Override
  public Object getObject() { return arrow; }

  @Override
  protected void changed(String property) { update(); }

  /** The arrow is (sizeX * scalex, sizeY * scaley), as in ControlArrowSet2D. */
  @Override
  protected void update() {
    arrow.setX(number("x", 0));
    arrow.setY(number("y", 0));
    arrow.setSizeX(number("sizeX", 0) * number("scalex", 1));
    arrow.setSizeY(number("sizeY", 0) * number("scaley", 1));
    if (has("fillColor")) arrow.setFillColor(color(value("fillColor"), Color.BLACK));
    if (has("lineColor")) arrow.setLineColor(color(value("lineColor"), Color.BLACK));
    if (has("lineWidth")) arrow.setLineWidth((float) number("lineWidth", 1));
    arrow.setVisible(bool("visible", true));
  }
}
