// Stand-in for the library's 3D trail: a line through the points added to it.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

public class MultiTrail extends Element {
  private final List<double[]> points = new ArrayList<>();

  /** Adds a point, unless it equals the last one. */
  public synchronized void addPoint(double x, double y, double z) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (last != null && last[0] == x && last[1] == y && last[2] == z) return;
    points.add(new double[] {x, y, z});
  }

  public synchronized void clear() { points.clear(); }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double[][] copy;
    synchronized (this) {
      copy = points.toArray(new double[0][]);
    }
    if (!shows(lineColor)) return;
    double offsetX = absoluteX(), offsetY = absoluteY(), offsetZ = absoluteZ();
    Path2D path = new Path2D.Double();
    boolean connected = false;
    for (double[] point : copy) {
      double[] p = panel.project(offsetX + point[0], offsetY + point[1], offsetZ + point[2]);
      if (!finite(p[0], p[1])) {
        connected = false;
        continue;
      }
      if (connected) path.lineTo(p[0], p[1]);
      else path.moveTo(p[0], p[1]);
      connected = true;
    }
    g.setColor(lineColor);
    stroke(g);
    g.draw(path);
  }
}
