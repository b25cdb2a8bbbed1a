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
      String[] parts = text(property).split(",");
      int style = parts.length < 2 ? Font.PLAIN : parts[1].trim().equalsIgnoreCase("BOLD") ? Font.BOLD
          : parts[1].trim().equalsIgnoreCase("ITALIC") ? Font.ITALIC : Font.PLAIN;
      label.font = new Font(parts[0].trim(), style, parts.length < 3 ? 12 : Integer.parseInt(parts[2].trim()));
    } else {
      super.apply(property);
    }
  }
}
