/*
 * Builds the simulation that ties the point-charge model to its view. The constructor links the
 * model and the simulation, creates the view and stores it on the model, then sets a frame rate of
 * 20 and the model's steps per display before the first reset. getWindowsList reports three
 * windows, with mainFrame as the main one. setViewLocale applies titles, sizes, labels and images
 * to named view elements and then defers to the superclass.
 */
package users.eckerd.coxaj.intro.PointChargeWrong_Corrected_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class PointChargeWrong_CorrectedSimulation extends Simulation
{

  public PointChargeWrong_CorrectedSimulation(PointChargeWrong_Corrected _model, String _viewName,Frame _frame,URL _codebase,boolean _autoplayFirst) {
    super();
    translatorUtil = new TranslatorUtil(); //For translators
    videoUtil = new VideoUtil(); //To manage the video for translators
    // If the osp_ejs property is unset, getProperty returns null and equals throws, so the catch
    // records that the run is not under EJS.
    try { setUnderEjs(System.getProperty("osp_ejs").equals("true")); }
    catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model); 
    _model._simulation = this;
    // The view is stored on the model before any reset, because model code such as computeField
    // reads _model._view.
    _model._view = new PointChargeWrong_CorrectedView(this,_viewName,_frame);
    setView(_model._view);
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off; the flag only decides whether it is already off when the
    // first reset runs.
    if(_autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Point Charge?","users/eckerd/coxaj/intro/PointChargeWrong/PointChargeField.html",563,383);
  }//end of constructor

  /**
   * These three names also appear as frame elements configured in setViewLocale.
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("mainFrame");
    list.add("recordDataFrame");
    list.add("hiddenFrame");
    return list;
  }

  public String getMainWindow() { return "mainFrame"; }

  /**
   * Sets the locale for the View
   */
  protected void setViewLocale() {
    // Each element is looked up by name, and setProperty returns the element, so several
    // properties can be chained on one lookup.
    getView().getElement("mainFrame").setProperty("title","Field Vectors").setProperty("size","472,533");
    getView().getElement("vectorFieldPlottingPanel").setProperty("title","What is Wrong? Corrected");
    getView().getElement("fieldVectorsGroup");
    getView().getElement("vectorField2D");
    getView().getElement("detectorGroup");
    getView().getElement("backGroundShape");
    getView().getElement("imageCircle").setProperty("imageFile","./PointChargeWrong/circle.gif");
    getView().getElement("arrow");
    getView().getElement("dragShape");
    getView().getElement("textBoxShape");
    getView().getElement("fieldText");
    getView().getElement("controlPanel").setProperty("size","0,30");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset");
    getView().getElement("chargeControlPanel");
    getView().getElement("chargeSliderLabel").setProperty("text","  q = ");
    getView().getElement("chargeSlider");
    getView().getElement("chargeField").setProperty("format","0.00").setProperty("tooltip","Charge.");
    getView().getElement("recordDataFrame").setProperty("title","Data Table").setProperty("size","240,280");
    getView().getElement("dataTable");
    getView().getElement("buttonPanel");
    getView().getElement("recordDataButton").setProperty("textOff","Record Data");
    getView().getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
    getView().getElement("clearButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif");
    getView().getElement("hiddenFrame").setProperty("title","hiddenFrame").setProperty("size","300,300");
    getView().getElement("plottingPanel").setProperty("title","plottingPanel");
    getView().getElement("xytrail").setProperty("xLabel","x").setProperty("yLabel","y");
    getView().getElement("Etrail").setProperty("xLabel","x").setProperty("yLabel","E");
    // The superclass call comes after the element settings, so its own locale handling runs last.
    super.setViewLocale();
  }

} // end of class PointChargeWrong_CorrectedSimulation
