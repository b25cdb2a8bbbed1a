// Stand-in for the library's ControlFunction: a text field holding a function of x and y.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlFunction extends ControlElement {
  private final FunctionTextField field = new FunctionTextField();

  /** Enter runs the action; the model then evaluates the new text. */
  public ControlFunction() {
    field.addActionListener(e -> act("action"));
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "value": field.setText(text("value")); break;
      case "independent": field.setIndependent(text("independent").trim().split("\\s*,\\s*")); break;
      case "columns": field.setColumns((int) number("columns", 0)); break;
      default: break;
    }
  }
}
