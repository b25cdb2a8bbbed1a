/*
 * Builds the simulation for the LinearChargeGaussLaw model. The constructor wires the model, this
 * simulation and a new view together, then resets once with autoplay off at 20 frames per second.
 * It reports three windows: mainFrame, the main window with the 3D drawing; recordDataFrame, with
 * the data table; and hiddenFrame, whose plottingPanel holds the rtrail, Qtrail and Etrail trails.
 * The model's recordData fills these trails, and its data tool button opens them. setViewLocale
 * sets titles, sizes, images, tooltips, labels and formats by element name before deferring to the
 * superclass.
 */
package users.eckerd.coxaj.intro.LinearChargeGaussLaw_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * LinearChargeGaussLawSimulation formats and initializes the main Simulation Window 
 * generated from the XML program file
 */
class LinearChargeGaussLawSimulation extends Simulation {

/**
 * Wires the model, simulation and view together before the first reset.
 */
public LinearChargeGaussLawSimulation (LinearChargeGaussLaw _model, String _windowName, Frame _remoteFrame, URL _codebase, boolean _autoplayFirst) {
  translatorUtil = new TranslatorUtil();
  videoUtil = new VideoUtil();
  try {
    // A null or unreadable osp_ejs property leaves the simulation marked as not running under EJS.
    setUnderEjs("true".equals(System.getProperty("osp_ejs")));
  } catch (Exception exc) {
    setUnderEjs(false); 
  }
  setCodebase(_codebase);
  setModel(_model);
  // This is set before the view is constructed, so the model already points here while the view is
  // built.
  _model._simulation = this;
  setView(_model._view = new LinearChargeGaussLawView(this, _windowName, _remoteFrame));
  if (_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame");
  setFPS(20);
  // The model's _getPreferredStepsPerDisplay returns 1, so each redraw follows a single step.
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  // Either branch ends with autoplay off. Only the order relative to reset differs.
  if (_autoplayFirst) {
    setAutoplay(false);
    reset();
  }
  else {
    reset();
    setAutoplay(false);
  }
  addDescriptionPage("LinearChargeGaussLaw", "users/eckerd/coxaj/intro/LinearChargeGaussLaw/LinearChargeGaussLaw.html", 563, 383);
}

public java.util.List<String> getWindowsList() {
  java.util.List<String> _windowList = new java.util.ArrayList<String>();
  _windowList.add("mainFrame");
  _windowList.add("recordDataFrame");
  _windowList.add("hiddenFrame");
  return _windowList;
}

public String getMainWindow() {
  return "mainFrame";
}

protected void setViewLocale () {
  getView().getElement("mainFrame").setProperty("title", "Gaussian Surface").setProperty("size", "388,406");
  getView().getElement("drawingPanel3D");
  getView().getElement("areaText");
  getView().getElement("chargeEnclosedText");
  getView().getElement("linearChargeCylinder");
  getView().getElement("gaussianSurfaceCylinder");
  getView().getElement("handleGroup");
  getView().getElement("handleCylinder");
  getView().getElement("supportCylinder");
  getView().getElement("dragMeText").setProperty("text", "Drag Me");
  getView().getElement("analyticVectorField3D");
  getView().getElement("downHandleGroup");
  getView().getElement("handleCylinder2");
  getView().getElement("supportCylinder2");
  getView().getElement("dragMeText2").setProperty("text", "Drag Me");
  getView().getElement("controlPanel");
  getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip", "Reset simulation.");
  getView().getElement("panel");
  getView().getElement("showFieldCheckBox").setProperty("text", "Show Field");
  getView().getElement("sliderPanel");
  getView().getElement("wireRadiusLabel").setProperty("text", " R = ");
  getView().getElement("wireRadiusSlider");
  // The field shows one decimal place. The model's action for this field clamps rWire to the range
  // 0.1 to 0.7, so typing 0.9 leaves 0.7.
  getView().getElement("wireRadiusField").setProperty("format", "0.0");
  getView().getElement("recordDataFrame").setProperty("title", "Data Table").setProperty("size", "311,280");
  getView().getElement("dataTable");
  getView().getElement("buttonPanel");
  // The model's actionOff handler for this button calls recordData, which fills elecRow and
  // appends one point to each of the three trails.
  getView().getElement("recordDataButton").setProperty("textOff", "Record Data");
  getView().getElement("dataToolButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip", "Data analysis tool.");
  getView().getElement("clearButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip", "Clear data");
  getView().getElement("hiddenFrame").setProperty("title", "hiddenFrame").setProperty("size", "300,300");
  getView().getElement("plottingPanel").setProperty("title", "plottingPanel");
  // The three trails share r as x. Their y labels match what recordData adds: area, q0 and
  // q0/area. For example, q0=5 and area=2 give an Etrail point of 2.5.
  getView().getElement("rtrail").setProperty("xLabel", "r").setProperty("yLabel", "area");
  getView().getElement("Qtrail").setProperty("xLabel", "r").setProperty("yLabel", "q_enclosed");
  getView().getElement("Etrail").setProperty("xLabel", "r").setProperty("yLabel", "q_enc/area");
  super.setViewLocale();
}

} // End of class LinearChargeGaussLawSimulation
