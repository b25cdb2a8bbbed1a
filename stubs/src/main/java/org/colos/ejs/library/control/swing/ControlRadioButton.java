// Stand-in for the library's ControlRadioButton: the radio buttons of one parent form a group.
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private static final Map<ControlElement, List<ControlRadioButton>> GROUPS = new WeakHashMap<>();
  private final JRadioButton button = new JRadioButton();

  /**
   * Selecting writes false to the selected sibling and true to this button's variable, then runs actionon.
   * Clicking a selected button keeps it selected with noUnselect, else unselects it and runs actionoff.
   */
  public ControlRadioButton() {
    button.addActionListener(e -> {
      if (bool("variable", false)) {
        if (bool("noUnselect", false)) {
          button.setSelected(true);
          return;
        }
        write("variable", false);
        act("actionoff");
        return;
      }
      for (ControlRadioButton sibling : GROUPS.get(parentElement)) {
        if (sibling != this && sibling.bool("variable", false)) sibling.write("variable", false);
      }
      write("variable", true);
      act("actionon");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void changed(String property) {
    if ("text".equals(property)) button.setText(text("text"));
    else if ("tooltip".equals(property)) button.setToolTipText(text("tooltip"));
  }

  @Override
  protected void update() {
    List<ControlRadioButton> group = GROUPS.computeIfAbsent(parentElement, k -> new ArrayList<>());
    if (!group.contains(this)) group.add(this);
    button.setSelected(bool("variable", false));
  }
}
