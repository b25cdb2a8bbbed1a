// Stand-in for the library's 2D VectorField: centred arrows on a grid, coloured by magnitude.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public class VectorField extends Element {
  private double minX = -1, maxX = 1, minY = -1, maxY = 1;
  private double[][] xComponent, yComponent, magnitude;
  private double minimum = 0, maximum = 1;
  private double length = Double.NaN;
  private float lineWidth = 1;

  /** The grid spans minX..maxX over the components' first index and minY..maxY over the second. */
  public void setRange(double minX, double maxX, double minY, double maxY) {
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
  }

  public void setComponents(double[][] xComponent, double[][] yComponent) {
    this.xComponent = xComponent;
    this.yComponent = yComponent;
  }

  /** The values that colour the arrows (null: the arrows' lengths). */
  public void setMagnitude(double[][] magnitude) { this.magnitude = magnitude; }

  /** Magnitudes from minimum (blue) to maximum (red). */
  public void setColorRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  /** Every arrow's length in world units (NaN: the components' own length). */
  public void setLength(double length) { this.length = length; }

  public void setLineWidth(float width) { this.lineWidth = width; }

  public double indexToX(int i) {
    int n = xComponent == null ? 0 : xComponent.length;
    return n < 2 ? minX : minX + i * (maxX - minX) / (n - 1);
  }

  public double indexToY(int j) {
    int n = xComponent == null || xComponent.length == 0 ? 0 : xComponent[0].length;
    return n < 2 ? minY : minY + j * (maxY - minY) / (n - 1);
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double[][] vx = xComponent, vy = yComponent, m = magnitude;
    if (vx == null || vy == null) return;
    for (int i = 0; i < vx.length; i++) {
      for (int j = 0; j < vx[i].length; j++) {
        double ax = vx[i][j], ay = at(vy, i, j), size = Math.hypot(ax, ay);
        if (!(size > 0)) continue;
        double scale = Double.isNaN(length) ? 0.5 : 0.5 * length / size;
        double x = indexToX(i), y = indexToY(j), value = m == null ? size : at(m, i, j);
        double fraction = Math.max(0, Math.min(1, (value - minimum) / (maximum - minimum)));
        if (Double.isNaN(fraction)) fraction = 0;
        Color color = Color.getHSBColor((float) (0.7 * (1 - fraction)), 1f, 1f);
        ElementArrow.arrow(g, panel.toPixelX(x - scale * ax), panel.toPixelY(y - scale * ay),
            panel.toPixelX(x + scale * ax), panel.toPixelY(y + scale * ay), lineWidth, color, color);
      }
    }
  }

  private static double at(double[][] a, int i, int j) {
    return i < a.length && j < a[i].length ? a[i][j] : Double.NaN;
  }
}
