// Stand-in for the library's 3D text: a string starting at its projected position, centred vertically on it.
package org.opensourcephysics.display3d.core;

import java.awt.Font;
import java.awt.Graphics2D;

public class ElementText extends Element {
  public String text;
  public Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    double[] p = panel.project(absoluteX(), absoluteY(), absoluteZ());
    if (text == null || text.isEmpty() || !finite(p[0], p[1]) || !shows(lineColor)) return;
    g.setColor(lineColor);
    g.setFont(font);
    g.drawString(text, (float) p[0], (float) (p[1] + g.getFontMetrics().getAscent() / 2.0));
  }
}
