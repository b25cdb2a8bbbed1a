// Stand-in for the library's 3D sphere: a filled disc outline, or a wire of meridians and parallels when not filled.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class ElementSphere extends Element {
  private static final int MERIDIANS = 6, PARALLELS = 6, STEPS = 48;

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double x = absoluteX(), y = absoluteY(), z = absoluteZ();
    double[] p = panel.project(x, y, z);
    double radius = Math.abs(sizeX) / 2 * panel.getScale();
    if (!finite(p[0], p[1], radius, sizeY, sizeZ)) return;
    // The filled case is a flat circle sized by sizeX alone, ignoring sizeY, sizeZ and the view,
    // whereas the library's sphere is a tessellated 3D surface using all three sizes.
    Ellipse2D outline = new Ellipse2D.Double(p[0] - radius, p[1] - radius, 2 * radius, 2 * radius);
    stroke(g);
    if (shows(fillColor)) {
      g.setColor(fillColor);
      g.fill(outline);
    } else if (shows(lineColor)) {
      g.setColor(lineColor);
      double a = sizeX / 2, b = sizeY / 2, c = sizeZ / 2;
      for (int k = 0; k < MERIDIANS; k++) {
        double phi = Math.PI * k / MERIDIANS;
        double[][] points = new double[STEPS][];
        for (int i = 0; i < STEPS; i++) {
          double theta = 2 * Math.PI * i / STEPS;
          points[i] = new double[] {x + a * Math.cos(theta) * Math.cos(phi), y + b * Math.cos(theta) * Math.sin(phi), z + c * Math.sin(theta)};
        }
        g.draw(path(panel, points, true));
      }
      for (int j = 1; j < PARALLELS; j++) {
        double theta = -Math.PI / 2 + Math.PI * j / PARALLELS;
        double[][] points = new double[STEPS][];
        for (int i = 0; i < STEPS; i++) {
          double phi = 2 * Math.PI * i / STEPS;
          points[i] = new double[] {x + a * Math.cos(theta) * Math.cos(phi), y + b * Math.cos(theta) * Math.sin(phi), z + c * Math.sin(theta)};
        }
        g.draw(path(panel, points, true));
      }
    }
    if (shows(lineColor)) {
      g.setColor(lineColor);
      g.draw(outline);
    }
  }
}
