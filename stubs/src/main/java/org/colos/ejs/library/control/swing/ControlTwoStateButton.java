// Stand-in for the library's ControlTwoStateButton: a button with an On and an Off face.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();

  /** A click writes the negated state, then runs the action of the face that was shown. */
  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      boolean on = bool("variable", true);
      write("variable", !on);
      act(on ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void changed(String property) {
    if ("tooltip".equals(property)) button.setToolTipText(text("tooltip"));
    else if ("size".equals(property)) button.setPreferredSize(ControlPanel.pair(text("size")));
    else update();
  }

  /** Shows the On face while the variable is true; a face with neither text nor image shows the other's. */
  @Override
  protected void update() {
    String on = bool("variable", true) ? "On" : "Off";
    String other = on.equals("On") ? "Off" : "On";
    if (!has("text" + on) && !has("image" + on)) on = other;
    ControlButton.face(button, text("text" + on), text("image" + on));
    if (has("enabled")) button.setEnabled(bool("enabled", true));
  }
}
