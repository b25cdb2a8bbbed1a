// Stand-in for the library's 2D ElementTrail: a polyline of points in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;
import java.util.Deque;

public class ElementTrail extends Element {
  private final Deque<double[]> points = new ArrayDeque<>();
  private boolean norepeat;
  private int maximumPoints;
  private Color lineColor = Color.BLACK;
  private float lineWidth = 1;
  private String xLabel = "x", yLabel = "y";

  /** Adds a point; with norepeat, not when it equals the last one; the oldest goes past maximumPoints. */
  public synchronized void addPoint(double x, double y) {
    double[] last = points.peekLast();
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.addLast(new double[] {x, y});
    if (maximumPoints > 0 && points.size() > maximumPoints) points.removeFirst();
  }

  public synchronized void clear() { points.clear(); }

  /** The points, one {x, y} row each, oldest first. */
  public synchronized double[][] getPoints() { return points.toArray(new double[0][]); }

  public void setNorepeat(boolean norepeat) { this.norepeat = norepeat; }

  /** The most points kept (0: no limit). */
  public synchronized void setMaximumPoints(int maximum) {
    this.maximumPoints = maximum;
    while (maximum > 0 && points.size() > maximum) points.removeFirst();
  }

  public void setLineColor(Color color) { this.lineColor = color; }

  public void setLineWidth(float width) { this.lineWidth = width; }

  /** Column labels for the data tool. */
  public void setXLabel(String label) { this.xLabel = label; }

  public void setYLabel(String label) { this.yLabel = label; }

  public String getXLabel() { return xLabel; }

  public String getYLabel() { return yLabel; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double[][] data = getPoints();
    if (data.length < 2 || lineColor == null) return;
    Path2D path = new Path2D.Double();
    path.moveTo(panel.toPixelX(data[0][0]), panel.toPixelY(data[0][1]));
    for (int i = 1; i < data.length; i++) path.lineTo(panel.toPixelX(data[i][0]), panel.toPixelY(data[i][1]));
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(path);
  }

  @Override
  double[] bounds() {
    double[] b = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
        Double.NEGATIVE_INFINITY};
    for (double[] p : getPoints()) {
      if (Double.isNaN(p[0]) || Double.isNaN(p[1])) continue;
      b[0] = Math.min(b[0], p[0]);
      b[1] = Math.max(b[1], p[0]);
      b[2] = Math.min(b[2], p[1]);
      b[3] = Math.max(b[3], p[1]);
    }
    return b[0] > b[1] ? null : b;
  }
}
