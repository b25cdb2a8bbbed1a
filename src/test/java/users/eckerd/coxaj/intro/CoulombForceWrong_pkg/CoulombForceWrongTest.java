/*
 * Exercises the multiple-charges model through its view: the colour combo box, the charge slider,
 * the add and reset buttons, dragging charges, the force labels and arrows, and the applet inside
 * its host frame. The helpers read combo items on the event thread, drag a charge by whole pixels,
 * and draw one element alone on white in the plotting panel's scales. That lets colours and label
 * pixels be checked at model coordinates without the other elements in the way.
 */
package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import users.eckerd.coxaj.intro.Ui;

class CoulombForceWrongTest {
  private CoulombForceWrong model;
  private CoulombForceWrongView view;

  @BeforeEach
  void start() {
    CoulombForceWrong._common_initialization(new String[0]);
    model = new CoulombForceWrong(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { Ui.closeAll(); }

  private List<Object> options() {
    return Ui.edt(() -> {
      List<Object> options = new ArrayList<>();
      // getItemAt returns the raw items, and the result is compared with lists of strings.
      for (int i = 0; i < view.comboBox.getItemCount(); i++) options.add(view.comboBox.getItemAt(i));
      return options;
    });
  }

  private void choose(String colour) { Ui.edt(() -> view.comboBox.setSelectedItem(colour)); }

  /**
   * Labels start with the three characters " F=", so " F=4.0" parses to 4.0.
   */
  private double label(int i) { return Double.parseDouble(model.forceValue[i].substring(3)); }

  /** Drags charge i by whole pixels to the point nearest (x, y) that it can reach (within half a pixel). */
  private void drag(int i, double x, double y) {
    PlottingPanel2D panel = view.vectorFieldPlottingPanel;
    Ui.shown(panel);
    // The charge's pixel is rounded, and the move is its rounded pixel distance to the target. So
    // the drop point is measured from the charge's true position rather than from a separately
    // rounded target.
    int px = (int) Math.round(panel.toPixelX(model.x[i])), py = (int) Math.round(panel.toPixelY(model.y[i]));
    Ui.dragPixels(panel, px, py, px + (int) Math.round(panel.toPixelX(x) - panel.toPixelX(model.x[i])),
        py + (int) Math.round(panel.toPixelY(y) - panel.toPixelY(model.y[i])));
  }

  /** Drags red to (0,0) and green to 0.5 on red's right. */
  private void placeRedAndGreen() {
    drag(0, 0, 0);
    // Green's target uses red's actual position, because red lands only near (0,0).
    drag(1, model.x[0] + 0.5, model.y[0]);
  }

  /** What the element alone draws, on white, in the plotting panel's scales. */
  private BufferedImage drawn(Element element) {
    // The panel is shown first so it has a size and scales, and the white fill makes any non-white
    // pixel belong to the element.
    Ui.shown(view.vectorFieldPlottingPanel);
    return Ui.edt(() -> {
      BufferedImage image = new BufferedImage(view.vectorFieldPlottingPanel.getWidth(),
          view.vectorFieldPlottingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, image.getWidth(), image.getHeight());
      element.draw(g, view.vectorFieldPlottingPanel);
      g.dispose();
      return image;
    });
  }

  private Color colourAt(BufferedImage image, double x, double y) {
    // Casting with (int) truncates, so this reads the pixel that contains the point.
    return new Color(image.getRGB((int) view.vectorFieldPlottingPanel.toPixelX(x),
        (int) view.vectorFieldPlottingPanel.toPixelY(y)));
  }

  private static int[] pixels(BufferedImage image) {
    // Returning the whole image as one int array lets two drawings be compared pixel for pixel.
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  @Test
  void startShowsARedAndAGreenChargeWithForceLabels() {
    assertNotNull(Ui.window("Multiple Charges"));
    assertEquals(2, model.n);
    BufferedImage charges = drawn(view.shapeSet);
    assertEquals(Color.RED, colourAt(charges, model.x[0], model.y[0]));
    assertEquals(Color.GREEN, colourAt(charges, model.x[1], model.y[1]));
    double d2 = Math.pow(model.x[1] - model.x[0], 2) + Math.pow(model.y[1] - model.y[0], 2);
    // With unit charges the force is 1/d². The tolerance 0.051 allows for labels rounded to one
    // decimal.
    assertEquals(1 / d2, label(0), 0.051);
    assertEquals(1 / d2, label(1), 0.051);
    assertEquals(List.of("red", "green"), options());
    assertEquals("1.00", view.chargeField.getText());
  }

  @Test
  void addChargeAddsBlueAndStopsAtSix() {
    Ui.click(view.addChargeButton);
    assertEquals(3, model.n);
    assertEquals(Color.BLUE, colourAt(drawn(view.shapeSet), model.x[2], model.y[2]));
    assertEquals(List.of("red", "green", "blue"), options());
    for (int i = 0; i < 3; i++) Ui.click(view.addChargeButton);
    assertEquals(6, model.n);
    // At six charges, a further click shows this dialog and the count stays at 6.
    assertEquals("Too many charges: Model is limited to 6 charges.",
        Ui.dialog(() -> view.addChargeButton.doClick(0), JOptionPane.OK_OPTION));
    assertEquals(6, model.n);
  }

  @Test
  void draggingAChargeRecomputesArrowsAndLabels() {
    placeRedAndGreen();
    assertEquals(0, model.x[0], 0.005);
    assertEquals(0.5, model.x[1], 0.01);
    // The charges are 0.5 apart, so each label is 1/0.5² = 4.0.
    assertEquals(" F=4.0", model.forceValue[0]);
    assertEquals(" F=4.0", model.forceValue[1]);
    BufferedImage arrows = drawn(view.arrowSet);
    // Red's arrow lies left of red and green's right of green, so each points away from the other
    // charge.
    assertEquals(Color.RED, colourAt(arrows, model.x[0] - 0.1, model.y[0]));
    assertEquals(Color.GREEN, colourAt(arrows, model.x[1] + 0.1, model.y[1]));
  }

  @Test
  void choosingGreenMakesTheSliderChangeGreensCharge() {
    double green = model.elecForce[1], red = model.elecForce[0];
    choose("green");
    // Slider value 480 gives a charge of 2, shown as "2.00".
    Ui.slide(view.chargeSlider, 480);
    assertEquals(1, model.qLabel);
    assertArrayEquals(new double[] {1, 2}, new double[] {model.q[0], model.q[1]}, 1e-12);
    assertEquals("2.00", view.chargeField.getText());
    assertEquals(2 * green, model.elecForce[1], 1e-9);
    assertEquals(red, model.elecForce[0], 1e-12);
  }

  @Test
  void theSliderChangesTheChosenCharge() {
    placeRedAndGreen();
    Ui.slide(view.chargeSlider, 480);
    assertEquals(2.0, model.q[0], 1e-12);
    assertEquals(0.2, model.r[0], 1e-12); // the disc follows the new charge
    // A charge of 2 at distance 0.5 gives 2/0.25 = 8.0.
    assertEquals(8.0, label(0), 0.1);
    assertEquals(" F=4.0", model.forceValue[1]);
  }

  @Test
  void resetGivesTwoNewChargesWithUnitCharge() {
    double x0 = model.x[0];
    Ui.click(view.addChargeButton);
    Ui.slide(view.chargeSlider, 480);
    Ui.click(view.resetButton);
    assertEquals(2, model.n);
    assertArrayEquals(new double[] {1, 1}, new double[] {model.q[0], model.q[1]});
    // Reset places the charges anew, so red's x differs from before.
    assertNotEquals(x0, model.x[0]);
    assertEquals("1.00", view.chargeField.getText());
    assertEquals(List.of("red", "green"), options());
  }

  @Test
  void theAppletShowsInsideTheExampleHostAndStopsWhenItCloses() throws Exception {
    Ui.closeAll();
    CoulombForceWrongAppletHost.main(new String[0]);
    JFrame host = (JFrame) Ui.window("CoulombForceWrong applet");
    assertNull(Ui.window("Multiple Charges"));
    CoulombForceWrongApplet applet = Ui.find(host, CoulombForceWrongApplet.class);
    // The applet holds its model in LauncherApplet's private _model field, read here by
    // reflection.
    java.lang.reflect.Field field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    CoulombForceWrong applied = (CoulombForceWrong) field.get(applet);
    assertTrue(SwingUtilities.isDescendingFrom(applied._view.vectorFieldPlottingPanel, host));
    assertTrue(SwingUtilities.isDescendingFrom(applied._view.addChargeButton, host));
    Ui.click(applied._view.addChargeButton);
    assertEquals(3, applied.n);
    Ui.edt(() -> {
      host.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // the test goes on instead of exiting
      host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    });
    assertNull(applied.q); // stop() ran _onExit, which frees the model
  }

  @Test
  void theComboBoxShowsTheVariablesChoiceAndOnlyAUserChoiceRunsItsAction() {
    choose("green");
    Ui.click(view.resetButton);
    // After reset the variable holds the text "null" and the combo box shows no selection.
    assertEquals("null", model.colorValue);
    assertNull(Ui.edt(() -> view.comboBox.getSelectedItem()));
    assertEquals(0, model.qLabel);
    choose("green");
    Ui.click(view.addChargeButton);
    assertEquals("green", Ui.edt(() -> view.comboBox.getSelectedItem()));
    assertEquals(1, model.qLabel);
  }

  @Test
  void eachForceLabelIsDrawnUnderItsCharge() {
    Ui.click(view.addChargeButton);
    for (int i = 0; i < 3; i++) {
      ElementText wanted = new ElementText();
      wanted.setText(model.forceValue[i]);
      wanted.setX(model.x[i]);
      // The reference label is placed 0.12 below charge i, so matching pixels show each label sits
      // that far under its charge.
      wanted.setY(model.y[i] - 0.12);
      assertArrayEquals(pixels(drawn(wanted)), pixels(drawn(view.textSet.getElement(i))), "label " + i);
    }
  }
}
