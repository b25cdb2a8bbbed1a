// Stand-in for the library's View interface: only what this project calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void reset();
}
