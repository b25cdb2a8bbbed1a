// Stand-in for the library's 3D circle: a disc facing the screen, sizeX wide, at its position.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class ElementCircle extends Element {
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double[] p = panel.project(absoluteX(), absoluteY(), absoluteZ());
    double diameter = Math.max(3, Math.abs(sizeX) * panel.getScale());
    if (!finite(p[0], p[1], diameter)) return;
    Ellipse2D disc = new Ellipse2D.Double(p[0] - diameter / 2, p[1] - diameter / 2, diameter, diameter);
    if (shows(fillColor)) {
      g.setColor(fillColor);
      g.fill(disc);
    }
    if (shows(lineColor)) {
      g.setColor(lineColor);
      stroke(g);
      g.draw(disc);
    }
  }
}
