// Stand-in for the library's JSliderDouble: the Swing slider of a ControlSlider, in 1200 steps from minimum to maximum.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  JSliderDouble() { super(0, 1200, 0); }
}
