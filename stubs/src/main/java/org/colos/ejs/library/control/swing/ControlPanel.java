// Stand-in for the library's ControlPanel: a Swing panel with a layout and optional fixed size.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout()) {
    @Override
    public Dimension getPreferredSize() {
      Dimension preferred = super.getPreferredSize();
      if (!has("size")) return preferred;
      Dimension fixed = pair(text("size"));
      return new Dimension(fixed.width > 0 ? fixed.width : preferred.width, fixed.height > 0 ? fixed.height : preferred.height);
    }
  };

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void changed(String property) {
    if ("layout".equals(property)) panel.setLayout(layout(text("layout"), panel));
    else if ("borderType".equals(property)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    panel.revalidate();
  }

  @Override
  protected void addChild(ControlElement child) { place(panel, (Component) child.getObject(), child); }

  /** "w,h" or "x,y" as two ints. */
  static Dimension pair(String text) {
    String[] parts = text.split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** Layouts: border, BORDER:h,v, FLOW:left|center,h,v, GRID:rows,cols,h,v, HBOX. */
  static LayoutManager layout(String spec, Container container) {
    String[] parts = spec.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "FLOW":
        int align = "left".equalsIgnoreCase(parts[1]) ? FlowLayout.LEFT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
      case "GRID":
        return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      // Any other name, such as VBOX, falls back to a border layout here, while the library builds
      // its own layout for such names.
      default:
        return parts.length > 2 ? new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : new BorderLayout();
    }
  }

  /** Adds a child's component, at its position when the container has a border layout. */
  static void place(Container container, Component component, ControlElement child) {
    container.remove(component);
    if (container.getLayout() instanceof BorderLayout) {
      String position = child.raw("position");
      container.add(component, position == null ? BorderLayout.CENTER : Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase());
    } else {
      container.add(component);
    }
    container.revalidate();
  }
}
