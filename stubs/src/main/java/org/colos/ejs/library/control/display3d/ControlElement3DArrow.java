// Stand-in for the library's ControlElement3DArrow: an arrow from x, y, z along sizeX, sizeY, sizeZ.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementArrow;

public class ControlElement3DArrow extends ControlElement3D {
  private final ElementArrow arrow = new ElementArrow();

  @Override
  public Object getObject() { return arrow; }
}
