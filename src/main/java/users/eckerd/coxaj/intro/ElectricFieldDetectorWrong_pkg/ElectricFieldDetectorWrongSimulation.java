/*
 * Connects one ElectricFieldDetectorWrong model to its generated view and the run loop. The
 * constructor builds the helper utilities and records whether the run is under the authoring tool.
 * It then attaches the model, builds the view and resets the run with autoplay off. getWindowsList
 * and getMainWindow name the view's windows, and setViewLocale applies titles, sizes, labels and
 * icons to named view elements before the superclass's own locale step.
 */
package users.eckerd.coxaj.intro.ElectricFieldDetectorWrong_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Binds one ElectricFieldDetectorWrong model to its view and the run loop.
 */
class ElectricFieldDetectorWrongSimulation extends Simulation {
  
  public ElectricFieldDetectorWrongSimulation (ElectricFieldDetectorWrong _model,String _viewName, Frame _viewFrame, URL _codeBase, boolean _autoplayFirst) {
    translatorUtil = new TranslatorUtil();
    videoUtil      = new VideoUtil();
    // Under the authoring tool only when osp_ejs is exactly "true"; a property-access failure counts
    // as not under it.
    try { setUnderEjs ("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exc) { setUnderEjs (false); }
    // The codebase and model are stored before the view is built, so the view constructor can
    // reach both through this simulation.
    setCodebase (_codeBase);
    setModel (_model);
    // Set before the view is built, so the back-reference already exists while the view
    // constructor runs.
    _model._simulation = this;
    setView (_model._view = new ElectricFieldDetectorWrongView (this,_viewName,_viewFrame));
    // The capture runs only after the view exists, because it looks up the window named
    // "mainFrame" that the view has just created.
    if (_model._isApplet() ) {
      _model._getApplet().captureWindow(_model, "mainFrame");
      }
    // Twenty frames per second with one model step per frame, since the model's preferred steps
    // per display is 1.
    setFPS(20);
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay() );
    // Both branches end with autoplay off; only whether reset runs before or after that setting
    // differs.
    if (_autoplayFirst) {
      setAutoplay(false);
      reset();
      }
    else {
      reset();
      setAutoplay(false);
      }
    // The description page loads the model's HTML resource into a 563 by 383 window.
    addDescriptionPage("Electric Field Detector", "users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/ElectricFieldDetectorWrong.html", 563, 383);
    }
  @Override
  public List<String> getWindowsList () {
    // Lists the same three window names that the view builds. The first, "mainFrame", is also the
    // name getMainWindow returns.
    List<String> list = new ArrayList<String>();
    list.add("mainFrame");
    list.add("recordDataFrame");
    list.add("hiddenFrame");
    return list;
    }
  @Override
  public String getMainWindow() { return "mainFrame"; }
  @Override
  protected void setViewLocale(){
    getView().getElement("mainFrame")
      .setProperty ("title", "Field Vector")
      .setProperty ("size", "477,510");
    getView().getElement("fieldPlottingPanel")
      .setProperty ("title", "What is Wrong?");
    // A lookup with no property chained after it sets nothing, so these elements keep the values
    // the view gave them.
    getView().getElement("testChargeGroup");
    getView().getElement("testChargeShape");
    getView().getElement("textBoxShape");
    getView().getElement("fieldText");
    getView().getElement("arrowSet");
    getView().getElement("chargeSet");
    getView().getElement("controlPanel")
      .setProperty ("size", "0,30");
    getView().getElement("resetButton")
      .setProperty ("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty ("tooltip", "Reset");
    getView().getElement("chargeControlPanel");
    getView().getElement("chargeSliderLabel")
      .setProperty ("text", "  q = ");
    getView().getElement("chargeSlider");
    getView().getElement("chargeField")
      .setProperty ("format", "0.00")
      .setProperty ("tooltip", "Charge.");
    getView().getElement("addChargeButton")
      .setProperty ("text", "Add Charge");
    getView().getElement("recordDataFrame")
      .setProperty ("title", "Data Table")
      .setProperty ("size", "239,201");
    // Every table column shows one decimal place.
    getView().getElement("dataTable")
      .setProperty ("columnFormat", "0.0")
      .setProperty ("size", "0,0");
    getView().getElement("buttonPanel");
    getView().getElement("recordDataButton")
      .setProperty ("textOff", "Record Data");
    getView().getElement("dataToolButton")
      .setProperty ("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
    getView().getElement("clearButton")
      .setProperty ("image", "/org/opensourcephysics/resources/controls/images/erase.gif");
    getView().getElement("hiddenFrame")
      .setProperty ("title", "hiddenFrame")
      .setProperty ("size", "300,300");
    getView().getElement("plottingPanel")
      .setProperty ("title", "plottingPanel");
    getView().getElement("xytrail")
      .setProperty ("xLabel", "x")
      .setProperty ("yLabel", "y");
    getView().getElement("Etrail")
      .setProperty ("xLabel", "x")
      .setProperty ("yLabel", "E");
    // The superclass step runs last, after every local title, label and size above has been
    // applied.
    super.setViewLocale();
    }
  }
