// Stand-in for the library's 2D ElementImage: a picture scaled to its size, centred on its position.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import javax.imageio.ImageIO;

public class ElementImage extends Element {
  private String imageFile;
  private Image image;
  private double sizeX = 0.1, sizeY = 0.1;

  /** The picture: a class-path resource or a file ("./" is dropped for the resource); none if it cannot load. */
  public void setImageFile(String imageFile) {
    if (Objects.equals(imageFile, this.imageFile)) return;
    this.imageFile = imageFile;
    image = load(imageFile);
  }

  /** Sizes in world units. */
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (image == null) return;
    double cx = panel.toPixelX(absoluteX()), cy = panel.toPixelY(absoluteY());
    double w = Math.abs(panel.toPixelX(sizeX) - panel.toPixelX(0));
    double h = Math.abs(panel.toPixelY(sizeY) - panel.toPixelY(0));
    g.drawImage(image, (int) Math.round(cx - w / 2), (int) Math.round(cy - h / 2), (int) Math.round(w),
        (int) Math.round(h), null);
  }

  private static Image load(String imageFile) {
    if (imageFile == null || imageFile.isEmpty()) return null;
    String path = imageFile.startsWith("./") ? imageFile.substring(2) : imageFile;
    URL url = ElementImage.class.getResource(path.startsWith("/") ? path : "/" + path);
    try {
      if (url != null) return ImageIO.read(url);
      File file = new File(imageFile);
      return file.isFile() ? ImageIO.read(file) : null;
    } catch (IOException ex) {
      return null;
    }
  }
}
