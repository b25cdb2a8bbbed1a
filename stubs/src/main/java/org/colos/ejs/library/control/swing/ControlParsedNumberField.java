// Stand-in for the library's ControlParsedNumberField: a number field bound to a variable.
package org.colos.ejs.library.control.swing;

import java.awt.Toolkit;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private Object shown;

  /** Enter parses the text, stores it in the variable and runs the action; a field that is not editable ignores it. */
  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      if (!field.isEditable()) return;
      double value;
      try {
        value = Double.parseDouble(field.getText().trim().replace("+", ""));
      } catch (NumberFormatException ex) {
        Toolkit.getDefaultToolkit().beep();
        shown = null;
        update();
        return;
      }
      shown = null;
      write("variable", value);
      act("action");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "value": field.setText(text("value")); break;
      case "columns": field.setColumns((int) number("columns", 0)); break;
      case "tooltip": field.setToolTipText(text("tooltip")); break;
      case "format": shown = null; update(); break;
      default: update();
    }
  }

  /** Shows the variable's value in the format, from its start, when it changed; editable is re-read each time. */
  @Override
  protected void update() {
    if (has("editable")) field.setEditable(bool("editable", true));
    if (!has("variable")) return;
    Object value = value("variable");
    if (value == null || value.equals(shown)) return;
    shown = value;
    double number = ((Number) value).doubleValue();
    field.setText(has("format") ? control.format(number, text("format")) : String.valueOf(number));
    field.setCaretPosition(0);
  }
}
