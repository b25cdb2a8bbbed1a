// Stand-in for the library's ControlVectorField2D: the view element of a 2D vector field.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.VectorField;

public class ControlVectorField2D extends ControlElement {
  private final VectorField field = new VectorField();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    field.setRange(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1),
        number("maximumY", 1));
    field.setComponents(grid("xcomponent"), grid("ycomponent"));
    field.setMagnitude(grid("magnitude"));
    field.setColorRange(number("minimum", 0), number("maximum", 1));
    field.setLength(number("length", Double.NaN));
    if (has("lineWidth")) field.setLineWidth((float) number("lineWidth", 1));
    field.setVisible(bool("visible", true));
  }

  private double[][] grid(String property) {
    Object value = value(property);
    return value instanceof double[][] ? (double[][]) value : null;
  }
}
