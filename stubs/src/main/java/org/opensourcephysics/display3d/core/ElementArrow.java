// Stand-in for the library's 3D arrow: from its position along (sizeX, sizeY, sizeZ), with a head, in its line colour.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;

public class ElementArrow extends Element {
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double x = absoluteX(), y = absoluteY(), z = absoluteZ();
    if (!finite(x, y, z, sizeX, sizeY, sizeZ) || !shows(lineColor)) return;
    g.setColor(lineColor);
    stroke(g);
    arrow(g, panel.project(x, y, z), panel.project(x + sizeX, y + sizeY, z + sizeZ));
  }
}
