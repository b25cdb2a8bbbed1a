/*
 * Checks the two-charge simulation with a movable detector by driving its windows through Ui:
 * dragging the detector, setting the separation, recording data, and embedding the main pane in
 * another frame. Each test builds a fresh model after _common_initialization, reads results from
 * the model's detectorValue string and the view's tables, and disposes of every window afterwards.
 */
package users.eckerd.coxaj.intro.TwoChargesDetector_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.intro.Ui;

class TwoChargesDetectorTest {
  private TwoChargesDetector model;
  private TwoChargesDetectorView view;

  @BeforeEach
  void start() {
    TwoChargesDetector._common_initialization(new String[0]);
    model = new TwoChargesDetector(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  @Test
  void startsWithItsWindowsAndTheDetectorReading() {
    assertNotNull(Ui.window("Two Charges"));
    assertNotNull(Ui.window("Data Table"));
    assertNull(Ui.window("hiddenFrame"));
    assertEquals("8.49", model.detectorValue);
    assertEquals(-1.0, view.vectorField2D.indexToX(0), 1e-12);
    assertEquals(1.0, view.vectorField2D.indexToY(19), 1e-12);
  }

  @Test
  void draggingTheDetectorChangesTheReading() {
    // The press starts at (0.5, 0), the detector's starting place, so that it picks the detector
    // up.
    Ui.drag(view.fieldPlottingPanel, 0.5, 0, 0, 0);
    assertEquals(0, model.xDetector, 0.01);
    assertEquals("24.00", model.detectorValue);
    // The second drag starts from wherever the first one left the detector.
    Ui.drag(view.fieldPlottingPanel, model.xDetector, model.yDetector, 1, 0);
    assertEquals(2.15, Double.parseDouble(model.detectorValue), 0.011);
  }

  @Test
  void theSeparationSliderAndFieldRecomputeTheField() {
    // Tick 400 gives s = 0.5; the typed 2 then clamps to 1.5, and the field shows it with two
    // decimals.
    Ui.slide(view.separationSlider, 400);
    assertEquals(0.5, model.s, 1e-9);
    assertEquals("8.59", model.detectorValue);
    Ui.type(view.separationField, "2");
    assertEquals(1.5, model.s);
    assertEquals("1.50", view.separationField.getText());
    assertEquals("6.14", model.detectorValue);
  }

  @Test
  void recordDataToolClearAndReset() {
    Ui.click(view.recordDataButton);
    assertEquals(1, Ui.rows(view.dataTable).length);
    assertArrayEquals(new double[] {0.5, 0, 8.485}, Ui.rows(view.dataTable)[0], 1e-3);
    Ui.click(view.dataToolButton);
    // The Data Tool's table holds only the recorded (x, y), without the reading.
    assertArrayEquals(new double[][] {{0.5, 0}}, Ui.rows(Ui.window("Data Tool")));
    Ui.click(view.recordDataButton);
    // A second press stops collecting instead of adding a row.
    assertFalse(model.collectData);
    Ui.click(view.clearButton);
    assertEquals(0, Ui.rows(view.dataTable).length);
    assertEquals(0, view.xyTrail.getPoints().length);
    // The typed separation shows that reset brings s back to 1.0 as well as the reading.
    Ui.type(view.separationField, "0.5");
    Ui.click(view.resetButton);
    assertEquals(1.0, model.s);
    assertEquals("8.49", model.detectorValue);
  }

  @Test
  void getModelPaneHandsOutTheMainWindowContent() {
    // Closes the windows that start() opened, so the null check below concerns only what
    // getModelPane creates.
    Ui.closeAll();
    JFrame host = new JFrame("Host");
    // The pane is put into the host frame, and afterwards no window titled Two Charges is showing
    // while the pane holds a PlottingPanel2D.
    JComponent pane = TwoChargesDetector.getModelPane(new String[0], host);
    Ui.edt(() -> {
      host.add(pane);
      host.pack();
      host.setVisible(true);
    });
    assertNull(Ui.window("Two Charges"));
    assertNotNull(Ui.find(pane, org.opensourcephysics.drawing2d.PlottingPanel2D.class));
  }
}
