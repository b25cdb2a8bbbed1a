// Stand-in for the library's base of 2D drawable elements (org.opensourcephysics.drawing2d).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {
  double x, y;
  boolean visible = true;
  boolean enabledPosition, movesGroup;
  int sensitivity = 5;
  Group group;
  Runnable dragListener;

  /** Draws the element in world coordinates mapped by the panel. */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  public double getX() { return x; }

  public double getY() { return y; }

  /** The position, relative to the element's group (if any). */
  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  /** Whether the user can grab and drag the element. */
  public void setEnabledPosition(boolean enabled) { this.enabledPosition = enabled; }

  /** Whether dragging the element moves its group instead. */
  public void setMovesGroup(boolean movesGroup) { this.movesGroup = movesGroup; }

  /** Pick radius in pixels around the element's position. */
  public void setSensitivity(int pixels) { this.sensitivity = pixels; }

  /** Runs after the user has dragged the element (or its group) to a new position. */
  public void setDragListener(Runnable listener) { this.dragListener = listener; }

  double absoluteX() { return group == null ? x : group.absoluteX() + x; }

  double absoluteY() { return group == null ? y : group.absoluteY() + y; }

  /** The element under the pixel that the user may grab, or null. */
  Element pick(DrawingPanel2D panel, int px, int py) {
    return visible && enabledPosition && contains(panel, px, py) ? this : null;
  }

  /** Whether the pixel is in the pick area: within sensitivity pixels of the position. */
  boolean contains(DrawingPanel2D panel, double px, double py) {
    return Math.hypot(px - panel.toPixelX(absoluteX()), py - panel.toPixelY(absoluteY())) <= sensitivity;
  }

  /** The extent {minX, maxX, minY, maxY} of the element's data for autoscaling, or null. */
  double[] bounds() { return null; }
}
