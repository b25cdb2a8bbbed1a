// Stand-in for the library's 3D group: its children are placed relative to it and hidden with it.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Group extends Element {
  final List<Element> children = new CopyOnWriteArrayList<>();

  public void addElement(Element element) {
    if (children.contains(element)) return;
    element.group = this;
    children.add(element);
  }

  public void removeAllElements() {
    for (Element element : children) element.group = null;
    children.clear();
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    for (Element element : children) {
      if (element.visible) element.draw(g, panel);
    }
  }
}
