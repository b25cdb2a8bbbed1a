// Stand-in for the library's ControlCheckBox: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      act("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  /** selected sets the box without changing the model. */
  @Override
  protected void changed(String property) {
    switch (property) {
      case "text": box.setText(text("text")); break;
      case "tooltip": box.setToolTipText(text("tooltip")); break;
      case "selected": box.setSelected(bool("selected", false)); break;
      default: update();
    }
  }

  @Override
  protected void update() {
    if (has("variable")) box.setSelected(bool("variable", false));
  }
}
