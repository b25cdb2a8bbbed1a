// Stand-in for the library's ControlSlider: a double-valued slider bound to a variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean updating;

  /** Moving the slider writes the variable; a drag runs dragaction, a release or key change runs action. */
  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (updating) return;
      write("variable", minimum() + slider.getValue() * (maximum() - minimum()) / slider.getMaximum());
      act(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  private double minimum() { return number("minimum", 0); }

  private double maximum() { return number("maximum", 1); }

  @Override
  protected void changed(String property) {
    if ("tooltip".equals(property)) slider.setToolTipText(text("tooltip"));
    else update();
  }

  @Override
  protected void update() {
    if (slider.getValueIsAdjusting() || !has("variable")) return;
    double value = number("variable", 0);
    updating = true;
    slider.setValue((int) Math.round((value - minimum()) / (maximum() - minimum()) * slider.getMaximum()));
    updating = false;
  }
}
