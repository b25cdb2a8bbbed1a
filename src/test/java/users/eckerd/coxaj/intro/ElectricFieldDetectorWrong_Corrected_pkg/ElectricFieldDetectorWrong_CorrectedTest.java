/*
 * Exercises the field-detector model through its Swing view. Every test builds a fresh model after
 * the static setup, then works the buttons, the charge slider and drags on the plotting panel. It
 * reads back model fields and table rows. Checked are the starting windows and empty field, the
 * ten-charge limit and its dialog, how moving a charge or the test charge and changing q rescale
 * the field, and the record, clear and reset buttons.
 */
package users.eckerd.coxaj.intro.ElectricFieldDetectorWrong_Corrected_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import users.eckerd.coxaj.intro.Ui;

class ElectricFieldDetectorWrong_CorrectedTest {
  private ElectricFieldDetectorWrong_Corrected model;
  private ElectricFieldDetectorWrong_CorrectedView view;

  @BeforeEach
  void start() {
    ElectricFieldDetectorWrong_Corrected._common_initialization(new String[0]);
    model = new ElectricFieldDetectorWrong_Corrected(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  /** Adds one charge and drags it to (x, y). */
  private void chargeAt(double x, double y) {
    // The index is read before the click because adding a charge raises counter; the new charge is
    // then dragged, in world coordinates, from the position the model gave it.
    int i = model.counter;
    Ui.click(view.addChargeButton);
    Ui.drag(view.fieldPlottingPanel, model.xPosition[i], model.yPosition[i], x, y);
  }

  @Test
  void startsWithItsWindowsAndAnEmptyField() {
    assertNotNull(Ui.window("Field Vector"));
    assertNotNull(Ui.window("Data Table"));
    assertNull(Ui.window("hiddenFrame"));
    assertEquals(" E=0.0", model.fieldValue);
    assertEquals("1.00", view.chargeField.getText());
  }

  @Test
  void addChargeColoursByIndexAndStopsAtTen() {
    for (int i = 0; i < 10; i++) Ui.click(view.addChargeButton);
    assertEquals(10, model.counter);
    assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, model.color);
    assertThrows(IndexOutOfBoundsException.class, () -> view.chargeSet.getElement(10)); // no 11th disc
    assertEquals("Too many charges: Model is limited to 10 charges.",
        Ui.dialog(() -> view.addChargeButton.doClick(0), JOptionPane.OK_OPTION));
    assertEquals(10, model.counter);
  }

  @Test
  void draggingAndTheSliderRecomputeTheField() {
    chargeAt(0, 0);
    // substring(3) drops the leading " E=" so the number parses; with one unit charge at the
    // origin the field is about 4, all of it along x.
    assertEquals(4.0, Double.parseDouble(model.fieldValue.substring(3)), 0.1);
    assertEquals(4.0, model.xArrow[0], 0.1);
    Ui.slide(view.chargeSlider, 480);
    assertEquals(2.0, model.q, 1e-9);
    assertEquals(8.0, Double.parseDouble(model.fieldValue.substring(3)), 0.2);
    // Drags the test charge from (0.5, 0) to (0, 0.5): at the same distance the strength stays
    // about 8 but now shows in the y arrow.
    Ui.drag(view.fieldPlottingPanel, 0.5, 0, 0, 0.5);
    assertEquals(0, model.xTestCharge, 0.01);
    assertEquals(8.0, model.yArrow[0], 0.2);
  }

  @Test
  void recordDataToolClearAndReset() {
    chargeAt(0, 0);
    Ui.click(view.recordDataButton);
    double[][] rows = Ui.rows(view.dataTable);
    assertEquals(1, rows.length);
    // The single recorded row matches the test charge's start (0.5, 0) and a field of about 4,
    // each to within 0.1.
    assertArrayEquals(new double[] {0.5, 0, 4}, rows[0], 0.1);
    Ui.click(view.dataToolButton);
    assertEquals(2, Ui.rows(Ui.window("Data Tool"))[0].length);
    Ui.click(view.recordDataButton);
    Ui.click(view.clearButton);
    assertEquals(0, Ui.rows(view.dataTable).length);
    assertEquals(0, view.Etrail.getPoints().length);
    Ui.click(view.resetButton);
    assertEquals(0, model.counter);
    assertEquals(" E=0.0", model.fieldValue);
  }
}
