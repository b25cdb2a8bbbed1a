// Stand-in for the library's ControlTrail2D: the view element of a 2D trail.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();

  @Override
  public Object getObject() { return trail; }

  @Override
  protected void changed(String property) { settings(); }

  /** Adds the point (inputX, inputY) when both are set. */
  @Override
  protected void update() {
    settings();
    if (has("inputX") && has("inputY")) {
      trail.addPoint(number("inputX", Double.NaN), number("inputY", Double.NaN));
    }
  }

  @Override
  protected void clearData() { trail.clear(); }

  private void settings() {
    trail.setNorepeat(bool("norepeat", false));
    trail.setMaximumPoints((int) number("maximumPoints", 0));
    if (has("lineColor")) trail.setLineColor(color(value("lineColor"), null));
    if (has("lineWidth")) trail.setLineWidth((float) number("lineWidth", 1));
    if (has("xLabel")) trail.setXLabel(text("xLabel"));
    if (has("yLabel")) trail.setYLabel(text("yLabel"));
    trail.setVisible(bool("visible", true));
  }
}
