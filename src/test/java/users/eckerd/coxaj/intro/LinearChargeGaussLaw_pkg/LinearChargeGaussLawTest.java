/*
 * Drives the charged-wire surface simulation through its own Swing windows and checks the model's
 * fields and the view's text elements. Each test builds a fresh model after
 * _common_initialization, takes the view from model._view, acts through Ui or the drag helper, and
 * then disposes of every window. The drag helper turns a wanted world change of one coordinate of
 * a 3D handle into a pixel drag, so the radius and height tests can ask for exact new values
 * through the panel's projection. The expected areas fit 2*pi*r*h with h = 1.2, for example
 * 2*pi*0.6*1.2 = 4.52 at start.
 */
package users.eckerd.coxaj.intro.LinearChargeGaussLaw_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;
import org.opensourcephysics.display3d.core.ElementText;

import users.eckerd.coxaj.intro.Ui;

class LinearChargeGaussLawTest {
  private LinearChargeGaussLaw model;
  private LinearChargeGaussLawView view;

  @BeforeEach
  void start() {
    // Called before each construction so every test starts from the same static setup; the empty
    // array passes no arguments.
    LinearChargeGaussLaw._common_initialization(new String[0]);
    model = new LinearChargeGaussLaw(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  /** The number a text element shows after its "=". */
  private static double shown(ElementText text) { return Double.parseDouble(text.text.substring(text.text.indexOf('=') + 1)); }

  /**
   * Presses on the handle at its projected pixel, then drags it by drift pixels along one screen axis and, along the
   * other, by the whole pixels nearest to moving coordinate c (0 x, 1 y, 2 z) by delta. A drag moves in the plane facing
   * the screen: pixels (dx, dy) move c by (dx, dy) . (projected unit step of c) / scale^2.
   */
  private void drag(Element handle, int c, double delta, int drift) {
    DrawingPanel3D panel = view.drawingPanel3D;
    // Paints first so that the projection below uses the panel's current size and scale.
    Ui.edt(() -> panel.paintImmediately(panel.getVisibleRect()));
    double[] at = {handle.absoluteX(), handle.absoluteY(), handle.absoluteZ()};
    double[] p = panel.project(at[0], at[1], at[2]);
    // Moves only the copy one world unit along c, so q - p is the pixel step of one unit of c.
    at[c] += 1;
    double[] q = panel.project(at[0], at[1], at[2]);
    // A pixel move (dx, dy) changes c by (dx, dy) . (ux, uy) / scale^2, so reaching delta needs a
    // dot product of delta * scale^2.
    double ux = q[0] - p[0], uy = q[1] - p[1], wanted = delta * panel.getScale() * panel.getScale();
    boolean across = Math.abs(ux) > Math.abs(uy);
    // The drift goes on the axis where c's projected step is smaller, and steps solves steps*ux +
    // drift*uy = wanted on the other; with ux = scale and uy = 0, for example, the drift drops out
    // and steps = delta * scale.
    int steps = (int) Math.round(across ? (wanted - drift * uy) / ux : (wanted - drift * ux) / uy);
    int x = (int) Math.round(p[0]), y = (int) Math.round(p[1]);
    // The press starts at the handle's rounded pixel so that it lands on the handle itself.
    Ui.dragPixels(panel, x, y, x + (across ? steps : drift), y + (across ? drift : steps));
  }

  @Test
  void startsWithTheSurfaceAroundTheWire() {
    assertNotNull(Ui.window("Gaussian Surface"));
    assertNotNull(Ui.window("Data Table"));
    assertNull(Ui.window("hiddenFrame"));
    assertEquals("Area=4.52", view.areaText.text);
    assertEquals("Q_enclosed=6.00", view.chargeEnclosedText.text);
  }

  @Test
  void theRadiusHandleChangesTheAreaAndInsideTheWireTheCharge() {
    // A hand that drifts 20 pixels upwards while it drags across: z moves too, and the model keeps it.
    drag(view.handleCylinder, 1, 0.6, -20);
    assertNotEquals(0, model.z);
    assertEquals(0, model.xRadius);
    // A drag of 0.6 along y takes r from 0.6 to 1.2, so the surface's sizeX, its diameter, is 2.4
    // and the area is 2*pi*1.2*1.2 = 9.05.
    assertEquals(1.2, model.r, 0.005);
    assertEquals(2.4, view.gaussianSurfaceCylinder.sizeX, 0.01);
    assertEquals(9.05, shown(view.areaText), 0.04);
    assertEquals("Q_enclosed=6.00", view.chargeEnclosedText.text);
    // Asking for 0.1 - r moves the handle so that r lands at 0.1, inside the wire of radius 0.2,
    // where the enclosed charge drops below 6.
    drag(view.handleCylinder, 1, 0.1 - model.r, 0);
    assertEquals(0.1, model.r, 0.005);
    assertEquals(0.75, shown(view.chargeEnclosedText), 0.1);
    drag(view.handleCylinder, 1, -0.4, 0); // past the axis: the surface has radius 0.3 on the other side
    // r is the distance from the axis, so a handle at y = -0.3 gives r = 0.3 and area 2*pi*0.3*1.2
    // = 2.26; the surface is again wider than the wire, so all 6.00 is enclosed.
    assertEquals(0.3, model.r, 0.005);
    assertEquals(2.26, shown(view.areaText), 0.04);
    assertEquals("Q_enclosed=6.00", view.chargeEnclosedText.text);
  }

  @Test
  void theHeightHandleToHalfHeightHalvesAreaAndCharge() {
    drag(view.handleCylinder2, 2, 0.3, 0);
    assertEquals(0.6, model.height, 0.01);
    assertEquals(2.26, shown(view.areaText), 0.04);
    assertEquals(3.00, shown(view.chargeEnclosedText), 0.05);
    // Halving the height halves area and charge together, so their ratio stays 6.00 / 4.524 =
    // 1.326.
    assertEquals(1.326, model.q0 / model.area, 1e-3);
    // The height handle stays on the surface at x = r, y = 0.
    assertEquals(model.r, model.xHeight);
    assertEquals(0, model.yHeight);
  }

  @Test
  void showFieldShowsAndHidesTheArrows() {
    assertTrue(view.analyticVectorField3D.visible);
    Ui.click(view.showFieldCheckBox);
    assertFalse(view.analyticVectorField3D.visible);
    Ui.click(view.showFieldCheckBox);
    assertTrue(view.analyticVectorField3D.visible);
  }

  @Test
  void theWireRadiusSliderReinitialises() {
    drag(view.handleCylinder2, 2, 0.3, 0);
    Ui.slide(view.wireRadiusSlider, 800);
    assertEquals(0.5, model.rWire, 1e-9);
    // sizeX is the wire's diameter, twice the new rWire of 0.5.
    assertEquals(1.0, view.linearChargeCylinder.sizeX, 1e-9);
    assertEquals(0.9, model.r, 1e-9);
    // The height drag made first is undone: 6.79 fits the full height again, 2*pi*0.9*1.2.
    assertEquals("Area=6.79", view.areaText.text);
    assertEquals("Q_enclosed=6.00", view.chargeEnclosedText.text);
  }

  @Test
  void theWireRadiusFieldClampsTo07() {
    // 0.9 lies beyond the field's limit, so both the model and the field's text end at 0.7.
    Ui.type(view.wireRadiusField, "0.9");
    assertEquals(0.7, model.rWire);
    assertEquals("0.7", view.wireRadiusField.getText());
    assertEquals(0.6, model.r, 1e-12);
    assertEquals("Q_enclosed=3.78", view.chargeEnclosedText.text);
  }

  @Test
  void recordDataToolClearAndReset() {
    Ui.click(view.recordDataButton);
    assertEquals(1, Ui.rows(view.dataTable).length);
    // The row holds the starting r, area, enclosed charge and their ratio 6.0 / 4.524 = 1.326.
    assertArrayEquals(new double[] {0.6, 4.524, 6.0, 1.326}, Ui.rows(view.dataTable)[0], 1e-3);
    Ui.click(view.recordDataButton);
    // A second press stops collecting instead of adding a row.
    assertFalse(model.collectData);
    Ui.click(view.dataToolButton);
    Component[] trails = ((JFrame) Ui.window("Data Tool")).getContentPane().getComponents();
    // Each of the three trails pairs the same r with one of the three recorded values.
    assertEquals(3, trails.length);
    double[] values = {4.524, 6.0, 1.326};
    for (int i = 0; i < 3; i++) {
      assertEquals(1, Ui.rows((Container) trails[i]).length);
      assertArrayEquals(new double[] {0.6, values[i]}, Ui.rows((Container) trails[i])[0], 1e-3);
    }
    Ui.click(view.clearButton);
    assertEquals(0, Ui.rows(view.dataTable).length);
    assertEquals(0, view.Qtrail.getPoints().length);
    // The typed wire radius shows that reset restores rWire to 0.2, not only the texts.
    Ui.type(view.wireRadiusField, "0.5");
    Ui.click(view.resetButton);
    assertEquals(0.2, model.rWire);
    assertEquals("Area=4.52", view.areaText.text);
    assertEquals("Q_enclosed=6.00", view.chargeEnclosedText.text);
  }
}
