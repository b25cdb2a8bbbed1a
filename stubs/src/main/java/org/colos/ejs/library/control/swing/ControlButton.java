// Stand-in for the library's ControlButton: a push button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "text": case "image": face(button, text("text"), text("image")); break;
      case "tooltip": button.setToolTipText(text("tooltip")); break;
      case "size": button.setPreferredSize(ControlPanel.pair(text("size"))); break;
      default:
    }
  }

  @Override
  protected void update() {
    if (has("enabled")) button.setEnabled(bool("enabled", true));
  }

  /** Shows the text, or else the image; an image that cannot be loaded shows its file's base name, small. */
  static void face(JButton button, String text, String image) {
    java.net.URL url = image == null ? null : ControlButton.class.getResource(image);
    button.setIcon(url == null ? null : new ImageIcon(url));
    button.setMargin(new java.awt.Insets(1, 2, 1, 2));
    if (text == null && url == null && image != null) {
      text = image.substring(image.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
      button.setFont(button.getFont().deriveFont(9f));
    }
    button.setText(text == null ? "" : text);
  }
}
