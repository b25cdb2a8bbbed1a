// Stand-in for the library's 2D ElementShape: an ellipse or (rounded) rectangle centred on its position.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ElementShape extends Element {
  public static final int ELLIPSE = 0;
  public static final int RECTANGLE = 1;
  public static final int ROUND_RECTANGLE = 2;

  private int style = ELLIPSE;
  private double sizeX = 0.1, sizeY = 0.1;
  private boolean pixelSize;
  private Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  private float lineWidth = 1;

  public void setStyle(int style) { this.style = style; }

  /** Sizes in world units, or in pixels with pixelSize. */
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setPixelSize(boolean pixelSize) { this.pixelSize = pixelSize; }

  /** A null colour draws no fill (or no outline). */
  public void setFillColor(Color color) { this.fillColor = color; }

  public void setLineColor(Color color) { this.lineColor = color; }

  public void setLineWidth(float width) { this.lineWidth = width; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Shape shape = shape(panel);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(shape);
    }
  }

  @Override
  boolean contains(DrawingPanel2D panel, double px, double py) {
    return shape(panel).getBounds2D().contains(px, py) || super.contains(panel, px, py);
  }

  private Shape shape(DrawingPanel2D panel) {
    double cx = panel.toPixelX(absoluteX()), cy = panel.toPixelY(absoluteY());
    double w = pixelSize ? Math.abs(sizeX) : Math.abs(panel.toPixelX(sizeX) - panel.toPixelX(0));
    double h = pixelSize ? Math.abs(sizeY) : Math.abs(panel.toPixelY(sizeY) - panel.toPixelY(0));
    switch (style) {
      case RECTANGLE: return new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h);
      case ROUND_RECTANGLE:
        double arc = Math.min(w, h) / 2;
        return new RoundRectangle2D.Double(cx - w / 2, cy - h / 2, w, h, arc, arc);
      default: return new Ellipse2D.Double(cx - w / 2, cy - h / 2, w, h);
    }
  }
}
