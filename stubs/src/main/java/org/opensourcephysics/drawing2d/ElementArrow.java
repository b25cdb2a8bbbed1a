// Stand-in for the library's 2D ElementArrow: an arrow from its position along (sizeX, sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends Element {
  private double sizeX, sizeY;
  private Color fillColor = Color.BLACK, lineColor = Color.BLACK;
  private float lineWidth = 1;

  /** The arrow's components in world units. */
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  /** Colour of the head (null: the line colour). */
  public void setFillColor(Color color) { this.fillColor = color; }

  public void setLineColor(Color color) { this.lineColor = color; }

  public void setLineWidth(float width) { this.lineWidth = width; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x0 = absoluteX(), y0 = absoluteY();
    arrow(g, panel.toPixelX(x0), panel.toPixelY(y0), panel.toPixelX(x0 + sizeX), panel.toPixelY(y0 + sizeY),
        lineWidth, lineColor, fillColor);
  }

  /** Draws an arrow between two pixel points; nothing when shorter than half a pixel. */
  static void arrow(Graphics2D g, double x0, double y0, double x1, double y1, float width, Color line,
      Color fill) {
    double dx = x1 - x0, dy = y1 - y0, length = Math.hypot(dx, dy);
    if (!(length >= 0.5) || line == null && fill == null) return;
    double head = Math.min(0.4 * length, 6 + 2 * width), ux = dx / length, uy = dy / length;
    double bx = x1 - ux * head, by = y1 - uy * head, half = 0.5 * head;
    if (line != null) {
      g.setColor(line);
      g.setStroke(new BasicStroke(width));
      g.draw(new Line2D.Double(x0, y0, bx, by));
    }
    Path2D tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(bx - uy * half, by + ux * half);
    tip.lineTo(bx + uy * half, by - ux * half);
    tip.closePath();
    g.setColor(fill != null ? fill : line);
    g.fill(tip);
  }
}
