// Stand-in for the library's ControlText2D: the view element of a 2D text.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText label = new ElementText();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    label.setX(number("x", 0));
    label.setY(number("y", 0));
    label.setText(text("text"));
    label.setVisible(bool("visible", true));
    if (has("font")) label.setFont(Font.decode(text("font").replace(',', '-')));
  }
}
