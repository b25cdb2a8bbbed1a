// Stand-in for the library's ControlGroup3D: a group at x, y, z whose children are relative to it and hidden with it.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.Element;
import org.opensourcephysics.display3d.core.Group;

public class ControlGroup3D extends ControlElement3D {
  private final Group group = new Group();

  @Override
  public Object getObject() { return group; }

  @Override
  protected void addChild(ControlElement child) { group.addElement((Element) child.getObject()); }
}
