// Stand-in for the library's common part of 3D elements: position, sizes, colours, visibility and dragging.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.Element;
import org.opensourcephysics.display3d.core.Group;

public abstract class ControlElement3D extends ControlElement {
  private static final String[] COMMON = {"x", "y", "z", "sizeX", "sizeY", "sizeZ", "visible", "lineColor", "fillColor",
      "lineWidth", "enabledPosition", "movesGroup"};
  private final String[] properties;

  /** The element's own properties besides the common ones. */
  protected ControlElement3D(String... own) {
    properties = Arrays.copyOf(COMMON, COMMON.length + own.length);
    System.arraycopy(own, 0, properties, COMMON.length, own.length);
  }

  private Element element() { return (Element) getObject(); }

  /** A press runs pressAction; a drag places the element (or its group) and runs dragAction. */
  @Override
  protected void created() {
    element().handler = new Element.Handler() {
      @Override
      public void pressed() { act("pressAction"); }

      @Override
      public void moved(double x, double y, double z) {
        place(x, y, z);
        act("dragAction");
      }
    };
  }

  /** Moves the element, or with movesGroup its group, so that the element sits at the absolute point; writes x, y, z back. */
  private void place(double x, double y, double z) {
    Element element = element();
    if (element.movesGroup && parentElement instanceof ControlGroup3D) {
      ((ControlElement3D) parentElement).place(x - element.x, y - element.y, z - element.z);
      return;
    }
    Group group = element.getGroup();
    element.x = x - (group == null ? 0 : group.absoluteX());
    element.y = y - (group == null ? 0 : group.absoluteY());
    element.z = z - (group == null ? 0 : group.absoluteZ());
    write("x", element.x);
    write("y", element.y);
    write("z", element.z);
  }

  @Override
  protected void changed(String property) {
    if (has(property)) apply(property);
  }

  /** Re-reads the properties bound to variables or given by %...% expressions. */
  @Override
  protected void update() {
    for (String property : properties) {
      if (dynamic(property)) apply(property);
    }
  }

  /** Whether a property follows a variable or an expression (and so is read at each update). */
  protected boolean dynamic(String property) {
    String raw = raw(property);
    return raw != null && (variableOf(property) != null || (raw.length() > 1 && raw.startsWith("%") && raw.endsWith("%")));
  }

  /** Applies a property's current value to the drawable. */
  protected void apply(String property) {
    Element element = element();
    switch (property) {
      case "x": element.x = number(property, 0); break;
      case "y": element.y = number(property, 0); break;
      case "z": element.z = number(property, 0); break;
      case "sizeX": element.sizeX = number(property, 1); break;
      case "sizeY": element.sizeY = number(property, 1); break;
      case "sizeZ": element.sizeZ = number(property, 1); break;
      case "visible": element.visible = bool(property, true); break;
      case "lineColor": element.lineColor = color(value(property), Color.BLACK); break;
      case "fillColor": element.fillColor = color(value(property), Color.BLUE); break;
      case "lineWidth": element.lineWidth = (float) number(property, 1); break;
      case "enabledPosition": element.enabledPosition = bool(property, false); break;
      case "movesGroup": element.movesGroup = bool(property, false); break;
      default:
    }
  }
}
