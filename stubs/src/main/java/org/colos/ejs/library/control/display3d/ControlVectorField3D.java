// Part of the stand-in: what the two 3D vector fields share (grid box, arrow length, magnitude colour levels).
package org.colos.ejs.library.control.display3d;

import java.util.Arrays;

import org.opensourcephysics.drawing3d.VectorField;

abstract class ControlVectorField3D extends ControlElement3D {
  private static final String[] FIELD = {"minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ", "length",
      "autoscale", "minimum", "maximum", "levels", "invisibleLevel"};
  protected final VectorField field = new VectorField();

  protected ControlVectorField3D(String... own) { super(join(own)); }

  private static String[] join(String[] own) {
    String[] all = Arrays.copyOf(FIELD, FIELD.length + own.length);
    System.arraycopy(own, 0, all, FIELD.length, own.length);
    return all;
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void apply(String property) {
    switch (property) {
      case "minimumX": field.minX = number(property, 0); break;
      case "maximumX": field.maxX = number(property, 0); break;
      case "minimumY": field.minY = number(property, 0); break;
      case "maximumY": field.maxY = number(property, 0); break;
      case "minimumZ": field.minZ = number(property, 0); break;
      case "maximumZ": field.maxZ = number(property, 0); break;
      case "length": field.length = number(property, Double.NaN); break;
      case "autoscale": field.autoscale = bool(property, true); break;
      case "minimum": field.minimum = number(property, 0); break;
      case "maximum": field.maximum = number(property, 1); break;
      case "levels": field.levels = Math.max(1, (int) number(property, 10)); break;
      case "invisibleLevel": field.invisibleLevel = (int) number(property, 0); break;
      default: super.apply(property);
    }
  }
}
