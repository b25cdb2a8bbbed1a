/*
 * Drives the ring-of-charge simulation through its Swing view and checks model values, panel
 * pixels, plotted trails and dialogs. Before each test a shared initialization runs and a new
 * model is built, and all windows are closed after it. Reads and paints of components go through
 * Ui.edt. The helpers probe the painted 3D panel around a projected point, compare a stored grid
 * field with a fresh getE, and poll the model clock.
 */
package users.eckerd.coxaj.intro.ChargeRingTrajectory_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display3d.core.DrawingPanel3D;

import users.eckerd.coxaj.intro.Ui;

class ChargeRingTrajectoryTest {
  private ChargeRingTrajectory model;
  private ChargeRingTrajectoryView view;

  @BeforeEach
  void start() {
    ChargeRingTrajectory._common_initialization(new String[0]);
    model = new ChargeRingTrajectory(new String[0]);
    // The view is the model's own _view, so clicks here act on the components the model updates.
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  /** Whether the 3D panel draws the colour within 2 pixels of where it shows the point (x, y, z). */
  private boolean shows(Color colour, double x, double y, double z) {
    DrawingPanel3D panel = view.drawingPanelCharges;
    // The panel is painted into an off-screen RGB image, and only an exact RGB match in the 5×5
    // block around the projected point counts. BufferedImage needs a width and height above zero,
    // and a point projected near or past the edge makes getRGB throw.
    return Ui.edt(() -> {
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      panel.paint(g);
      g.dispose();
      double[] p = panel.project(x, y, z);
      for (int i = -2; i <= 2; i++) {
        for (int j = -2; j <= 2; j++) {
          if (image.getRGB((int) p[0] + i, (int) p[1] + j) == colour.getRGB()) return true;
        }
      }
      return false;
    });
  }

  /** The field the grid holds at node (i, j, k) against the ring's field at the node's position. */
  private void assertFieldAtNode(int i, int j, int k) {
    // The node indices are turned into coordinates by the grid, so this checks the stored arrays
    // against getE at the same spot to within 1e-12.
    double[] e = model.getE(view.vectorField3D.indexToX(i), view.vectorField3D.indexToY(j), view.vectorField3D.indexToZ(k));
    assertArrayEquals(e, new double[] {model.xField[i][j][k], model.yField[i][j][k], model.zField[i][j][k]}, 1e-12);
  }

  private void runUntil(double t) throws InterruptedException {
    // It polls every 100 ms at most 300 times, so it stops after about 30 s even if the clock
    // never reaches t.
    for (int i = 0; i < 300 && model.t < t; i++) Thread.sleep(100);
  }

  @Test
  void startsWithTheRingTheChargeAndTheField() {
    assertNotNull(Ui.window("Ring of Charge"));
    assertNotNull(Ui.window("Data Plot"));
    // The 20 ring charges lie in the x = 0 plane, each at distance 8 from the x axis, and are
    // drawn in green (0,127,0).
    for (int i = 0; i < 20; i++) {
      assertEquals(8, Math.hypot(model.yLocation[i], model.zLocation[i]), 1e-12);
      assertTrue(shows(new Color(0, 127, 0), 0, model.yLocation[i], model.zLocation[i]), "charge " + i);
    }
    assertTrue(shows(Color.YELLOW, 5, 0, 0));
    assertEquals("5.0 0.0 0.0 0.0 0.0 0.0", Ui.edt(() -> String.join(" ", view.xField.getText(), view.vxField.getText(),
        view.yField.getText(), view.vyField.getText(), view.zField.getText(), view.vzField.getText())));
    assertEquals(-9, view.vectorField3D.indexToX(0), 1e-12);
    assertEquals(9, view.vectorField3D.indexToZ(6), 1e-12);
    assertFieldAtNode(6, 3, 3);
    assertEquals(1.03, model.eField[6][3][3], 0.01);
    // A negative x component at (5,0,0) means the field pulls the charge back toward the ring's
    // plane.
    assertEquals(-1.191, model.getE(5, 0, 0)[0], 1e-3);
  }

  @Test
  void playOscillatesAlongTheAxisAndPlotsXAndVx() throws InterruptedException {
    Ui.click(view.playPauseButton);
    assertTrue(model._isPlaying());
    assertFalse(Ui.edt(() -> view.xField.isEditable() || view.vyField.isEditable()));
    runUntil(6.2);
    Ui.click(view.playPauseButton);
    assertTrue(model._isPaused());
    assertTrue(Ui.edt(() -> view.xField.isEditable() && view.vyField.isEditable()));
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t);
    double[][] x = view.xTrail.getPoints(), vx = view.vxTrail.getPoints();
    int k = 0;
    while (x[k][1] > 0) k++;
    // This is a linear interpolation of the zero crossing. For example, x = 0.1 at t = 3.0 and x =
    // −0.1 at t = 3.1 give 3.0 + 0.1/0.2·0.1 = 3.05.
    double crossing = x[k - 1][0] + x[k - 1][1] / (x[k - 1][1] - x[k][1]) * (x[k][0] - x[k - 1][0]);
    assertEquals(3.04, crossing, 0.01);
    double fastest = 0;
    for (double[] point : vx) fastest = Math.min(fastest, point[1]);
    assertEquals(-2.76, fastest, 0.01);
    double[] lowest = {0, 5};
    // Starting from {0, 5}, any point below x = 5 replaces it, so the result is the trail's lowest
    // x and its time.
    for (double[] point : x) if (point[1] < lowest[1]) lowest = point;
    assertArrayEquals(new double[] {6.07, -5}, lowest, 0.03, "half of the period, 12.15");
    assertEquals(0, Math.hypot(model.y, model.z), 1e-9);
  }

  @Test
  void stepAndTheFieldsEditedWhilePaused() {
    Ui.click(view.stepButton);
    assertEquals(0.05, model.t, 1e-12);
    // One 0.05 step from rest with Ex = −1.191 gives x = 5 − 0.5·1.191·0.0025 ≈ 4.9985 and vx =
    // −1.191·0.05 ≈ −0.0595.
    assertEquals(4.9985, model.x, 1e-4);
    assertEquals(-0.0595, model.vx, 1e-4);
    // The fields show one decimal, so 4.9985 reads "5.0" and −0.0595 reads "-0.1".
    assertEquals("5.0", Ui.edt(() -> view.xField.getText()));
    assertEquals("-0.1", Ui.edt(() -> view.vxField.getText()));
    Ui.type(view.yField, "2");
    assertEquals(2, model.y);
    double ey = model.getE(model.x, 2, 0)[1];
    Ui.click(view.stepButton);
    // The tolerance is 1% of the field's size, so the check holds whatever the magnitude of Ey.
    assertEquals(ey * 0.05, model.vy, 1e-2 * Math.abs(ey));
  }

  @Test
  void draggingTheChargeMovesItInThePlaneFacingTheScreen() {
    DrawingPanel3D panel = view.drawingPanelCharges;
    assertTrue(shows(Color.YELLOW, 5, 0, 0));
    double[] from = panel.project(5, 0, 0), to = panel.project(0, 0, 0);
    Ui.dragPixels(panel, (int) Math.round(from[0]), (int) Math.round(from[1]), (int) Math.round(to[0]), (int) Math.round(to[1]));
    double[] now = panel.project(model.x, model.y, model.z);
    assertEquals(to[0], now[0], 1);
    assertEquals(to[1], now[1], 1);
    // The charge lands where the origin appears on screen but keeps its original depth, so it
    // moves within the plane facing the viewer.
    assertEquals(from[2], now[2], 1e-9);
    // A tolerance of 0.05 allows for the y field's one-decimal rounding.
    assertEquals(model.y, Double.parseDouble(Ui.edt(() -> view.yField.getText())), 0.05);
    double[] e = model.getE(model.x, model.y, model.z);
    Ui.click(view.stepButton);
    assertEquals(e[2] * 0.05, model.vz, 1e-2 * Math.abs(e[2]));
  }

  @Test
  void theRingRadiusSliderAndFieldRebuildTheRing() {
    Ui.click(view.stepButton);
    // The slider's lowest end gives radius 2. Changing the radius resets t but keeps the stepped
    // x.
    Ui.slide(view.ringRadiusSlider, 0);
    assertEquals(2, model.aRing, 1e-12);
    assertEquals(0, model.t);
    assertEquals(4.9985, model.x, 1e-4);
    assertEquals(2, Math.hypot(model.yLocation[5], model.zLocation[5]), 1e-12);
    assertEquals(-6.40, model.getE(5, 0, 0)[0], 0.01);
    assertFieldAtNode(4, 5, 2);
    // Typed radii are clamped: 12 becomes 10 and the field is rewritten, and 1 becomes 2.
    Ui.type(view.ringRadiusField, "12");
    assertEquals(10, model.aRing);
    assertEquals("10.0", Ui.edt(() -> view.ringRadiusField.getText()));
    assertEquals(-0.716, model.getE(5, 0, 0)[0], 1e-3);
    assertFieldAtNode(4, 5, 2);
    Ui.type(view.ringRadiusField, "1");
    assertEquals(2, model.aRing);
  }

  @Test
  void showFieldHidesAndShowsTheArrows() {
    Ui.click(view.showFieldCheckBox);
    assertFalse(model.showE);
    assertFalse(view.vectorField3D.visible);
    Ui.click(view.showFieldCheckBox);
    assertTrue(view.vectorField3D.visible);
  }

  @Test
  void dataToolClearAndReset() {
    // The trail holds the start point plus one point per step, so row 3 is the third step.
    for (int i = 0; i < 3; i++) Ui.click(view.stepButton);
    Ui.click(view.dataToolButton);
    double[][] rows = Ui.rows(Ui.window("Data Tool"));
    assertEquals(2, rows[0].length);
    assertArrayEquals(view.xTrail.getPoints()[3], rows[3]);
    Ui.click(view.clearButton);
    assertArrayEquals(new double[][] {{model.t, model.x}}, view.xTrail.getPoints());
    assertArrayEquals(new double[][] {{model.t, model.vx}}, view.vxTrail.getPoints());
    Ui.type(view.ringRadiusField, "4");
    Ui.click(view.playPauseButton);
    // Reset restores t = 0, x = 5 and radius 8 even after the radius edit and play, and leaves the
    // model paused.
    Ui.click(view.resetButton);
    assertTrue(model._isPaused());
    assertEquals(0, model.t);
    assertEquals(5, model.x);
    assertEquals(8, model.aRing);
    assertEquals(8, Math.hypot(model.yLocation[5], model.zLocation[5]), 1e-12);
    assertEquals(1, view.xTrail.getPoints().length);
  }

  @Test
  void aChargeOnARingChargeStopsWithTheErrorDialog() throws InterruptedException {
    // These edits put the moving charge on the ring's circle, at x = 0 and distance 8 from the
    // axis.
    Ui.type(view.xField, "0");
    Ui.type(view.yField, "8");
    assertEquals("Error: The ODE solver failed. Yes: go on and ignore further errors. No: go on. Cancel: pause.",
        Ui.dialog(() -> view.playPauseButton.doClick(0), JOptionPane.CANCEL_OPTION));
    for (int i = 0; i < 50 && model._isPlaying(); i++) Thread.sleep(100);
    assertTrue(model._isPaused());
    assertEquals(8, model.y);
  }
}
