// Stand-in for the library's ControlElement3DCylinder: a cylinder along z (closedTop, closedBottom and resolution are not used).
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementCylinder;

public class ControlElement3DCylinder extends ControlElement3D {
  private final ElementCylinder cylinder = new ElementCylinder();

  @Override
  public Object getObject() { return cylinder; }
}
