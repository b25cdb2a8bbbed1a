/*
 * Checks the equipotential model by painting its panels into images and reading pixel colours
 * back. It shows a 2D contour of the potential and a 3D view that switches between a point-charge
 * scene and a line-charge scene. look paints a panel and also fits its pixel mapping, so the other
 * helpers call it before converting world points to pixels. contourAtNode turns a red shade back
 * into a potential, shows searches a small pixel window for a colour, and drag moves a 3D element
 * by its projected pixels. Tests cover the start, the z slider, pressing the contour, the radio
 * buttons, dragging the test charge and reset.
 */
package users.eckerd.coxaj.intro.ElectricFieldPotential_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

import users.eckerd.coxaj.intro.Ui;

class ElectricFieldPotentialTest {
  /** A contour grid node off the centre: (2.31, 0.26). */
  private static final int I = 24, J = 20;
  private ElectricFieldPotential model;
  private ElectricFieldPotentialView view;

  @BeforeEach
  void start() {
    ElectricFieldPotential._common_initialization(new String[0]);
    model = new ElectricFieldPotential(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  /** The panel as it draws now (drawing also fits its world-to-pixel mapping to its size). */
  private static BufferedImage look(JComponent panel) {
    // The whole paint runs inside Ui.edt, which returns the image; the panel needs a positive
    // width and height, or the BufferedImage constructor throws.
    return Ui.edt(() -> {
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      panel.paint(g);
      g.dispose();
      return image;
    });
  }

  /**
   * The mask drops the alpha byte so results compare with 0xRRGGBB values; pixel coordinates are
   * truncated, not rounded.
   */
  private static int rgb(BufferedImage image, double[] pixel) { return image.getRGB((int) pixel[0], (int) pixel[1]) & 0xffffff; }

  private static void mouse(Component panel, int id, double[] pixel) {
    // Sends one left-button event with click count 1 at the rounded pixel straight to the panel,
    // so a press and its release can be fired separately.
    Ui.edt(() -> panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0,
        (int) Math.round(pixel[0]), (int) Math.round(pixel[1]), 1, false, MouseEvent.BUTTON1)));
  }

  /** The potential the contour shows at grid node (I, J), read back from its grey (0) to red (12) shade. */
  private double contourAtNode() {
    BufferedImage image = look(view.drawingPanel);
    double x = view.sphereContour.indexToX(I), y = view.sphereContour.indexToY(J);
    // The alpha byte is already masked off, so shifting by 16 leaves only the red channel.
    int red = rgb(image, new double[] {view.drawingPanel.toPixelX(x), view.drawingPanel.toPixelY(y)}) >> 16;
    // Maps red 128..255 onto 0..12: red 128 gives 0, red 255 gives 12 * 127 / 127 = 12, red 191
    // gives about 5.95.
    return 12 * (red - 128) / 127.0;
  }

  /** Whether the panel draws the colour within 2 pixels of where it shows the point (x, y, z). */
  private static boolean shows(DrawingPanel3D panel, Color colour, double x, double y, double z) {
    BufferedImage image = look(panel);
    // project returns pixel x, pixel y and a depth, using the mapping look has just fitted.
    double[] p = panel.project(x, y, z);
    // Scans the 5 by 5 pixels around the projection; getRGB on a TYPE_INT_RGB image returns opaque
    // alpha, matching an opaque Color's getRGB. The point must project at least 2 pixels inside
    // the image, or getRGB throws.
    for (int i = -2; i <= 2; i++) {
      for (int j = -2; j <= 2; j++) {
        if (image.getRGB((int) p[0] + i, (int) p[1] + j) == colour.getRGB()) return true;
      }
    }
    return false;
  }

  /** Drags the element from where the panel shows it to where it shows the point (x, y, z). */
  private static void drag(DrawingPanel3D panel, Element element, double x, double y, double z) {
    // Painting first makes project use the panel's current size.
    look(panel);
    double[] to = panel.project(x, y, z), from = panel.project(element.absoluteX(), element.absoluteY(), element.absoluteZ());
    Ui.dragPixels(panel, (int) Math.round(from[0]), (int) Math.round(from[1]), (int) Math.round(to[0]), (int) Math.round(to[1]));
    double[] now = panel.project(element.absoluteX(), element.absoluteY(), element.absoluteZ());
    // Index 2 of project is depth: the drag may change only the screen position, which must land
    // within 1 pixel of the target.
    assertEquals(from[2], now[2], 1e-9, "a drag keeps the depth");
    assertEquals(to[0], now[0], 1);
    assertEquals(to[1], now[1], 1);
  }

  private static double[] size(Element e) { return new double[] {e.sizeX, e.sizeY, e.sizeZ}; }

  @Test
  void startsWithTheSphereContourAndThePointChargeView() {
    assertNotNull(Ui.window("Equipotential Plot"));
    assertNotNull(Ui.window("PointCharge"));
    assertNull(Ui.window("Linear Charge"));
    double x = view.sphereContour.indexToX(I), y = view.sphereContour.indexToY(J);
    assertEquals(13.3 * (1 / Math.hypot(x, y) - .1), contourAtNode(), 0.15);
    DrawingPanel3D panel = view.drawingPanelSphere;
    assertTrue(shows(panel, Color.YELLOW, 4, 0, 4));
    assertEquals("F=42", view.text3D2.text);
    assertArrayEquals(new double[] {0.177, 0, 0.177}, size(view.arrow3D2), 1e-3);
    assertEquals(2, view.sphere.sizeX);
    assertEquals(20, view.outerSphere.sizeX);
    assertEquals(20, view.planePotentialSphere.sizeX);
    // 12 r/R^3 is strongest (red) at the 8 grid nodes (+-1.11, +-1.11, +-1.11) and points away from the centre
    double tip = 1.111 + 0.8 * 0.8 * 2.222 / Math.sqrt(3);
    for (int k = 0; k < 8; k++) {
      // Bits 0, 1 and 2 of k pick the signs of x, y and z, so k = 0..7 covers all eight corners; k
      // = 5 gives (-tip, tip, -tip).
      assertTrue(shows(panel, Color.RED, (k & 1) == 0 ? tip : -tip, (k & 2) == 0 ? tip : -tip, (k & 4) == 0 ? tip : -tip), "node " + k);
    }
  }

  @Test
  void theZSliderMovesTheDiskAndChangesTheContour() {
    // Slider 750 gives z = 2, 300 gives -4 and reset's 600 gives 0, all fitting z = (value - 600)
    // / 75.
    Ui.slide(view.slider, 750);
    assertEquals(2, model.zPlane, 1e-9);
    assertEquals("+2.0", view.field.getText());
    assertEquals(2, view.planePotentialSphere.z, 1e-9);
    // 2 * sqrt(96) equals 2 * sqrt(10^2 - 2^2), which matches the 20-wide outer sphere cut at
    // height 2.
    assertEquals(2 * Math.sqrt(96), view.planePotentialSphere.sizeX, 1e-9);
    assertEquals(2, view.planePotentialCylinder.z, 1e-9);
    double x = view.sphereContour.indexToX(I), y = view.sphereContour.indexToY(J);
    // The contour now uses the distance to a point at height 2, hence the + 4 under the root.
    assertEquals(13.3 * (1 / Math.sqrt(x * x + y * y + 4) - .1), contourAtNode(), 0.15);
    Ui.slide(view.slider, 300);
    assertEquals("-4.0", view.field.getText());
  }

  @Test
  void pressingTheContourShowsThePotentialUntilRelease() {
    look(view.drawingPanel);
    // Pixel of world point (3, 4), valid only after look has fitted the mapping; corner is 4
    // pixels in from the bottom-right, where yellow shows only while the mouse is down.
    double[] at34 = {view.drawingPanel.toPixelX(3), view.drawingPanel.toPixelY(4)};
    double[] corner = {view.drawingPanel.getWidth() - 4, view.drawingPanel.getHeight() - 4};
    mouse(view.drawingPanel, MouseEvent.MOUSE_PRESSED, at34);
    // the pressed pixel is within 0.03 of (3,4), which moves the second decimal by at most 1
    assertTrue(model.msgStr.matches("V\\(x,y\\)=1\\.3[234]"), model.msgStr);
    assertEquals(Color.YELLOW.getRGB() & 0xffffff, rgb(look(view.drawingPanel), corner));
    mouse(view.drawingPanel, MouseEvent.MOUSE_RELEASED, at34);
    assertNull(model.msgStr);
    assertNotEquals(Color.YELLOW.getRGB() & 0xffffff, rgb(look(view.drawingPanel), corner));
    // A press at (0, 0.5) reads 12.00, the value that full red decodes to in contourAtNode.
    mouse(view.drawingPanel, MouseEvent.MOUSE_PRESSED, new double[] {view.drawingPanel.toPixelX(0), view.drawingPanel.toPixelY(0.5)});
    assertEquals("V(x,y)=12.00", model.msgStr);
  }

  @Test
  void theRadioButtonsSwapTheSphereAndTheLine() {
    Ui.click(view.Line_Charge);
    assertFalse(model.sphere);
    // Selecting Line_Charge clears Point_Charge, so the two radio buttons act as a group.
    assertFalse(Ui.edt(() -> view.Point_Charge.isSelected()));
    assertNotNull(Ui.window("Linear Charge"));
    assertNull(Ui.window("PointCharge"));
    assertEquals("F=130", view.text3D.text);
    assertArrayEquals(new double[] {2, 0, 0}, size(view.arrow3D), 1e-12);
    double x = view.cylinderContour.indexToX(I), y = view.cylinderContour.indexToY(J);
    // For the line charge the shade follows 5.2 * ln(10 / rho), rho being the in-plane distance
    // from the axis.
    assertEquals(5.2 * Math.log(10 / Math.hypot(x, y)), contourAtNode(), 0.15);
    // 4 (n,m)/(n^2+m^2) is strongest at the 4 nodes (+-1.11, +-1.11, 0); two of them are not behind the blue line
    double tip = 1.111 + 0.8 * 0.8 * 2.222 / Math.sqrt(2);
    assertTrue(shows(view.drawingPanelCylinder, Color.RED, tip, tip, 0));
    assertTrue(shows(view.drawingPanelCylinder, Color.RED, -tip, -tip, 0));
    // A second click on the selected Line_Charge must keep it selected and leave sphere false.
    Ui.click(view.Line_Charge);
    assertTrue(Ui.edt(() -> view.Line_Charge.isSelected()), "noUnselect");
    assertFalse(model.sphere);
    Ui.click(view.Point_Charge);
    assertTrue(model.sphere);
    assertFalse(Ui.edt(() -> view.Line_Charge.isSelected()));
    assertNotNull(Ui.window("PointCharge"));
    assertNull(Ui.window("Linear Charge"));
    assertEquals("F=42", view.text3D2.text);
  }

  @Test
  void draggingTheTestChargeUpdatesTheForceAndItsArrow() {
    // a drag stays in the plane facing the screen, 2.55 from the centre: over the centre, F = 1330/2.55^2
    drag(view.drawingPanelSphere, view.particle3D2, 0, 0, 0);
    assertEquals("F=204", view.text3D2.text);
    // r3 is r^3 at wherever the drag left the charge, so the expected arrow is 8 r / r^3 built
    // from the actual position, not the target.
    double r3 = Math.pow(model.xq * model.xq + model.yq * model.yq + model.zq * model.zq, 1.5);
    assertArrayEquals(new double[] {8 * model.xq / r3, 8 * model.yq / r3, 8 * model.zq / r3}, size(view.arrow3D2), 1e-9);
    Ui.click(view.Line_Charge);
    drag(view.drawingPanelCylinder, view.particle3D, 1, 1, 0);
    // rho2 is the squared distance from the axis; the label is 520 / rho rounded, so rho2 = 2
    // would give F=368, and the arrow is 8 (x, y) / rho2 with no z part.
    double rho2 = model.xq * model.xq + model.yq * model.yq;
    assertEquals("F=" + Math.round(520 / Math.sqrt(rho2)), view.text3D.text);
    assertArrayEquals(new double[] {8 * model.xq / rho2, 8 * model.yq / rho2, 0}, size(view.arrow3D), 1e-9);
  }

  @Test
  void resetRestoresTheStart() {
    // Moves everything off its start first: slider at 1000, line charge chosen, test charge
    // dragged and the contour pressed so msgStr is set.
    Ui.slide(view.slider, 1000);
    Ui.click(view.Line_Charge);
    drag(view.drawingPanelCylinder, view.particle3D, 0, 0, 0);
    look(view.drawingPanel);
    mouse(view.drawingPanel, MouseEvent.MOUSE_PRESSED, new double[] {view.drawingPanel.toPixelX(3), view.drawingPanel.toPixelY(4)});
    Ui.click(view.resetButton);
    assertEquals(0, model.zPlane);
    assertEquals("+0.0", view.field.getText());
    assertEquals(600, Ui.edt(() -> view.slider.getValue()));
    assertTrue(Ui.edt(() -> view.Point_Charge.isSelected()));
    assertNotNull(Ui.window("PointCharge"));
    assertNull(Ui.window("Linear Charge"));
    // The test charge returns to (4, 0, 4), the position whose force label reads F=42.
    assertArrayEquals(new double[] {4, 0, 4}, new double[] {model.xq, model.yq, model.zq});
    assertEquals("F=42", view.text3D2.text);
    assertNull(model.msgStr);
  }
}
