// Stand-in for the library's ControlDrawingPanel: the view element of a 2D drawing panel.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
    panel.setMouseActions(() -> run("pressaction"), () -> run("dragaction"), () -> run("action"));
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    panel.setPreferredMinMax(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1),
        number("maximumY", 1));
    panel.setAutoscaleX(bool("autoscaleX", false));
    panel.setAutoscaleY(bool("autoscaleY", false));
    panel.setSquare(bool("square", false));
    panel.setTitle(text("title"));
    panel.setTitleX(text("titleX"));
    panel.setTitleY(text("titleY"));
    // Only the properties set below reach the panel; others the library handles, such as gutters,
    // have no effect in this stub.
    if (has("background")) panel.setBackground(color(value("background"), null));
    if (has("interiorBackground")) panel.setInteriorBackground(color(value("interiorBackground"), null));
    panel.setMessage(text("BRmessage"));
    panel.repaint();
  }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof Element) panel.addElement((Element) child.getObject());
  }

  /** Runs a mouse action of the panel, when set. */
  private void run(String action) {
    if (has(action)) act(action);
  }
}
