// Stand-in for the library's 3D drawing panel: an orthographic view of its elements, with dragging.
package org.opensourcephysics.display3d.core;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  /** Pixels around an element's centre where a press picks it. */
  private static final int SENSITIVITY = 10;

  private final List<Element> elements = new CopyOnWriteArrayList<>();
  private double minX = -1, maxX = 1, minY = -1, maxY = 1, minZ = -1, maxZ = 1;
  private double azimuth, altitude;
  private boolean box = true;
  /** The projection: unit vectors of the screen's right, up and towards-the-viewer directions. */
  private final double[] right = new double[3], up = new double[3], towards = new double[3];
  private double scale = 1, centreX, centreY;

  private Element dragged;
  private double[] start;
  private int pressX, pressY;

  /** A press on a draggable element picks it and a drag moves it in the plane facing the screen */
  public DrawingPanel3D() {
    setBackground(Color.WHITE);
    setForeground(Color.BLACK);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        prepare();
        pressX = e.getX();
        pressY = e.getY();
        dragged = pick(e.getX(), e.getY());
        if (dragged == null) return;
        start = new double[] {dragged.absoluteX(), dragged.absoluteY(), dragged.absoluteZ()};
        dragged.handler.pressed();
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (dragged == null) return;
        double dx = (e.getX() - pressX) / scale, dy = -(e.getY() - pressY) / scale;
        dragged.handler.moved(start[0] + dx * right[0] + dy * up[0], start[1] + dx * right[1] + dy * up[1],
            start[2] + dx * right[2] + dy * up[2]);
      }

      @Override
      public void mouseReleased(MouseEvent e) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    if (!elements.contains(element)) elements.add(element);
    repaint();
  }

  /** The world box that is fitted into the panel. */
  public void setPreferredMinMax(double minX, double maxX, double minY, double maxY, double minZ, double maxZ) {
    this.minX = minX;
    this.maxX = maxX;
    this.minY = minY;
    this.maxY = maxY;
    this.minZ = minZ;
    this.maxZ = maxZ;
    repaint();
  }

  /** The camera's angles: azimuth around the z axis from the x axis, altitude above the x-y plane. */
  public void setCamera(double azimuth, double altitude) {
    this.azimuth = azimuth;
    this.altitude = altitude;
    repaint();
  }

  /** Whether the edges of the world box are drawn (in the foreground colour). */
  public void setBoxShown(boolean box) {
    this.box = box;
    repaint();
  }

  /** The screen position {x, y} and the depth towards the viewer of a world point. */
  public double[] project(double x, double y, double z) {
    x -= (minX + maxX) / 2;
    y -= (minY + maxY) / 2;
    z -= (minZ + maxZ) / 2;
    return new double[] {centreX + scale * (x * right[0] + y * right[1] + z * right[2]),
        centreY - scale * (x * up[0] + y * up[1] + z * up[2]), x * towards[0] + y * towards[1] + z * towards[2]};
  }

  /** Pixels per world unit. */
  public double getScale() { return scale; }

  /** Computes the projection for the current camera, box and panel size. */
  private void prepare() {
    double ca = Math.cos(azimuth), sa = Math.sin(azimuth), cb = Math.cos(altitude), sb = Math.sin(altitude);
    towards[0] = cb * ca; towards[1] = cb * sa; towards[2] = sb;
    right[0] = -sa; right[1] = ca; right[2] = 0;
    up[0] = -sb * ca; up[1] = -sb * sa; up[2] = cb;
    double width = 0, height = 0;
    for (int corner = 0; corner < 8; corner++) {
      double x = ((corner & 1) == 0 ? -1 : 1) * (maxX - minX) / 2;
      double y = ((corner & 2) == 0 ? -1 : 1) * (maxY - minY) / 2;
      double z = ((corner & 4) == 0 ? -1 : 1) * (maxZ - minZ) / 2;
      width = Math.max(width, Math.abs(x * right[0] + y * right[1] + z * right[2]));
      height = Math.max(height, Math.abs(x * up[0] + y * up[1] + z * up[2]));
    }
    scale = 0.9 * Math.min(getWidth() / (2 * Math.max(width, 1e-9)), getHeight() / (2 * Math.max(height, 1e-9)));
    if (!Double.isFinite(scale) || scale <= 0) scale = 1;
    centreX = getWidth() / 2.0;
    centreY = getHeight() / 2.0;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    prepare();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    if (box) drawBox(g);
    for (Element element : elements) {
      if (element.visible) element.draw(g, this);
    }
    g.dispose();
  }

  private void drawBox(Graphics2D g) {
    g.setColor(getForeground());
    g.setStroke(new BasicStroke(1));
    double[] xs = {minX, maxX}, ys = {minY, maxY}, zs = {minZ, maxZ};
    for (int corner = 0; corner < 8; corner++) {
      double[] from = project(xs[corner & 1], ys[(corner >> 1) & 1], zs[(corner >> 2) & 1]);
      for (int bit = 1; bit < 8; bit <<= 1) {
        if ((corner & bit) != 0) continue;
        int other = corner | bit;
        double[] to = project(xs[other & 1], ys[(other >> 1) & 1], zs[(other >> 2) & 1]);
        g.draw(new java.awt.geom.Line2D.Double(from[0], from[1], to[0], to[1]));
      }
    }
  }

  /** The shown draggable element whose centre is nearest the mouse, within its size or the sensitivity. */
  private Element pick(int mouseX, int mouseY) {
    Element best = null;
    double bestDistance = Double.MAX_VALUE;
    for (Element element : draggables(elements, new java.util.ArrayList<>())) {
      double[] p = project(element.absoluteX(), element.absoluteY(), element.absoluteZ());
      double distance = Math.hypot(p[0] - mouseX, p[1] - mouseY);
      double reach = Math.max(SENSITIVITY, scale * Math.max(element.sizeX, element.sizeY) / 2);
      if (distance <= reach && distance < bestDistance) {
        best = element;
        bestDistance = distance;
      }
    }
    return best;
  }

  private static List<Element> draggables(List<Element> list, List<Element> found) {
    for (Element element : list) {
      if (element instanceof Group) draggables(((Group) element).children, found);
      if (element.enabledPosition && element.handler != null && element.isShown()) found.add(element);
    }
    return found;
  }
}
