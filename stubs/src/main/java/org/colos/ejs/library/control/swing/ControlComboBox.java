// Stand-in for the library's ControlComboBox: a choice among ";"-separated options, bound to a text variable.
package org.colos.ejs.library.control.swing;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> box = new JComboBox<>();
  private String options;
  private boolean updating;

  /** Choosing an option writes its text to the variable, then runs the action. */
  public ControlComboBox() {
    box.addActionListener(e -> {
      if (updating || box.getSelectedItem() == null) return;
      write("variable", box.getSelectedItem());
      act("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void changed(String property) {
    if ("tooltip".equals(property)) box.setToolTipText(text("tooltip"));
    else update();
  }

  /** Rebuilds the list when the options change, and shows the variable's option (none when it names none). */
  @Override
  protected void update() {
    updating = true;
    String now = text("options");
    if (now != null && !now.equals(options)) {
      options = now;
      box.removeAllItems();
      for (String option : now.split(";")) if (!option.isEmpty()) box.addItem(option);
    }
    if (has("variable")) box.setSelectedIndex(((DefaultComboBoxModel<String>) box.getModel()).getIndexOf(text("variable")));
    updating = false;
  }
}
