// Stand-in for the library's common 3D drawable: position, sizes, colours, group and drag handling.
package org.opensourcephysics.display3d.core;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public abstract class Element {
  /** What the panel tells the element's owner when the user presses or drags the element. */
  public interface Handler {
    void pressed();

    /** The element was dragged so that its absolute position is now (x, y, z). */
    void moved(double x, double y, double z);
  }

  /** Position relative to the group (or the panel), and sizes, in world units. */
  public double x, y, z, sizeX = 1, sizeY = 1, sizeZ = 1;
  public boolean visible = true;
  /** null draws no line or no fill. */
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1;
  public boolean enabledPosition, movesGroup;
  public Handler handler;
  Group group;

  /** Draws the element with the panel's projection. */
  protected abstract void draw(Graphics2D g, DrawingPanel3D panel);

  /** The group holding this element, or null. */
  public Group getGroup() { return group; }

  public double absoluteX() { return x + (group == null ? 0 : group.absoluteX()); }

  public double absoluteY() { return y + (group == null ? 0 : group.absoluteY()); }

  public double absoluteZ() { return z + (group == null ? 0 : group.absoluteZ()); }

  /** Visible itself and in every enclosing group. */
  boolean isShown() { return visible && (group == null || group.isShown()); }

  // --- helpers for drawing ---

  protected static boolean finite(double... values) {
    for (double value : values) if (!Double.isFinite(value)) return false;
    return true;
  }

  protected static boolean shows(Color color) { return color != null && color.getAlpha() > 0; }

  protected void stroke(Graphics2D g) { g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)); }

  /** The projected polyline through world points given as {x, y, z} triples. */
  protected static Path2D path(DrawingPanel3D panel, double[][] points, boolean closed) {
    Path2D path = new Path2D.Double();
    for (int i = 0; i < points.length; i++) {
      double[] p = panel.project(points[i][0], points[i][1], points[i][2]);
      if (i == 0) path.moveTo(p[0], p[1]);
      else path.lineTo(p[0], p[1]);
    }
    if (closed) path.closePath();
    return path;
  }

  /** An arrow between two projected points, in the current colour. */
  protected static void arrow(Graphics2D g, double[] from, double[] to) {
    double dx = to[0] - from[0], dy = to[1] - from[1];
    double length = Math.hypot(dx, dy);
    g.draw(new java.awt.geom.Line2D.Double(from[0], from[1], to[0], to[1]));
    if (length < 1) return;
    double headLength = Math.min(10, 0.4 * length), ux = dx / length, uy = dy / length;
    double bx = to[0] - headLength * ux, by = to[1] - headLength * uy, half = headLength * 0.4;
    Path2D tip = new Path2D.Double();
    tip.moveTo(to[0], to[1]);
    tip.lineTo(bx - half * uy, by + half * ux);
    tip.lineTo(bx + half * uy, by - half * ux);
    tip.closePath();
    g.fill(tip);
  }
}
