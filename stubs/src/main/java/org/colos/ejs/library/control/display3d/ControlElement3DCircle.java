// Stand-in for the library's ControlElement3DCircle: a disc of diameter sizeX facing the screen.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementCircle;

public class ControlElement3DCircle extends ControlElement3D {
  private final ElementCircle circle = new ElementCircle();

  @Override
  public Object getObject() { return circle; }
}
