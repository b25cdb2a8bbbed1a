// Stand-in for the library's ControlElement3DSphere: a sphere of the given radius (resolution is not used).
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementSphere;

public class ControlElement3DSphere extends ControlElement3D {
  private final ElementSphere sphere = new ElementSphere();

  public ControlElement3DSphere() { super("radius"); }

  @Override
  public Object getObject() { return sphere; }

  @Override
  protected void apply(String property) {
    if (!"radius".equals(property)) {
      super.apply(property);
      return;
    }
    double diameter = 2 * number(property, 0.5);
    sphere.sizeX = diameter;
    sphere.sizeY = diameter;
    sphere.sizeZ = diameter;
  }
}
