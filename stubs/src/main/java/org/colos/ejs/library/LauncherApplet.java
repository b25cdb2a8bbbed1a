// Stand-in for the library's LauncherApplet: only what this project calls.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class LauncherApplet extends javax.swing.JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  @Override
  public void init() { }

  /** The applet sits in a page, so it has no parent frame. */
  public Frame getParentFrame() { return null; }

  /** Moves the content of the named window into the applet and hides that window. */
  public void captureWindow(Model model, String windowName) {
    Component content = model._getView().getComponent(windowName);
    java.awt.Window window = SwingUtilities.getWindowAncestor(content);
    if (window != null) window.setVisible(false);
    setContentPane((JComponent) content);
    validate();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
