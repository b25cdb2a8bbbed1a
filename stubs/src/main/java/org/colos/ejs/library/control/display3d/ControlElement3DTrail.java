// Stand-in for the library's ControlElement3DTrail: adds the point (inputX, inputY, inputZ) at each update.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlElement3DTrail extends ControlElement3D {
  private final MultiTrail trail = new MultiTrail();

  @Override
  public Object getObject() { return trail; }

  @Override
  protected void update() {
    super.update();
    if (has("inputX") && has("inputY") && has("inputZ")) {
      trail.addPoint(number("inputX", Double.NaN), number("inputY", Double.NaN), number("inputZ", Double.NaN));
    }
  }

  @Override
  protected void clearData() { trail.clear(); }
}
