// Stand-in for the library's 3D cylinder: axis along z, centred on its position, sizeX/sizeY wide and sizeZ high.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.Arrays;

public class ElementCylinder extends Element {
  private static final int STEPS = 48, SIDES = 12;

  /** Filled: the solid's outline (the hull of its two rims) and its top rim. Not filled: both rims and side lines. */
  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double x = absoluteX(), y = absoluteY(), z = absoluteZ();
    if (!finite(x, y, z, sizeX, sizeY, sizeZ)) return;
    double[][] top = new double[STEPS][], bottom = new double[STEPS][];
    for (int i = 0; i < STEPS; i++) {
      double angle = 2 * Math.PI * i / STEPS;
      double px = x + sizeX / 2 * Math.cos(angle), py = y + sizeY / 2 * Math.sin(angle);
      top[i] = new double[] {px, py, z + sizeZ / 2};
      bottom[i] = new double[] {px, py, z - sizeZ / 2};
    }
    stroke(g);
    // This draws a flat projected outline with no shading or hiding behind other elements, unlike
    // the library's cylinder, which is built from tiles.
    if (shows(fillColor)) {
      Path2D hull = hull(panel, top, bottom);
      g.setColor(fillColor);
      g.fill(hull);
      if (shows(lineColor)) {
        g.setColor(lineColor);
        g.draw(hull);
        g.draw(path(panel, top, true));
      }
      return;
    }
    if (!shows(lineColor)) return;
    g.setColor(lineColor);
    g.draw(path(panel, top, true));
    g.draw(path(panel, bottom, true));
    for (int i = 0; i < STEPS; i += STEPS / SIDES) g.draw(path(panel, new double[][] {top[i], bottom[i]}, false));
  }

  /** The convex hull of the projected rims (monotone chain). */
  private static Path2D hull(DrawingPanel3D panel, double[][] top, double[][] bottom) {
    double[][] points = new double[top.length + bottom.length][];
    for (int i = 0; i < top.length; i++) {
      points[i] = panel.project(top[i][0], top[i][1], top[i][2]);
      points[top.length + i] = panel.project(bottom[i][0], bottom[i][1], bottom[i][2]);
    }
    Arrays.sort(points, (a, b) -> a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
    double[][] chain = new double[2 * points.length][];
    int k = 0;
    for (double[] p : points) {
      while (k >= 2 && cross(chain[k - 2], chain[k - 1], p) <= 0) k--;
      chain[k++] = p;
    }
    for (int i = points.length - 2, lower = k + 1; i >= 0; i--) {
      while (k >= lower && cross(chain[k - 2], chain[k - 1], points[i]) <= 0) k--;
      chain[k++] = points[i];
    }
    Path2D path = new Path2D.Double();
    for (int i = 0; i < k - 1; i++) {
      if (i == 0) path.moveTo(chain[i][0], chain[i][1]);
      else path.lineTo(chain[i][0], chain[i][1]);
    }
    path.closePath();
    return path;
  }

  private static double cross(double[] o, double[] a, double[] b) {
    return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
  }
}
