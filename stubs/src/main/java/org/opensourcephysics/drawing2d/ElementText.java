// Stand-in for the library's 2D ElementText: text centred on its position, at its font's pixel size.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  private String text;
  private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

  public void setText(String text) { this.text = text; }

  public void setFont(Font font) { this.font = font; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (text == null || text.isEmpty()) return;
    g.setFont(font);
    // Always black in this stub; the library's text takes its colour from its style.
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    double cx = panel.toPixelX(absoluteX()), cy = panel.toPixelY(absoluteY());
    g.drawString(text, (float) (cx - metrics.stringWidth(text) / 2.0),
        (float) (cy + (metrics.getAscent() - metrics.getDescent()) / 2.0));
  }
}
