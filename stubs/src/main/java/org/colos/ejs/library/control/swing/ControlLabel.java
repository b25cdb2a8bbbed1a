// Stand-in for the library's ControlLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void changed(String property) {
    // Other label properties, such as font or alignment, are ignored here.
    if ("text".equals(property)) label.setText(text("text"));
    else if ("tooltip".equals(property)) label.setToolTipText(text("tooltip"));
  }
}
