// Stand-in for the library's ControlSlider: a double-valued slider bound to a variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean updating;
  private int shown;

  /** A move writes the variable and runs dragaction; the end of a change (a release, a key) runs action. */
  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (updating) return;
      if (slider.getValue() != shown) {
        shown = slider.getValue();
        write("variable", minimum() + shown * (maximum() - minimum()) / slider.getMaximum());
        act("dragaction");
      }
      if (!slider.getValueIsAdjusting()) act("action");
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
    shown = slider.getValue();
    updating = false;
  }
}
