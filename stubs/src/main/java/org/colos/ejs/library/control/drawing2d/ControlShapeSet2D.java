// Stand-in for the library's ControlShapeSet2D: the view element of a set of 2D shapes.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShapeSet2D extends ControlSet2D {
  @Override
  Element newElement() { return new ElementShape(); }

  @Override
  void apply(Element element, int i) {
    ElementShape shape = (ElementShape) element;
    if (has("sizeX")) shape.setSizeX(toNumber(entry("sizeX", i), 0.1));
    if (has("sizeY")) shape.setSizeY(toNumber(entry("sizeY", i), 0.1));
    if (has("style")) shape.setStyle(ControlShape2D.style(text("style")));
    shape.setFillColor(color(entry("fillColor", i), Color.BLUE));
    shape.setLineColor(color(entry("lineColor", i), Color.BLACK));
    shape.setEnabledPosition(bool("enabledPosition", false));
  }
}
