// Stand-in for the library's 2D Group: elements placed relative to the group's position.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Group extends Element {
  final List<Element> elements = new CopyOnWriteArrayList<>();

  public void addElement(Element element) {
    if (elements.contains(element)) return;
    elements.add(element);
    element.group = this;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (Element element : elements) {
      if (element.visible) element.draw(g, panel);
    }
  }

  @Override
  Element pick(DrawingPanel2D panel, int px, int py) {
    if (!visible) return null;
    for (int k = elements.size() - 1; k >= 0; k--) {
      Element picked = elements.get(k).pick(panel, px, py);
      if (picked != null) return picked;
    }
    return null;
  }
}
