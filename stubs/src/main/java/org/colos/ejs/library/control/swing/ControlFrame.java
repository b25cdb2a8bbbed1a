// Stand-in for the library's ControlFrame: a window, or an embedded panel for getModelPane.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private JFrame frame;
  private final JPanel content = new JPanel(new java.awt.BorderLayout());
  private Boolean shown;

  @Override
  protected void created() {
    if (isEmbedded()) return;
    frame = new JFrame();
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (!bool("exit", false)) return;
        act("onExit");
        System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame == null ? content : frame; }

  /** What getComponent hands out: the window's content. */
  public JComponent getContent() { return content; }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "title": if (frame != null) frame.setTitle(text("title")); break;
      case "layout": content.setLayout(ControlPanel.layout(text("layout"), content)); break;
      case "background": content.setBackground(color(value("background"), null)); break;
      case "location":
        if (frame != null) frame.setLocation(ControlPanel.pair(text("location")).width, ControlPanel.pair(text("location")).height);
        break;
      case "size":
        Dimension size = ControlPanel.pair(text("size"));
        if (frame != null) frame.setSize(size);
        else content.setPreferredSize(size);
        break;
      case "visible": shown = null; break;
      // Properties not listed above, such as resizable, are ignored in this stub.
      default:
    }
  }

  /** Shows or hides the window when its visible value changes, after the first reset with waitForReset; a window taken into an applet stays hidden. */
  @Override
  protected void update() {
    if (frame == null || !has("visible") || waitsForReset()) return;
    boolean visible = bool("visible", true);
    if (shown != null && shown == visible) return;
    shown = visible;
    if (visible && SwingUtilities.getWindowAncestor(content) != frame) return;
    frame.setVisible(visible);
  }

  @Override
  protected void addChild(ControlElement child) {
    ControlPanel.place(content, (Component) child.getObject(), child);
  }
}
