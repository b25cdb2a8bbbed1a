// Stand-in for the library's ControlGroup2D: the view element of a 2D group.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement {
  private final Group group = new Group();

  @Override
  public Object getObject() { return group; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    group.setX(number("x", 0));
    group.setY(number("y", 0));
    group.setVisible(bool("visible", true));
  }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof Element) group.addElement((Element) child.getObject());
  }

  /** A child that moves the group was dragged: stores the group's new position. */
  void moved() {
    write("x", group.getX());
    write("y", group.getY());
  }
}
