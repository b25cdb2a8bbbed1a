// Stand-in for the library's ControlDrawingPanel3D: a 3D panel fitting the box minimumX..maximumZ, seen from the camera angles.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

/**
 * Maps the box, camera, decoration and colour properties onto a DrawingPanel3D; update re-reads
 * the box and repaints, and child elements' drawables join the panel.
 */
public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "minimumX": case "maximumX": case "minimumY": case "maximumY": case "minimumZ": case "maximumZ": box(); break;
      case "cameraAzimuth": case "cameraAltitude":
        panel.setCamera(number("cameraAzimuth", 0), number("cameraAltitude", 0));
        break;
      case "decorationType": panel.setBoxShown(!"NONE".equalsIgnoreCase(text(property))); break;
      case "background": panel.setBackground(color(value(property), Color.WHITE)); break;
      case "foreground": panel.setForeground(color(value(property), Color.BLACK)); break;
      default:
    }
  }

  private void box() {
    panel.setPreferredMinMax(number("minimumX", -1), number("maximumX", 1), number("minimumY", -1), number("maximumY", 1),
        number("minimumZ", -1), number("maximumZ", 1));
  }

  /** Re-reads the box (bound to variables or expressions) and repaints. */
  @Override
  protected void update() {
    box();
    panel.repaint();
  }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }
}
