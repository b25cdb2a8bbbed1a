/*
 * Checks the point-charge simulation whose field magnitude falls as q/r, driving its windows
 * through Ui and rendering single elements or the whole plotting panel onto off-screen images.
 * Each test builds a fresh model after _common_initialization, reads the model's arrays and
 * strings, and disposes of every window afterwards. The image helper paints through any Graphics2D
 * consumer, drawn uses it for one element, and at and extent read pixels at world points by
 * mapping them through the panel's toPixelX and toPixelY.
 */
package users.eckerd.coxaj.intro.PointChargeWrong_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.Element;

import users.eckerd.coxaj.intro.Ui;

class PointChargeWrongTest {
  private PointChargeWrong model;
  private PointChargeWrongView view;

  @BeforeEach
  void start() {
    PointChargeWrong._common_initialization(new String[0]);
    model = new PointChargeWrong(new String[0]);
    view = model._view;
  }

  /**
   * Disposes of every window so each test's window lookups see only the windows its own model
   * opened.
   */
  @AfterEach
  void close() { Ui.closeAll(); }

  /** The panel's pixels after the painter has drawn on a blank image of the panel's size. */
  private BufferedImage image(Consumer<Graphics2D> painter) {
    // Paints on the event dispatch thread and returns the image through Ui.edt; g is disposed
    // before the image is handed back, and a panel of size 0 would make the BufferedImage
    // constructor throw.
    return Ui.edt(() -> {
      BufferedImage image = new BufferedImage(view.vectorFieldPlottingPanel.getWidth(),
          view.vectorFieldPlottingPanel.getHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      painter.accept(g);
      g.dispose();
      return image;
    });
  }

  /**
   * The element draws itself against the plotting panel, which supplies the world-to-pixel
   * mapping.
   */
  private BufferedImage drawn(Element element) { return image(g -> element.draw(g, view.vectorFieldPlottingPanel)); }

  /** The pixel at the world point (x, y), as ARGB. */
  private int at(BufferedImage image, double x, double y) {
    // Returns the raw ARGB value, so 0 means nothing was painted at that pixel.
    return image.getRGB((int) Math.round(view.vectorFieldPlottingPanel.toPixelX(x)),
        (int) Math.round(view.vectorFieldPlottingPanel.toPixelY(y)));
  }

  /** Width and height in pixels of what is painted within 0.04 of the world point (x, y). */
  private int[] extent(BufferedImage image, double x, double y) {
    int cx = (int) Math.round(view.vectorFieldPlottingPanel.toPixelX(x));
    int cy = (int) Math.round(view.vectorFieldPlottingPanel.toPixelY(y));
    // half is 0.04 world units turned into pixels through the panel's x scale and reused
    // vertically.
    int half = (int) Math.round(0.04 * (view.vectorFieldPlottingPanel.toPixelX(1) - view.vectorFieldPlottingPanel.toPixelX(0)));
    // Bounds start inverted so an unpainted square yields width and height 0 after the clamping
    // below.
    int x0 = cx + half, x1 = cx - half - 1, y0 = cy + half, y1 = cy - half - 1;
    for (int px = cx - half; px <= cx + half; px++) {
      for (int py = cy - half; py <= cy + half; py++) {
        // getRGB throws if the square reaches past the image edge, so the point must lie at least
        // half pixels inside.
        if (image.getRGB(px, py) == 0) continue;
        x0 = Math.min(x0, px);
        x1 = Math.max(x1, px);
        y0 = Math.min(y0, py);
        y1 = Math.max(y1, py);
      }
    }
    return new int[] {Math.max(0, x1 - x0 + 1), Math.max(0, y1 - y0 + 1)};
  }

  /**
   * The drag starts at the detector's current world position so that the press lands on it.
   */
  private void dragDetectorTo(double x, double y) {
    Ui.drag(view.vectorFieldPlottingPanel, model.xDetector, model.yDetector, x, y);
    assertEquals(x, model.xDetector, 0.01);
    assertEquals(y, model.yDetector, 0.01);
  }

  /**
   * Skips the prefix " E=", so " E=2.00" gives 2.0.
   */
  private double reading() { return Double.parseDouble(model.fieldValue.substring(3)); }

  @Test
  void opensFieldVectorsAndAnEmptyDataTable() {
    assertNotNull(Ui.window("Field Vectors"));
    assertNotNull(Ui.window("Data Table"));
    assertNull(Ui.window("hiddenFrame"));
    assertEquals(0, Ui.rows(view.dataTable).length);
  }

  @Test
  void theArrowsShowThePointChargeFieldQxOverR2() {
    // The grid's first x and last y are -1 and 1.
    assertEquals(-1, view.vectorField2D.indexToX(0), 1e-12);
    assertEquals(1, view.vectorField2D.indexToY(19), 1e-12);
    for (int i = 0; i < 20; i++) {
      for (int j = 0; j < 20; j++) {
        double x = view.vectorField2D.indexToX(i), y = view.vectorField2D.indexToY(j), r2 = x * x + y * y;
        // With q = 1 the components go as x/r^2 and y/r^2 and the magnitude as 1/r, checked over
        // the whole 20 by 20 grid.
        assertEquals(x / r2, model.xField[i][j], 1e-12);
        assertEquals(y / r2, model.yField[i][j], 1e-12);
        assertEquals(1 / Math.sqrt(r2), model.elecField[i][j], 1e-12);
      }
    }
    int[] arrow = extent(drawn(view.vectorField2D), view.vectorField2D.indexToX(14), view.vectorField2D.indexToY(10));
    // The arrow at cell (14, 10) must be wide and flat: at least 12 pixels across and at most 6
    // high.
    assertTrue(arrow[0] >= 12 && arrow[1] <= 6, arrow[0] + "x" + arrow[1]);
  }

  @Test
  void theDetectorStartsAtHalfReadingTwoAlongX() {
    assertEquals(0.5, model.xDetector);
    // At (0.5, 0) with q = 1 the reading is 1/0.5 = 2.
    assertEquals(" E=2.00", model.fieldValue);
    assertEquals(1, model.xSizeArrow);
    assertEquals(0, model.ySizeArrow);
  }

  @Test
  void draggingTheDetectorChangesTheReadingAndTheArrow() {
    dragDetectorTo(1, 0);
    assertEquals(1.0, reading(), 0.02);
    dragDetectorTo(0, 0.25);
    // 1/1 = 1 at (1, 0) and 1/0.25 = 4 at (0, 0.25); near the charge a whole-pixel drag error
    // moves the reading more, hence 0.2.
    assertEquals(4.0, reading(), 0.2);
    assertEquals(0, model.xSizeArrow, 0.05);
    assertEquals(1, model.ySizeArrow, 1e-3);
  }

  @Test
  void theSliderSetsQAndRecomputesTheArrows() {
    double before = model.elecField[14][10];
    // Tick 480 gives q = 2, so the reading becomes 2/0.5 = 4 and every magnitude doubles.
    Ui.slide(view.chargeSlider, 480);
    assertEquals(2, model.q, 1e-9);
    assertEquals(" E=4.00", model.fieldValue);
    assertEquals(2 * before, model.elecField[14][10], 1e-9);
  }

  @Test
  void aTypedNegativeChargeBecomesZero() {
    // A negative charge clamps to 0, and the field's text is rewritten as 0.00.
    Ui.type(view.chargeField, "-0.5");
    assertEquals(0, model.q);
    assertEquals("0.00", view.chargeField.getText());
    assertEquals(" E=0.00", model.fieldValue);
    assertEquals(0, model.xSizeArrow);
    assertEquals(0, model.elecField[14][10]);
    // With zero charge the arrow at cell (14, 10) paints no pixel, so its measured width is 0.
    assertEquals(0, extent(drawn(view.vectorField2D), view.vectorField2D.indexToX(14), view.vectorField2D.indexToY(10))[0]);
  }

  @Test
  void recordDataAddsTheDetectorRow() {
    Ui.click(view.recordDataButton);
    // The row is the detector's x, y and reading; the trails hold (x, y) and (x, E).
    assertArrayEquals(new double[][] {{0.5, 0, 2}}, Ui.rows(view.dataTable));
    assertArrayEquals(new double[][] {{0.5, 0}}, view.xytrail.getPoints());
    assertArrayEquals(new double[][] {{0.5, 2}}, view.Etrail.getPoints());
  }

  @Test
  void theDataToolShowsBothTrails() {
    Ui.click(view.recordDataButton);
    Ui.click(view.dataToolButton);
    Container tool = ((javax.swing.JFrame) Ui.window("Data Tool")).getContentPane();
    // The Data Tool shows exactly the two trails, each holding the one recorded point.
    assertEquals(2, tool.getComponentCount());
    assertArrayEquals(new double[][] {{0.5, 0}}, Ui.rows((Container) tool.getComponent(0)));
    assertArrayEquals(new double[][] {{0.5, 2}}, Ui.rows((Container) tool.getComponent(1)));
  }

  @Test
  void clearEmptiesTheTableAndTrails() {
    Ui.click(view.recordDataButton);
    Ui.click(view.recordDataButton);
    // Two presses come first, so clearing must empty a table and trails that held points.
    Ui.click(view.clearButton);
    assertEquals(0, Ui.rows(view.dataTable).length);
    assertEquals(0, view.xytrail.getPoints().length);
    assertEquals(0, view.Etrail.getPoints().length);
  }

  @Test
  void resetRestoresChargeAndDetector() {
    // Charge and detector are both changed first so the reset is seen to restore each of them.
    Ui.type(view.chargeField, "3");
    dragDetectorTo(0, 0.5);
    Ui.click(view.resetButton);
    assertEquals(1, model.q);
    assertEquals(0.5, model.xDetector);
    assertEquals(0, model.yDetector);
    assertEquals(" E=2.00", model.fieldValue);
    // 1/sqrt(2) fits 1/r at the grid corner (1, 1), where r = sqrt(2).
    assertEquals(1 / Math.sqrt(2), model.elecField[19][19], 1e-9);
  }

  @Test
  void theArrowElementIsAQuarterOfTheUnitFieldFromTheDetector() {
    BufferedImage along = drawn(view.arrow);
    // From the detector at x = 0.5 the arrow paints at 0.7 but not at 0.8, and nothing off the
    // axis at (0.5, 0.2), which fits a length of a quarter unit along the field.
    assertTrue(at(along, 0.7, 0) != 0);
    assertEquals(0, at(along, 0.8, 0));
    assertEquals(0, at(along, 0.5, 0.2));
    // At (0, 0.25) the field points along y, so the arrow now runs up to about 0.5: painted at
    // 0.45, not at 0.55 or beside it at (0.2, 0.25).
    dragDetectorTo(0, 0.25);
    BufferedImage up = drawn(view.arrow);
    assertTrue(at(up, 0, 0.45) != 0);
    assertEquals(0, at(up, 0, 0.55));
    assertEquals(0, at(up, 0.2, 0.25));
  }

  @Test
  void theImageThatCannotLoadDrawsNothingAndThePanelStillPaints() {
    BufferedImage image = drawn(view.imageCircle);
    // Every pixel the image element draws is 0, so it paints nothing at all.
    for (int p : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) assertEquals(0, p);
    // The whole panel still paints, and the pixel at (0.62, 0), on the detector's arrow, must be
    // mostly red.
    BufferedImage panel = image(view.vectorFieldPlottingPanel::paint);
    Color arrow = new Color(at(panel, 0.62, 0));
    assertTrue(arrow.getRed() > 200 && arrow.getGreen() < 80, arrow.toString());
  }
}
