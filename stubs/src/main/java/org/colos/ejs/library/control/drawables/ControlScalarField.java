// Stand-in for the library's ControlScalarField: shaded cells of a double[][] variable.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlScalarField extends ControlElement {
  protected final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    Object z = value("z");
    field.setData(z instanceof double[][] ? (double[][]) z : null);
    field.setRange(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1), number("maximumY", 1));
    look();
  }

  /** The colour range and mode, the plot type and visibility. */
  protected void look() {
    field.setZRange(bool("autoscaleZ", true), number("minimumZ", 0), number("maximumZ", 1));
    field.setRedBlueShade("REDBLUESHADE".equalsIgnoreCase(text("colormode")));
    field.setInterpolated("INTERPOLATED".equalsIgnoreCase(text("plotType")));
    field.setVisible(bool("visible", true));
  }
}
