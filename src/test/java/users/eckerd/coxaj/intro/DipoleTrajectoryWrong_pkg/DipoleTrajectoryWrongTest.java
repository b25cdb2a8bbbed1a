/*
 * Drives the dipole trajectory model through its view with the Ui helpers. Each test builds a
 * fresh model after the static setup and closes every window when it ends. The tests check the
 * starting field values. They check that Play runs the charge until a collision pauses it and
 * locks Play and Step until Reset, that one Step moves time by 0.01, and that the separation
 * slider and text field change the field.
 */
package users.eckerd.coxaj.intro.DipoleTrajectoryWrong_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.intro.Ui;

class DipoleTrajectoryWrongTest {
  private DipoleTrajectoryWrong model;
  private DipoleTrajectoryWrongView view;

  @BeforeEach
  void start() {
    DipoleTrajectoryWrong._common_initialization(new String[0]);
    model = new DipoleTrajectoryWrong(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  @Test
  void startsWithTheDipoleFieldAndTheChargeAtRest() {
    assertNotNull(Ui.window("Dipole Field"));
    assertEquals(0.5, model.x);
    assertEquals(-8.485, model.getE(0.5, 0)[1], 1e-3);
    // Samples the field at grid node (14, 10) of the vector field; the next checks show its third
    // component is positive and is the same value the model keeps in elecField at that index.
    double[] e = model.getE(view.vectorField2D.indexToX(14), view.vectorField2D.indexToY(10));
    assertTrue(e[2] > 0);
    assertEquals(e[2], model.elecField[14][10], 1e-12);
  }

  @Test
  void playMovesTheChargeUntilItCollides() throws InterruptedException {
    Ui.click(view.playPauseButton);
    assertTrue(model._isPlaying());
    // Polls every 100 ms for at most 100 rounds, about 10 seconds, and stops as soon as the
    // collision flag is set.
    for (int i = 0; i < 100 && !model.collision; i++) Thread.sleep(100);
    assertTrue(model.collision);
    assertTrue(model._isPaused());
    assertEquals(0.372, model.t, 0.01);
    assertTrue(view.testChargeTrail.getPoints().length > 10);
    assertFalse(Ui.edt(() -> view.playPauseButton.isEnabled()));
    assertFalse(Ui.edt(() -> view.stepButton.isEnabled()));
    Ui.click(view.resetButton);
    assertFalse(model.collision);
    assertEquals(0, model.t);
    assertTrue(Ui.edt(() -> view.stepButton.isEnabled()));
  }

  @Test
  void pauseAndStep() throws InterruptedException {
    Ui.click(view.stepButton);
    assertEquals(0.01, model.t, 1e-12);
    assertEquals(-0.00042, model.y, 1e-5);
    Ui.click(view.playPauseButton);
    Thread.sleep(200);
    Ui.click(view.playPauseButton);
    assertTrue(model._isPaused());
    // t is read just after the second click paused the run; the same value 200 ms later shows no
    // frame ran while paused.
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void theSliderAndFieldChangeTheSeparation() {
    Ui.slide(view.separationSlider, 400);
    assertEquals(0.5, model.s, 1e-9);
    assertEquals(8.59, Math.hypot(model.getE(0.5, 0)[0], model.getE(0.5, 0)[1]), 0.01);
    // Typing 2 leaves s at 1.5 and typing -1 leaves it at 0; with zero separation the stored field
    // at node (14, 10) is zero.
    Ui.type(view.separationField, "2");
    assertEquals(1.5, model.s);
    Ui.type(view.separationField, "-1");
    assertEquals(0, model.s);
    assertEquals(0, model.elecField[14][10], 1e-12);
  }
}
