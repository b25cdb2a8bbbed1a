package users.eckerd.coxaj.intro.TwoChargesDetector_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This class takes care of the simulation specific layers:
 * Views, instantiation of model and views
 */
class TwoChargesDetectorSimulation extends Simulation {

  /**
   * Constructor
   * @param _model TwoChargesDetector
   * @param _windowName String
   * @param _frame Frame
   * @param _URLbase URL
   * @param _autoplayFirst boolean
   */
  public TwoChargesDetectorSimulation (TwoChargesDetector _model, String _windowName, Frame _frame, URL _URLbase, boolean _autoplayFirst) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    try { // test to see if this is launched under EJS
      // Any failure reading the property, not only its absence, is treated as running outside EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
        setUnderEjs(false);
    }
    setCodebase(_URLbase);
    // The model is connected first and receives its simulation reference before the view is built.
    // The view constructor can then reach both.
    setModel(_model);   // This does the connection to the input variables etc
    _model._simulation = this;
    TwoChargesDetectorView _view = new TwoChargesDetectorView(this, _windowName, _frame);
    // _model._view is assigned before setView, so the model holds its view once the simulation
    // does.
    setView(_model._view = _view); // Look at TwoChargesDetectorView to observe the instantiation
    // When embedded in an applet, the main frame is taken into the applet instead of standing as
    // its own window.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame");

    // set user defaults
    setFPS(20); // animation speed
    // The model reports 1, so each display refresh follows one model step.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off. They differ only in whether it is set before or after the
    // first reset.
    if (_autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Electric Multipole", "users/eckerd/coxaj/intro/TwoChargesDetector/TwoChargesDetector.html",563,383);
  }

  @Override
  public List<String> getWindowsList() {
    // These names must match view elements. The main window is also in the list.
    List<String> _windowsList = new ArrayList<String>();
    _windowsList.add("mainFrame");
    _windowsList.add("recordDataFrame");
    _windowsList.add("hiddenFrame");
    return _windowsList;
  }

  @Override
  public String getMainWindow() {
    return "mainFrame";
  }



  /**
   * This method translates the strings in the window:
   * It works either for the EJS view or the Java view.
   */
  @Override
  protected void setViewLocale () {
    // Size strings are "width,height" in pixels.
    getView().getElement("mainFrame").setProperty("title", "Two Charges").setProperty("size", "472,533") ;
    getView().getElement("fieldPlottingPanel").setProperty("title", "What Does Detector Measure?") ;
    // Elements with no translatable text are only fetched, with no property set.
    getView().getElement("vectorField2D") ;
    getView().getElement("detectorGroup") ;
    getView().getElement("backGroundShape") ;
    getView().getElement("dragShape") ;
    getView().getElement("textBoxShape") ;
    getView().getElement("detectorText") ;
    getView().getElement("controlPanel").setProperty("size", "0,30") ;
    getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip", "Reset") ;
    getView().getElement("separationControlPanel") ;
    getView().getElement("separationSliderLabel").setProperty("text", "  charge separation = ") ;
    getView().getElement("separationSlider") ;
    getView().getElement("separationField").setProperty("format", "0.00").setProperty("tooltip", "Charge.") ;
    getView().getElement("recordDataFrame").setProperty("title", "Data Table").setProperty("size", "240,280") ;
    getView().getElement("dataTable") ;
    getView().getElement("buttonPanel") ;
    getView().getElement("recordDataButton").setProperty("textOff", "Record Data") ;
    getView().getElement("dataToolButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif") ;
    getView().getElement("clearButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif") ;
    getView().getElement("hiddenFrame").setProperty("title", "hiddenFrame").setProperty("size", "300,300") ;
    getView().getElement("plottingPanel").setProperty("title", "plottingPanel") ;
    getView().getElement("xyTrail").setProperty("xLabel", "x").setProperty("yLabel", "y") ;
    getView().getElement("outputTrail").setProperty("xLabel", "x").setProperty("yLabel", "E") ;
    // The superclass call comes last, after the local titles and labels are in place.
    super.setViewLocale();
  }

}
