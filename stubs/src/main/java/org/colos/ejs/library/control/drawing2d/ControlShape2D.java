// Stand-in for the library's ControlShape2D: the view element of a 2D shape.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public ControlShape2D() {
    shape.setDragListener(() -> {
      if (bool("movesGroup", false) && parentElement instanceof ControlGroup2D) {
        ((ControlGroup2D) parentElement).moved();
      } else {
        write("x", shape.getX());
        write("y", shape.getY());
      }
      act(has("dragAction") ? "dragAction" : null);
    });
  }

  @Override
  public Object getObject() { return shape; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    shape.setX(number("x", 0));
    shape.setY(number("y", 0));
    if (has("sizeX")) shape.setSizeX(number("sizeX", 0));
    if (has("sizeY")) shape.setSizeY(number("sizeY", 0));
    if (has("style")) shape.setStyle(style(text("style")));
    shape.setPixelSize(bool("pixelSize", false));
    if (has("fillColor")) shape.setFillColor(color(value("fillColor"), null));
    if (has("lineColor")) shape.setLineColor(color(value("lineColor"), null));
    if (has("lineWidth")) shape.setLineWidth((float) number("lineWidth", 1));
    shape.setVisible(bool("visible", true));
    shape.setEnabledPosition(bool("enabledPosition", false));
    shape.setMovesGroup(bool("movesGroup", false));
    if (has("sensitivity")) shape.setSensitivity((int) number("sensitivity", 5));
  }

  /** ELLIPSE (the default), RECTANGLE or ROUND_RECTANGLE. */
  static int style(String style) {
    // Only these three names are recognised here, so any other style the library also offers, such
    // as WHEEL or NONE, is drawn as an ellipse in this stub.
    style = style.trim().toUpperCase();
    return "RECTANGLE".equals(style) ? ElementShape.RECTANGLE
        : "ROUND_RECTANGLE".equals(style) ? ElementShape.ROUND_RECTANGLE : ElementShape.ELLIPSE;
  }
}
