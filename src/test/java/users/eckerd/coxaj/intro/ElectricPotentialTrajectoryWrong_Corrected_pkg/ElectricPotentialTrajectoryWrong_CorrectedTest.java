/*
 * Runs the undamped trajectory model through its Step button and checks the start state and that
 * the charge holds a circle of radius 1 around the origin. steps clicks Step n times inside one
 * Ui.edt call; doClick runs each step's listeners before returning, so the model is read only
 * after all n have run.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_Corrected_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.intro.Ui;

/** Only the jobs whose path differs from the Wrong one: without the damping the default start is a circular orbit. */
class ElectricPotentialTrajectoryWrong_CorrectedTest {
  private ElectricPotentialTrajectoryWrong_Corrected model;
  private ElectricPotentialTrajectoryWrong_CorrectedView view;

  @BeforeEach
  void start() {
    ElectricPotentialTrajectoryWrong_Corrected._common_initialization(new String[0]);
    model = new ElectricPotentialTrajectoryWrong_Corrected(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  private void steps(int n) {
    Ui.edt(() -> {
      for (int i = 0; i < n; i++) view.stepButton.doClick(0);
    });
  }

  @Test
  void startsWithTheChargeAtZeroOneOnTheContourOfMinusU() {
    assertNotNull(Ui.window("Scalar Field and Gradient"));
    assertEquals(1 / Math.sqrt(8), model.scalarData[0][0], 1e-12);
    assertEquals(0, view.chargeGroup.getX());
    assertEquals(1, view.chargeGroup.getY());
    assertEquals("0.0 1.0 1.0 0.0", view.xField.getText() + " " + view.yField.getText() + " "
        + view.vxField.getText() + " " + view.vyField.getText());
    // With velocity (1, 0) at distance 1 the start has KE 0.5 and PE -1.
    assertEquals(0.5, model.KE);
    assertEquals(-1, model.PE, 1e-12);
  }

  @Test
  void theChargeCirclesWithFlatEnergyAndNeverCollides() {
    Ui.click(view.energyPlotCheckBox);
    assertNotNull(Ui.window("Energy Plot"));
    // 314 steps of 0.01 reach t = 3.14, about half a turn, taking the charge from (0, 1) to (0,
    // -1).
    steps(314);
    assertEquals(0, model.x, 3e-3);
    assertEquals(-1, model.y, 1e-3);
    steps(500); // t = 8.14, past the Wrong one's collision at 7.8
    assertFalse(model.collision);
    // The radius is still 1 within 1e-3 and Play stays enabled, since no collision fired.
    assertEquals(1, Math.hypot(model.x, model.y), 1e-3);
    assertTrue(Ui.edt(() -> view.playPauseButton.isEnabled()));
    double[][] ke = view.KETrail.getPoints(), pe = view.PETrail.getPoints();
    // 815 points are the start plus one per step, 314 + 500 = 814; every one keeps KE 0.5 and PE
    // -1 within 1e-3.
    assertEquals(815, ke.length);
    for (int i = 0; i < ke.length; i++) {
      assertEquals(0.5, ke[i][1], 1e-3);
      assertEquals(-1, pe[i][1], 1e-3);
    }
  }
}
