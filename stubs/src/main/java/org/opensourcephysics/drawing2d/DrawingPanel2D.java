// Stand-in for the library's DrawingPanel2D: a Java2D panel that maps world to pixels and draws elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private double minX = -1, maxX = 1, minY = -1, maxY = 1;
  private boolean autoscaleX, autoscaleY, square;
  Color interiorBackground;
  String title, titleX, titleY;
  private String message;
  private Runnable pressAction, dragAction, releaseAction;
  private double mouseX, mouseY;
  private Element grabbed, moved;
  private double grabX, grabY;
  // the current mapping: gutters, interior size, visible world range and pixels per unit
  int left, top, right, bottom, interiorWidth, interiorHeight;
  double x0, x1, y0, y1;
  private double scaleX = 1, scaleY = 1;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { pressed(e); }

      @Override
      public void mouseDragged(MouseEvent e) { dragged(e); }

      @Override
      public void mouseReleased(MouseEvent e) { released(e); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    if (!elements.contains(element)) elements.add(element);
    repaint();
  }

  /** The world range shown (when not autoscaled). */
  public void setPreferredMinMax(double minX, double maxX, double minY, double maxY) {
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
  }

  /** The world range set: {minX, maxX, minY, maxY}. */
  public double[] getPreferredMinMax() { return new double[] {minX, maxX, minY, maxY}; }

  /** Fits the x range to the data of the elements (trails). */
  public void setAutoscaleX(boolean autoscale) { this.autoscaleX = autoscale; }

  public void setAutoscaleY(boolean autoscale) { this.autoscaleY = autoscale; }

  /** Keeps equal x and y scales, widening one range. */
  public void setSquare(boolean square) { this.square = square; }

  /** The colour behind the elements (null: the panel's background). */
  public void setInteriorBackground(Color color) { this.interiorBackground = color; }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String title) { this.titleX = title; }

  public void setTitleY(String title) { this.titleY = title; }

  /** The message shown at the bottom right (null: none). */
  public void setMessage(String message) {
    if (message == null ? this.message != null : !message.equals(this.message)) repaint();
    this.message = message;
  }

  /** Runs after the mouse is pressed, dragged or released in the panel (and any element has moved). */
  public void setMouseActions(Runnable pressed, Runnable dragged, Runnable released) {
    this.pressAction = pressed;
    this.dragAction = dragged;
    this.releaseAction = released;
  }

  /** The world position of the mouse at its last press, drag or release. */
  public double getMouseX() { return mouseX; }

  public double getMouseY() { return mouseY; }

  public double toPixelX(double x) { return left + (x - x0) * scaleX; }

  public double toPixelY(double y) { return top + (y1 - y) * scaleY; }

  public double toWorldX(double px) { return x0 + (px - left) / scaleX; }

  public double toWorldY(double py) { return y1 - (py - top) / scaleY; }

  // --- mapping ---

  /** Sets the gutters around the interior: room for the title and the axis titles. */
  void layoutGutters(FontMetrics metrics) {
    int h = metrics.getHeight();
    top = title == null ? 0 : h + 6;
    bottom = titleX == null ? 0 : h + 4;
    left = titleY == null ? 0 : h + 4;
    right = 0;
  }

  /** Computes the mapping for the panel's current size. */
  void scale() {
    layoutGutters(getFontMetrics(getFont()));
    interiorWidth = Math.max(1, getWidth() - left - right);
    interiorHeight = Math.max(1, getHeight() - top - bottom);
    double[] range = {minX, maxX, minY, maxY};
    if (autoscaleX || autoscaleY) {
      double[] data = null;
      for (Element element : elements) {
        double[] b = element.bounds();
        if (b == null) continue;
        data = data == null ? b : new double[] {Math.min(data[0], b[0]), Math.max(data[1], b[1]),
            Math.min(data[2], b[2]), Math.max(data[3], b[3])};
      }
      if (data != null) {
        double padX = 0.05 * (data[1] - data[0]), padY = 0.05 * (data[3] - data[2]);
        if (autoscaleX) {
          range[0] = data[0] - padX;
          range[1] = data[1] + padX;
        }
        if (autoscaleY) {
          range[2] = data[2] - padY;
          range[3] = data[3] + padY;
        }
      }
    }
    for (int k = 0; k < 4; k += 2) {
      if (!(range[k + 1] > range[k])) {
        double centre = Double.isNaN(range[k]) ? 0 : range[k];
        double half = centre == 0 ? 1 : 0.1 * Math.abs(centre);
        range[k] = centre - half;
        range[k + 1] = centre + half;
      }
    }
    scaleX = interiorWidth / (range[1] - range[0]);
    scaleY = interiorHeight / (range[3] - range[2]);
    if (square) {
      double s = Math.min(scaleX, scaleY), cx = (range[0] + range[1]) / 2, cy = (range[2] + range[3]) / 2;
      double halfX = interiorWidth / s / 2, halfY = interiorHeight / s / 2;
      range = new double[] {cx - halfX, cx + halfX, cy - halfY, cy + halfY};
      scaleX = scaleY = s;
    }
    x0 = range[0];
    x1 = range[1];
    y0 = range[2];
    y1 = range[3];
  }

  // --- drawing ---

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    if (interiorBackground != null) {
      g.setColor(interiorBackground);
      g.fillRect(left, top, interiorWidth, interiorHeight);
    }
    Graphics2D interior = (Graphics2D) g.create();
    interior.clipRect(left, top, interiorWidth, interiorHeight);
    for (Element element : elements) {
      if (element.visible) element.draw(interior, this);
    }
    interior.dispose();
    decorate(g);
    g.dispose();
  }

  /** Draws the title, the axis titles and the message over the elements. */
  void decorate(Graphics2D g) {
    g.setFont(getFont());
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    if (title != null) {
      g.drawString(title, left + (interiorWidth - metrics.stringWidth(title)) / 2,
          (top - metrics.getHeight()) / 2 + metrics.getAscent());
    }
    if (titleX != null) {
      g.drawString(titleX, left + (interiorWidth - metrics.stringWidth(titleX)) / 2,
          getHeight() - metrics.getDescent() - 2);
    }
    if (titleY != null) {
      Graphics2D turned = (Graphics2D) g.create();
      turned.translate(metrics.getAscent() + 2, top + (interiorHeight + metrics.stringWidth(titleY)) / 2);
      turned.rotate(-Math.PI / 2);
      turned.drawString(titleY, 0, 0);
      turned.dispose();
    }
    if (message != null) {
      int w = metrics.stringWidth(message) + 8, h = metrics.getHeight() + 4;
      int x = left + interiorWidth - w - 2, y = top + interiorHeight - h - 2;
      g.setColor(Color.YELLOW);
      g.fillRect(x, y, w, h);
      g.setColor(Color.BLACK);
      g.drawRect(x, y, w, h);
      g.drawString(message, x + 4, y + 2 + metrics.getAscent());
    }
  }

  // --- mouse ---

  private void setMouse(MouseEvent e) {
    scale();
    mouseX = toWorldX(e.getX());
    mouseY = toWorldY(e.getY());
  }

  private void pressed(MouseEvent e) {
    setMouse(e);
    grabbed = null;
    for (int k = elements.size() - 1; k >= 0 && grabbed == null; k--) {
      grabbed = elements.get(k).pick(this, e.getX(), e.getY());
    }
    if (grabbed != null) {
      moved = grabbed.movesGroup && grabbed.group != null ? grabbed.group : grabbed;
      grabX = mouseX - moved.absoluteX();
      grabY = mouseY - moved.absoluteY();
    }
    if (pressAction != null) pressAction.run();
  }

  private void dragged(MouseEvent e) {
    setMouse(e);
    if (grabbed != null) {
      moved.x = mouseX - grabX - (moved.group == null ? 0 : moved.group.absoluteX());
      moved.y = mouseY - grabY - (moved.group == null ? 0 : moved.group.absoluteY());
      if (grabbed.dragListener != null) grabbed.dragListener.run();
      repaint();
    }
    if (dragAction != null) dragAction.run();
  }

  private void released(MouseEvent e) {
    setMouse(e);
    grabbed = null;
    if (releaseAction != null) releaseAction.run();
  }
}
