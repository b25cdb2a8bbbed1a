// Stand-in for the library's PlottingPanel2D: a drawing panel with a framed interior and axis numbers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Locale;

public class PlottingPanel2D extends DrawingPanel2D {
  public PlottingPanel2D() { interiorBackground = Color.WHITE; }

  @Override
  void layoutGutters(FontMetrics metrics) {
    super.layoutGutters(metrics);
    int h = metrics.getHeight();
    top = Math.max(top, 10);
    bottom += h + 8;
    left += metrics.stringWidth("-0.000") + 10;
    right = 15;
  }

  @Override
  void decorate(Graphics2D g) {
    g.setFont(getFont());
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, interiorWidth, interiorHeight);
    double step = step(x1 - x0);
    for (long k = (long) Math.ceil(x0 / step); k * step <= x1 + 1e-9 * step; k++) {
      double x = k * step;
      int px = (int) Math.round(toPixelX(x));
      String label = label(x, step);
      g.drawLine(px, top + interiorHeight, px, top + interiorHeight - 4);
      g.drawString(label, px - metrics.stringWidth(label) / 2,
          top + interiorHeight + 4 + metrics.getAscent());
    }
    step = step(y1 - y0);
    for (long k = (long) Math.ceil(y0 / step); k * step <= y1 + 1e-9 * step; k++) {
      double y = k * step;
      int py = (int) Math.round(toPixelY(y));
      String label = label(y, step);
      g.drawLine(left, py, left + 4, py);
      g.drawString(label, left - 4 - metrics.stringWidth(label),
          py + (metrics.getAscent() - metrics.getDescent()) / 2);
    }
    super.decorate(g);
  }

  /** A tick spacing of 1, 2 or 5 times a power of ten giving about six ticks. */
  private static double step(double range) {
    double raw = range / 6, power = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / power;
    return (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10) * power;
  }

  private static String label(double value, double step) {
    int decimals = (int) Math.max(0, -Math.floor(Math.log10(step)));
    return String.format(Locale.US, "%." + decimals + "f", value);
  }
}
