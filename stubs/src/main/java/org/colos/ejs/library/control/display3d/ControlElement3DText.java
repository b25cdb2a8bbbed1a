// Stand-in for the library's ControlElement3DText: a text at x, y, z in its line colour and font ("name,STYLE,size").
package org.colos.ejs.library.control.display3d;

import java.awt.Font;

import org.opensourcephysics.display3d.core.ElementText;

public class ControlElement3DText extends ControlElement3D {
  private final ElementText label = new ElementText();

  public ControlElement3DText() { super("text", "font"); }

  @Override
  public Object getObject() { return label; }

  @Override
  protected void apply(String property) {
    if ("text".equals(property)) {
      label.text = text(property);
    } else if ("font".equals(property)) {
      label.font = Font.decode(text(property).replace(',', '-'));
    } else {
      super.apply(property);
    }
  }
}
