// Stand-in for the library's ControlVectorField3DSimple: arrows from bound double[][][] components, coloured by magnitude.
package org.colos.ejs.library.control.display3d;

public class ControlVectorField3DSimple extends ControlVectorField3D {
  public ControlVectorField3DSimple() { super("xcomponent", "ycomponent", "zcomponent", "magnitude"); }

  @Override
  protected void apply(String property) {
    switch (property) {
      case "xcomponent": case "ycomponent": case "zcomponent": case "magnitude":
        field.setData(array("xcomponent"), array("ycomponent"), array("zcomponent"), array("magnitude"));
        break;
      default: super.apply(property);
    }
  }

  private double[][][] array(String property) {
    Object value = value(property);
    return value instanceof double[][][] ? (double[][][]) value : null;
  }
}
