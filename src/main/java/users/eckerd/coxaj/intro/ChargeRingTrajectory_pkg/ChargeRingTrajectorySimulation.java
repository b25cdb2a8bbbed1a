/*
 * Creates the simulation that drives the ring-of-charge model and gives it its two windows. The
 * constructor links itself and a newly built view into the model, sets the frame rate and steps
 * per display, resets, and registers a description page. getWindowsList and getMainWindow name the
 * windows, with "ChargeRing" as the main one. setViewLocale sets titles, sizes, icons, number
 * formats, tooltips and label texts on named view elements through translateString, then calls the
 * superclass.
 */
package users.eckerd.coxaj.intro.ChargeRingTrajectory_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * The model's constructor builds this object first and then reads the view back from it, so the
 * view does not exist until this constructor has run.
 */
class ChargeRingTrajectorySimulation extends Simulation {

/**
 * The model's _simulation must be assigned before the view is built; the view is stored into the
 * model's _view as it is set.
 */
public ChargeRingTrajectorySimulation (ChargeRingTrajectory _model, String _name, Frame _frame, URL _codebase, boolean _autoplayFirst) {
  translatorUtil = new TranslatorUtilClass (this);
  videoUtil = new VideoUtilClass ();
  // Only the exact property value "true" marks a run under EJS; a missing property or an exception
  // while reading it gives false.
  try { setUnderEjs ("true".equals (System.getProperty ("osp_ejs"))); } catch (Exception exc) { setUnderEjs (false); }
    setCodebase (_codebase);
    setModel (_model);
    _model._simulation = this;
    setView (_model._view = new ChargeRingTrajectoryView (this, _name, _frame));
  // In applet mode the applet captures the "ChargeRing" window, the same name getMainWindow
  // returns.
  if (_model._isApplet ()) _model._getApplet ().captureWindow (_model, "ChargeRing");
    // The model asks for one step per display and each step advances t by dt. At 20 frames per
    // second with dt 0.05, t grows by about 20 × 0.05 = 1 unit per second of wall time if frames
    // keep pace.
    setFPS (20);
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay ());
  // With _autoplayFirst autoplay is switched off before reset; otherwise reset runs first and
  // autoplay is switched off afterwards. Either way, autoplay ends up disabled.
  if (_autoplayFirst) { setAutoplay(false); reset (); } else { reset (); setAutoplay(false); }
  	// The page reuses the html resource that the model also lists in _getEjsResources.
  	addDescriptionPage ("Charge Ring Trajectory", "users/eckerd/coxaj/intro/ChargeRingTrajectory/ChargeRingTrajectory.html", 563, 383);
}

/**
 * A new list is built on each call, so a caller may change it without affecting later calls.
 */
public List<String> getWindowsList () {
  List<String> windows = new ArrayList<String> ();
  windows.add ("ChargeRing");
  windows.add ("plottingFrame");
  return windows;
}

/**
 * This window's element is also the component that the model's getModelPane returns.
 */
public String getMainWindow () { return "ChargeRing"; }

protected void setViewLocale () {
  getView ().getElement ("ChargeRing")
    .setProperty ("title", translateString ("View.ChargeRing.title", "\"Ring of Charge\""))
    .setProperty ("size", translateString ("View.ChargeRing.size", "\"437,404\""));
  // Elements fetched without a setProperty call get nothing set here.
  getView ().getElement ("drawingPanelCharges");
  getView ().getElement ("chargeRingSet3D");
  getView ().getElement ("vectorField3D");
  getView ().getElement ("testCharge");
  getView ().getElement ("testChargeTrail3D");
  getView ().getElement ("controlPanel");
  getView ().getElement ("buttonsPanel");
  // The play/pause button takes two images, one for each of its on and off states, matching the
  // model's actionOn and actionOff methods.
  getView ().getElement ("playPauseButton")
    .setProperty ("size", translateString ("View.playPauseButton.size", "\"33,24\""))
    .setProperty ("imageOn", translateString ("View.playPauseButton.imageOn", "\"/org/opensourcephysics/resources/controls/images/play.gif\""))
    .setProperty ("imageOff", translateString ("View.playPauseButton.imageOff", "\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
  getView ().getElement ("stepButton")
    .setProperty ("image", translateString ("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""))
    .setProperty ("size", translateString ("View.stepButton.size", "\"33,24\""));
  getView ().getElement ("resetButton")
    .setProperty ("image", translateString ("View.resetButton.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
    .setProperty ("size", translateString ("View.resetButton.size", "\"33,24\""));
  getView ().getElement ("ringPanel");
  getView ().getElement ("ringRadiusSlider")
    .setProperty ("tooltip", translateString ("View.ringRadiusSlider.tooltip", "\"Radius of Ring of Charge\""));
  getView ().getElement ("ringRadiusLabel")
    .setProperty ("text", translateString ("View.ringRadiusLabel.text", "\" R \""));
  // The field shows one decimal place; the model clamps a typed radius to the range 2 to 10 before
  // reinitializing.
  getView ().getElement ("ringRadiusField")
    .setProperty ("format", translateString ("View.ringRadiusField.format", "\"0.0\""))
    .setProperty ("tooltip", translateString ("View.ringRadiusField.tooltip", "\"Radius of ring of charge.\""));
  getView ().getElement ("showFieldPanel");
  getView ().getElement ("showFieldCheckBox")
    .setProperty ("text", translateString ("View.showFieldCheckBox.text", "\"Show Field\""))
    .setProperty ("tooltip", translateString ("View.showFieldCheckBox.tooltip", "\"Show/Hide Electric Field.\""));
  getView ().getElement ("topPanel");
  getView ().getElement ("xPanel");
  getView ().getElement ("xLabel")
    .setProperty ("text", translateString ("View.xLabel.text", "\"x=\""));
  // All six position and velocity fields use the same one-decimal format.
  getView ().getElement ("xField")
    .setProperty ("format", translateString ("View.xField.format", "\"0.0\""));
  getView ().getElement ("vxLabel")
    .setProperty ("text", translateString ("View.vxLabel.text", "\" vx=\""));
  getView ().getElement ("vxField")
    .setProperty ("format", translateString ("View.vxField.format", "\"0.0\""));
  getView ().getElement ("yPanel");
  getView ().getElement ("yLabel")
    .setProperty ("text", translateString ("View.yLabel.text", "\"  y=\""));
  getView ().getElement ("yField")
    .setProperty ("format", translateString ("View.yField.format", "\"0.0\""));
  getView ().getElement ("vyLabel")
    .setProperty ("text", translateString ("View.vyLabel.text", "\" vy=\""));
  getView ().getElement ("vyField")
    .setProperty ("format", translateString ("View.vyField.format", "\"0.0\""));
  getView ().getElement ("zPanel");
  getView ().getElement ("zLabel")
    .setProperty ("text", translateString ("View.zLabel.text", "\" z=\""));
  getView ().getElement ("zField")
    .setProperty ("format", translateString ("View.zField.format", "\"0.0\""));
  getView ().getElement ("vzLabel")
    .setProperty ("text", translateString ("View.vzLabel.text", "\" vz=\""));
  getView ().getElement ("vzField")
    .setProperty ("format", translateString ("View.vzField.format", "\"0.0\""));
  getView ().getElement ("plottingFrame")
    .setProperty ("title", translateString ("View.plottingFrame.title", "\"Data Plot\""))
    .setProperty ("size", translateString ("View.plottingFrame.size", "\"450,300\""));
  getView ().getElement ("plottingPanel")
    .setProperty ("title", translateString ("View.plottingPanel.title", "\"Position and Velocity vs. Time\""))
    .setProperty ("titleX", translateString ("View.plottingPanel.titleX", "\"t (ms)\""))
    .setProperty ("titleY", translateString ("View.plottingPanel.titleY", "\"x(cm), vx (cm/ms)\""));
  // xTrail is the element the model's data tool button opens.
  getView ().getElement ("xTrail");
  getView ().getElement ("vxTrail");
  getView ().getElement ("buttonsPanel2");
  getView ().getElement ("dataToolButton")
    .setProperty ("image", translateString ("View.dataToolButton.image", "\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
  getView ().getElement ("clearButton")
    .setProperty ("image", translateString ("View.clearButton.image", "\"/org/opensourcephysics/resources/controls/images/erase.gif\""));
  // The superclass call comes after every element above has been set.
  super.setViewLocale ();
}

}
