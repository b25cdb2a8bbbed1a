package users.eckerd.coxaj.intro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Uses the simulations' windows as a person does: click, type, slide, drag, answer dialogs. */
public final class Ui {
  private Ui() { }

  public static <T> T edt(Callable<T> task) {
    AtomicReference<T> result = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(task.call());
        } catch (Exception ex) {
          throw new IllegalStateException(ex);
        }
      });
    } catch (Exception ex) {
      throw new IllegalStateException(ex);
    }
    return result.get();
  }

  public static void edt(Runnable task) {
    edt(() -> {
      task.run();
      return null;
    });
  }

  public static void click(AbstractButton button) { edt(() -> button.doClick(0)); }

  /** Types the text and presses Enter. */
  public static void type(JTextField field, String text) {
    edt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** Drags the slider to the tick, then lets it go. */
  public static void slide(JSlider slider, int tick) {
    edt(() -> {
      slider.setValueIsAdjusting(true);
      slider.setValue(tick);
      slider.setValueIsAdjusting(false);
    });
  }

  /** Drags, in the panel's world units, from (x0,y0) to (x1,y1) and releases. */
  public static void drag(org.opensourcephysics.drawing2d.DrawingPanel2D panel, double x0, double y0, double x1, double y1) {
    shown(panel);
    dragPixels(panel, (int) Math.round(panel.toPixelX(x0)), (int) Math.round(panel.toPixelY(y0)),
        (int) Math.round(panel.toPixelX(x1)), (int) Math.round(panel.toPixelY(y1)));
  }

  /** Waits until the component is on the screen, and paints it, so that its scales are current. */
  public static void shown(Component component) {
    for (int i = 0; i < 100 && !edt(() -> component.isShowing() && component.getWidth() > 0); i++) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException ex) {
        throw new IllegalStateException(ex);
      }
    }
    edt(() -> ((javax.swing.JComponent) component).paintImmediately(0, 0, component.getWidth(), component.getHeight()));
  }

  /** Presses at (x0,y0) in pixels, drags to (x1,y1) and releases. */
  public static void dragPixels(Component panel, int x0, int y0, int x1, int y1) {
    edt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, x0, y0);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, x1, y1);
      mouse(panel, MouseEvent.MOUSE_RELEASED, x1, y1);
    });
  }

  private static void mouse(Component panel, int id, int x, int y) {
    int modifiers = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1));
  }

  /** Runs the action, answers the first dialog it opens with the option, and returns "title: message". */
  public static String dialog(Runnable action, int answer) {
    AtomicReference<String> seen = new AtomicReference<>();
    Thread watcher = new Thread(() -> {
      for (int i = 0; i < 200 && seen.get() == null; i++) {
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog && window.isShowing()) {
            JOptionPane pane = find((JDialog) window, JOptionPane.class);
            seen.set(((JDialog) window).getTitle() + ": " + pane.getMessage());
            SwingUtilities.invokeLater(() -> pane.setValue(answer));
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException ex) {
          return;
        }
      }
    });
    watcher.start();
    edt(action);
    try {
      watcher.join();
    } catch (InterruptedException ex) {
      throw new IllegalStateException(ex);
    }
    return seen.get();
  }

  /** The visible window with this title, or null. */
  public static Frame window(String title) {
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && title.equals(frame.getTitle())) return frame;
    return null;
  }

  public static <T extends Component> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The rows of the first table in the container. */
  public static double[][] rows(Container container) {
    JTable table = find(container, JTable.class);
    double[][] rows = new double[table.getRowCount()][table.getColumnCount()];
    for (int r = 0; r < rows.length; r++) {
      for (int c = 0; c < rows[r].length; c++) rows[r][c] = ((Number) table.getValueAt(r, c)).doubleValue();
    }
    return rows;
  }

  /** Closes every window, so that the next test starts alone. */
  public static void closeAll() {
    edt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
