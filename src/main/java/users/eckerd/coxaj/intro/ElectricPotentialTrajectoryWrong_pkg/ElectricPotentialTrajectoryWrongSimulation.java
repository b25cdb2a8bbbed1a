/*
 * Builds the simulation for the electric potential trajectory model. The constructor creates
 * translation and video helpers and reads the osp_ejs system property to decide whether it runs
 * under EJS. It then links itself, the model and a newly built view, and resets once with autoplay
 * off. It reports two windows, mainFrame (also the main window) and plotFrame. setViewLocale sets
 * the titles, sizes, images, labels and number formats of view elements by name, then hands over
 * to the superclass.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * ElectricPotentialTrajectoryWrongSimulation formats and initializes the main Simulation Window
 */
class ElectricPotentialTrajectoryWrongSimulation extends Simulation {

public ElectricPotentialTrajectoryWrongSimulation (ElectricPotentialTrajectoryWrong _model, String _windowName, Frame _remoteFrame, URL _codebase, boolean _autoplayFirst) {
  translatorUtil = new TranslatorUtil();
  videoUtil = new VideoUtilClass();
  try {
    // A missing property gives null, which "true".equals treats as false. If reading the property
    // throws, for example a SecurityException, the catch also falls back to false.
    setUnderEjs("true".equals(System.getProperty("osp_ejs")));
  } catch (Exception exc) {
    setUnderEjs(false); 
  }
  setCodebase(_codebase);
  setModel(_model);
  // The model gets its back-reference to this simulation before the view is constructed, so the
  // reference is already in place while the view is built.
  _model._simulation = this;
  // One expression stores the new view in the model's _view field and also registers it with the
  // simulation.
  setView(_model._view = new ElectricPotentialTrajectoryWrongView(this, _windowName, _remoteFrame));
  // mainFrame is captured by the applet only when the model runs as an applet.
  if (_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame");
  setFPS(25);
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  // Both branches leave autoplay off. They differ only in whether it is turned off before or after
  // the first reset.
  if (_autoplayFirst) {
    setAutoplay(false);
    reset();
  }
  else {
    reset();
    setAutoplay(false);
  }
  // Both HTML description pages are added with the same pair of numbers, 563 and 383.
  addDescriptionPage("Electric Potential Trajectory Wrong", "users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ElectricPotentialTrajectoryWrong.html", 563, 383);
  addDescriptionPage("Scalar Field Gradient", "users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ScalarFieldGradient.html", 563, 383);
}

public java.util.List<String> getWindowsList() {
  java.util.List<String> _windowList = new java.util.ArrayList<String>();
  _windowList.add("mainFrame");
  _windowList.add("plotFrame");
  return _windowList;
}

public String getMainWindow() {
  return "mainFrame";
}

protected void setViewLocale () {
  getView().getElement("mainFrame").setProperty("title", "Scalar Field and Gradient").setProperty("size", "507,519");
  getView().getElement("scalarFieldPlottingPanel").setProperty("title", "What is Wrong?").setProperty("titleX", "x").setProperty("titleY", "y");
  getView().getElement("scalarField");
  getView().getElement("vectorField");
  getView().getElement("chargeTrail");
  getView().getElement("chargeGroup");
  getView().getElement("shape");
  getView().getElement("collisionTextBox");
  getView().getElement("collisionText").setProperty("text", "Collision");
  getView().getElement("lowerPanel");
  getView().getElement("controlPanel").setProperty("size", "120,25");
  // The play/pause button uses play.gif as its on image and pause.gif as its off image.
  getView().getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
  getView().getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif");
  getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
  getView().getElement("energyPlotCheckBox").setProperty("text", "show energy");
  getView().getElement("varPanel");
  getView().getElement("xPanel");
  // The "0.0" pattern shows one digit after the decimal point. The y, vx and vy fields below use
  // the same pattern.
  getView().getElement("xField").setProperty("format", "0.0");
  getView().getElement("xLabel").setProperty("text", " x= ");
  getView().getElement("yPanel");
  getView().getElement("yField").setProperty("format", "0.0");
  getView().getElement("yLabel").setProperty("text", " y= ");
  getView().getElement("vxPanel");
  getView().getElement("vxField").setProperty("format", "0.0");
  getView().getElement("vxLabel").setProperty("text", " vx= ");
  getView().getElement("vyPanel");
  getView().getElement("vyField").setProperty("format", "0.0");
  getView().getElement("vyLabel").setProperty("text", " vy= ");
  getView().getElement("topPanel");
  getView().getElement("showEFieldBox").setProperty("text", "show E field");
  getView().getElement("fPanel");
  getView().getElement("fLabel").setProperty("text", "  U(x,y) = ");
  // The initial potential text is -1 over the distance from the origin. At x=3, y=4 it evaluates
  // to -1/5 = -0.2.
  getView().getElement("function").setProperty("value", "-1/(x*x+y*y)^(0.5)");
  getView().getElement("plotFrame").setProperty("title", "Energy Plot").setProperty("size", "490,310");
  getView().getElement("buttonPanel");
  getView().getElement("dataToolButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
  getView().getElement("clearDataButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif");
  // The axis titles t against KE, PE match the labels given to the KETrail and PETrail elements
  // just below.
  getView().getElement("energyPlottingPanel").setProperty("title", "Energy vs Time").setProperty("titleX", "t").setProperty("titleY", "KE, PE");
  getView().getElement("KETrail").setProperty("xLabel", "t").setProperty("yLabel", "KE");
  getView().getElement("PETrail").setProperty("xLabel", "t").setProperty("yLabel", "PE");
  // The superclass version runs only after every element above has received its properties.
  super.setViewLocale();
}

} // End of class ElectricPotentialTrajectoryWrongSimulation
