/*
 * Drives the damped trajectory model, a charge moving in a potential U typed as a function of x
 * and y, through its view. It works Step, Play/Pause, Reset, the state and function fields, the
 * field and energy checkboxes and the data buttons. Each test builds a fresh model after the
 * static setup; close pauses any run through Ui.edt before closing every window. steps clicks Step
 * n times in one Ui.edt call, and enabled reads a component the same way. The tests check the
 * start, stepping and playing, gradient arrows, falling energy, the collision event, state edits,
 * the singular origin, a changed U, a NaN error and data clearing.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.intro.Ui;

class ElectricPotentialTrajectoryWrongTest {
  private ElectricPotentialTrajectoryWrong model;
  private ElectricPotentialTrajectoryWrongView view;

  @BeforeEach
  void start() {
    ElectricPotentialTrajectoryWrong._common_initialization(new String[0]);
    model = new ElectricPotentialTrajectoryWrong(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() {
    Ui.edt(() -> model._pause()); // a run left playing would step into the next test
    Ui.closeAll();
  }

  private void steps(int n) {
    Ui.edt(() -> {
      for (int i = 0; i < n; i++) view.stepButton.doClick(0);
    });
  }

  private boolean enabled(javax.swing.JComponent c) { return Ui.edt(() -> c.isEnabled()); }

  @Test
  void startsWithTheContourOfMinusUAndTheChargeAtZeroOne() {
    assertNotNull(Ui.window("Scalar Field and Gradient"));
    assertNull(Ui.window("Energy Plot"));
    assertEquals("-1/(x*x+y*y)^(0.5)", view.function.getText());
    assertEquals(1 / Math.sqrt(8), model.scalarData[0][0], 1e-12);
    assertEquals(0, view.chargeGroup.getX());
    assertEquals(1, view.chargeGroup.getY());
    assertEquals("0.0 1.0 1.0 0.0", view.xField.getText() + " " + view.yField.getText() + " "
        + view.vxField.getText() + " " + view.vyField.getText());
    assertEquals(-1, model.PE, 1e-12);
    assertFalse(view.collisionText.isVisible());
  }

  @Test
  void playMovesTheChargeAndGrowsItsTrailUntilPause() throws InterruptedException {
    Ui.click(view.playPauseButton);
    assertTrue(model._isPlaying());
    // Waits in 50 ms rounds, at most 100, until the trail has 10 points.
    for (int i = 0; i < 100 && view.chargeTrail.getPoints().length < 10; i++) Thread.sleep(50);
    Ui.click(view.playPauseButton);
    assertTrue(model._isPaused());
    double t = model.t;
    double[][] trail = view.chargeTrail.getPoints();
    assertTrue(trail.length >= 10);
    // The last trail point equals the current (x, y), so each frame appends the state it ends on;
    // x > 0 and y < 1 show the charge moved right and down from (0, 1).
    assertArrayEquals(new double[] {model.x, model.y}, trail[trail.length - 1]);
    assertEquals(model.x, view.chargeGroup.getX());
    assertTrue(model.x > 0 && model.y < 1);
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  /** Step is one frame of Play: t advances by dt and the state comes back into x, vx, y, vy. */
  @Test
  void stepAdvancesTByDtAndWritesTheStateBack() {
    Ui.click(view.stepButton);
    assertEquals(0.01, model.t, 1e-12);
    assertArrayEquals(new double[] {0.0100, 0.9990, 1.0000, -0.0100}, new double[] {model.x, model.vx, model.y, model.vy}, 1e-4);
    steps(99);
    assertEquals(1, model.t, 1e-9);
    assertEquals(0.798, model.x, 2e-3);
    assertEquals(0.551, model.y, 2e-3);
    // 101 trail points: the start plus one per step.
    assertEquals(101, view.chargeTrail.getPoints().length);
  }

  @Test
  void showEFieldShowsTheGradientArrows() {
    assertFalse(view.vectorField.isVisible());
    Ui.click(view.showEFieldBox);
    assertTrue(model.showField);
    assertTrue(view.vectorField.isVisible());
    // E = -grad U at the grid point (1.130, 0.087) points at the origin, |E| about 1/r^2 = 0.778
    double x = view.vectorField.indexToX(18), y = view.vectorField.indexToY(12);
    assertEquals(-0.778 * x / Math.hypot(x, y), model.xGradData[18][12], 0.03);
    assertEquals(-0.778 * y / Math.hypot(x, y), model.yGradData[18][12], 0.03);
    Ui.click(view.showEFieldBox);
    assertFalse(view.vectorField.isVisible());
  }

  @Test
  void showEnergyOpensThePlotWhereTheDampedTotalFalls() {
    Ui.click(view.energyPlotCheckBox);
    assertNotNull(Ui.window("Energy Plot"));
    steps(100);
    double[][] ke = view.KETrail.getPoints(), pe = view.PETrail.getPoints();
    assertEquals(101, ke.length);
    // Point 100 is at t = 1 with KE 0.439 and PE -1.031, a total of -0.592.
    assertArrayEquals(new double[] {1, 0.439}, ke[100], 1e-3);
    assertArrayEquals(new double[] {1, -1.031}, pe[100], 1e-3);
    // Each point's KE + PE must be strictly below the one before it, so the total drops at every
    // step.
    for (int i = 1; i < ke.length; i++) assertTrue(ke[i][1] + pe[i][1] < ke[i - 1][1] + pe[i - 1][1]);
    Ui.click(view.energyPlotCheckBox);
    assertNull(Ui.window("Energy Plot"));
  }

  /** The event stops the step at the crossing |E|^2 = 1000 (r = 0.178) and its action pauses the run. */
  @Test
  void theCollisionPausesTheRunAndDisablesPlayAndStep() throws InterruptedException {
    Ui.click(view.resetButton); // a reset builds a new ODE: the Collision event must come back with it
    // 770 steps bring t to 7.70, short of the collision, and Play runs the rest.
    steps(770);
    Ui.click(view.playPauseButton);
    for (int i = 0; i < 100 && !model.collision; i++) Thread.sleep(50);
    assertTrue(model.collision);
    assertTrue(model._isPaused());
    assertEquals(7.81, model.t, 0.01);
    // t * 100 is not an integer, so the run stopped between two step ends.
    assertTrue(Math.abs(model.t * 100 - Math.round(model.t * 100)) > 1e-6);
    assertEquals(Math.pow(1000, -0.25), Math.hypot(model.x, model.y), 1e-3);
    assertTrue(view.collisionText.isVisible());
    assertFalse(enabled(view.playPauseButton));
    assertFalse(enabled(view.stepButton));
  }

  /** An edit re-initialises: t = 0, velocities clamped, and the next step starts from the edited state. */
  @Test
  void editingTheStateWhilePausedReinitialises() {
    steps(50);
    Ui.type(view.vxField, "5");
    assertEquals(0, model.t);
    // Typed 5 comes back as 2.0 in both the model and the field, and t is back to 0.
    assertEquals(2.0, model.vx);
    assertEquals("2.0", view.vxField.getText());
    Ui.type(view.yField, "1.5");
    double x = model.x, vy = model.vy;
    Ui.click(view.stepButton);
    assertEquals(0.01, model.t, 1e-12);
    // x gains 0.02 = vx 2.0 * dt 0.01 and y starts from the edited 1.5, so the step runs from the
    // edited state.
    assertEquals(x + 0.02, model.x, 1e-3);
    assertEquals(1.5 + vy * 0.01, model.y, 1e-3);
    Ui.click(view.playPauseButton);
    assertFalse(Ui.edt(() -> view.xField.isEditable()));
    double[] change = Ui.edt(() -> { // Enter in a locked field neither writes x nor re-initialises
      double t0 = model.t, x0 = model.x;
      view.xField.setText("3");
      view.xField.postActionEvent();
      return new double[] {model.t - t0, model.x - x0};
    });
    assertArrayEquals(new double[] {0, 0}, change);
    Ui.click(view.playPauseButton);
    assertTrue(Ui.edt(() -> view.xField.isEditable()));
  }

  @Test
  void aChargeAtTheOriginAlertsAndDisablesPlay() {
    Ui.type(view.xField, "0");
    // The y edit is made inside Ui.dialog, which answers the alert it raises with OK and returns
    // its text.
    String seen = Ui.dialog(() -> {
      view.yField.setText("0");
      view.yField.postActionEvent();
    }, JOptionPane.OK_OPTION);
    assertEquals("Potential too high.: Particle position in region where there could be a singularity. Please reset.", seen);
    assertTrue(model.Vcheck);
    assertFalse(enabled(view.playPauseButton));
    assertFalse(enabled(view.stepButton));
  }

  @Test
  void anotherURedrawsTheContourAndChangesTheMotion() {
    Ui.type(view.function, "-x");
    // With U = -x, scalarData holds -U, so node (3, 7) stores that node's own x coordinate.
    assertEquals(view.scalarField.indexToX(3), model.scalarData[3][7], 1e-12);
    steps(100);
    assertEquals(1.435, model.x, 2e-3);
    assertEquals(1.857, model.vx, 2e-3);
    // y stays exactly 1 because -x has no y gradient; PE equals U = -x at the final position.
    assertEquals(1, model.y, 1e-9);
    assertEquals(-model.x, model.PE, 1e-12);
  }

  /** A NaN rate fails the step (state left as it was) and the error dialog asks; Cancel pauses. */
  @Test
  void aUGivingNaNBringsTheErrorDialogAndCancelPauses() throws InterruptedException {
    Ui.type(view.function, "sqrt(x)");
    String seen = Ui.dialog(() -> view.playPauseButton.doClick(0), JOptionPane.CANCEL_OPTION);
    assertEquals("Error: " + ElectricPotentialTrajectoryWrongSimulation.getEjsString("ODEError.Continue"), seen);
    // Waits in 50 ms rounds, at most 40, for the run to stop after Cancel.
    for (int i = 0; i < 40 && model._isPlaying(); i++) Thread.sleep(50);
    assertTrue(model._isPaused());
    assertEquals(0, model.t);
    assertEquals(0, model.x);
  }

  @Test
  void dataToolClearAndReset() {
    Ui.click(view.showEFieldBox);
    Ui.click(view.energyPlotCheckBox);
    Ui.type(view.function, "-x");
    steps(2);
    Ui.click(view.dataToolButton);
    double[][] rows = Ui.rows(Ui.window("Data Tool"));
    // Three rows: t = 0 and the two steps; row 2 holds t = 0.02 and the current KE.
    assertEquals(3, rows.length);
    assertArrayEquals(new double[] {0.02, model.KE}, rows[2], 1e-12);
    Ui.click(view.clearDataButton);
    // Clear keeps one point in each trail rather than none.
    assertEquals(1, view.KETrail.getPoints().length);
    assertEquals(1, view.chargeTrail.getPoints().length);
    Ui.click(view.resetButton);
    assertEquals("-1/(x*x+y*y)^(0.5)", view.function.getText());
    assertEquals(1 / Math.sqrt(8), model.scalarData[0][0], 1e-12);
    assertEquals(0, model.t);
    assertEquals(0, model.x);
    assertEquals("0.0", view.xField.getText());
    assertFalse(view.showEFieldBox.isSelected());
    assertFalse(view.vectorField.isVisible());
    assertNull(Ui.window("Energy Plot"));
    // Reset restores the default U and its contour, t, x, the checkboxes and the closed energy
    // plot, and leaves the trail with only the start point (0, 1).
    assertArrayEquals(new double[][] {{0, 1}}, view.chargeTrail.getPoints());
  }
}
