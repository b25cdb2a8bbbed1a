// Stand-in for the library's ControlImage2D: the view element of a 2D picture.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage();

  @Override
  public Object getObject() { return image; }

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    image.setX(number("x", 0));
    image.setY(number("y", 0));
    if (has("sizeX")) image.setSizeX(number("sizeX", 0));
    if (has("sizeY")) image.setSizeY(number("sizeY", 0));
    image.setImageFile(text("imageFile"));
    image.setVisible(bool("visible", true));
  }
}
