// Stand-in for the library's Plot2DWrapper: a scalar field on a grid, drawn as shaded cells.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class Plot2DWrapper extends Element {
  private double minX = -1, maxX = 1, minY = -1, maxY = 1;
  private double[][] data;
  private boolean autoscaleZ = true, redBlue, interpolated;
  private double floor = 0, ceiling = 1;

  /** The grid spans minX..maxX over the data's first index and minY..maxY over the second. */
  public void setRange(double minX, double maxX, double minY, double maxY) {
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
  }

  public void setData(double[][] data) { this.data = data; }

  /** Colours span the data's own minimum..maximum, or floor..ceiling when not autoscaled. */
  public void setZRange(boolean autoscale, double floor, double ceiling) {
    this.autoscaleZ = autoscale;
    this.floor = floor;
    this.ceiling = ceiling;
  }

  /** Blue (low) to red (high); else grey (low) to red (high). */
  public void setRedBlueShade(boolean redBlue) { this.redBlue = redBlue; }

  /** Blends the colours between grid points; else each point shades its own cell. */
  public void setInterpolated(boolean interpolated) { this.interpolated = interpolated; }

  public double indexToX(int i) {
    int n = data == null ? 0 : data.length;
    return n < 2 ? minX : minX + i * (maxX - minX) / (n - 1);
  }

  public double indexToY(int j) {
    int n = data == null || data.length == 0 ? 0 : data[0].length;
    return n < 2 ? minY : minY + j * (maxY - minY) / (n - 1);
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double[][] z = data;
    if (z == null || z.length == 0 || z[0].length == 0) return;
    int nx = z.length, ny = z[0].length;
    double low = floor, high = ceiling;
    if (autoscaleZ) {
      low = Double.POSITIVE_INFINITY;
      high = Double.NEGATIVE_INFINITY;
      for (double[] column : z) for (double value : column) if (Double.isFinite(value)) {
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    }
    // one pixel per grid point, row 0 at the top (highest y)
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_ARGB);
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        double value = j < z[i].length ? z[i][j] : Double.NaN;
        if (Double.isNaN(value)) continue;
        double fraction = high > low ? (value - low) / (high - low) : 0.5;
        image.setRGB(i, ny - 1 - j, shade(Math.max(0, Math.min(1, fraction))).getRGB());
      }
    }
    double dx = nx < 2 ? maxX - minX : (maxX - minX) / (nx - 1), dy = ny < 2 ? maxY - minY : (maxY - minY) / (ny - 1);
    double left = panel.toPixelX(minX - dx / 2), top = panel.toPixelY(maxY + dy / 2);
    AffineTransform place = new AffineTransform();
    place.translate(left, top);
    place.scale((panel.toPixelX(maxX + dx / 2) - left) / nx, (panel.toPixelY(minY - dy / 2) - top) / ny);
    Graphics2D cells = (Graphics2D) g.create();
    cells.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolated
        ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    cells.drawImage(image, place, null);
    cells.dispose();
  }

  /** The colour of a value at this fraction of the colour range. */
  private Color shade(double fraction) {
    Color from = redBlue ? Color.BLUE : Color.GRAY;
    return new Color((int) Math.round(from.getRed() + fraction * (255 - from.getRed())),
        (int) Math.round(from.getGreen() * (1 - fraction)), (int) Math.round(from.getBlue() * (1 - fraction)));
  }
}
