/*
 * Connects a PointChargeWrong model to a new PointChargeWrongView inside the Ejs Simulation
 * framework. It also names the three windows the simulation manages and sets display properties on
 * named view elements. The constructor links model and simulation in both directions, builds and
 * registers the view, and captures the main window when the model runs as an applet. It then sets
 * the frame rate and steps per display, resets, and adds a description page. setViewLocale pushes
 * titles, sizes, labels, images and formats onto view elements, then defers to the superclass.
 */
package users.eckerd.coxaj.intro.PointChargeWrong_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

//
//    Ejs Open Source PointChargeWrongSimulation
//
class PointChargeWrongSimulation extends Simulation {

  public PointChargeWrongSimulation (PointChargeWrong _model, String _windowName, Frame _frame, URL _codeBase, boolean _autoplayFirst) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    // Only the exact string "true" in the osp_ejs system property turns Ejs mode on. A missing
    // value gives false, and a property lookup that throws also falls back to false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception exc) { setUnderEjs(false); }				
   	setCodebase (_codeBase);
    setModel (_model);
    // The model gets its simulation reference before the view is constructed, so the model already
    // points back here while the view is being built.
    _model._simulation = this;
    PointChargeWrongView _view = new PointChargeWrongView(this,_windowName,_frame);
    _model._view = _view;
    
    setView (_view);
    if (_model._isApplet()) 
      _model._getApplet().captureWindow (_model, "mainFrame");
    setFPS (20);
    // Steps per display come from the model, while the frame rate is fixed at 20.
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off and run one reset. They differ only in whether the autoplay
    // flag is cleared before reset runs or after it.
    if (_autoplayFirst) {					
      setAutoplay (false);
      reset();
    } 
    else {					
      reset ();
      setAutoplay (false);
    }
    addDescriptionPage("Point Charge?", "users/eckerd/coxaj/intro/PointChargeWrong/PointChargeField.html", 563, 383);
  }

  /**
   * These names match the frame elements configured in setViewLocale, and "mainFrame" is also the
   * name returned by getMainWindow and captured for applets.
   */
  public List<String> getWindowsList () {
  	List<String> windows = new ArrayList<String>();
    windows.add ("mainFrame");
    windows.add ("recordDataFrame");
    windows.add ("hiddenFrame");
    return windows;
  }

  public String getMainWindow () { return "mainFrame"; }

  /**
   * Size values are "width,height" strings. Elements fetched without a setProperty call get no
   * property changes here.
   */
  protected void setViewLocale () {  	

// Frame mainFrame
    getView().getElement ("mainFrame").setProperty ("title", "Field Vectors").setProperty ("size", "472,533");
// Panel vectorFieldPlottingPanel
    getView().getElement ("vectorFieldPlottingPanel").setProperty ("title", "What is Wrong?");
// Group fieldVectorsGroup
    getView().getElement ("fieldVectorsGroup");
// Element vectorField2D
    getView().getElement ("vectorField2D");
// Group detectorGroup
    getView().getElement ("detectorGroup");
// Element backGroundShape
    getView().getElement ("backGroundShape");
// Element imageCircle
    getView().getElement ("imageCircle").setProperty ("imageFile", "./PointChargeWrong/circle.gif");
// Element arrow
    getView().getElement ("arrow");
// Element dragShape
    getView().getElement ("dragShape");
// Element textBoxShape
    getView().getElement ("textBoxShape");
// Element fieldText
    getView().getElement ("fieldText");
// Panel controlPanel
    getView().getElement ("controlPanel").setProperty ("size", "0,30");
// Button resetButton
    getView().getElement ("resetButton").setProperty ("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty ("tooltip", "Reset");
// Panel chargeControlPanel
    getView().getElement ("chargeControlPanel");
// Label chargeSliderLabel
    getView().getElement ("chargeSliderLabel").setProperty ("text", "  q = ");
// Slider chargeSlider
    getView().getElement ("chargeSlider");
// TextField chargeField
    getView().getElement ("chargeField").setProperty ("format", "0.00").setProperty ("tooltip", "Charge.");
// Frame recordDataFrame
    getView().getElement ("recordDataFrame").setProperty ("title", "Data Table").setProperty ("size", "240,280");
// Element dataTable
    getView().getElement ("dataTable");
// Panel buttonPanel
    getView().getElement ("buttonPanel");
// Button recordDataButton
    getView().getElement ("recordDataButton").setProperty ("textOff", "Record Data");
// Button dataToolButton
    getView().getElement ("dataToolButton").setProperty ("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
// Button clearButton
    getView().getElement ("clearButton").setProperty ("image", "/org/opensourcephysics/resources/controls/images/erase.gif");
// Frame hiddenFrame
    getView().getElement ("hiddenFrame").setProperty ("title", "hiddenFrame").setProperty ("size", "300,300");
// Panel plottingPanel
    getView().getElement ("plottingPanel").setProperty ("title", "plottingPanel");
// Trail xytrail
    getView().getElement ("xytrail").setProperty ("xLabel", "x").setProperty ("yLabel", "y");
// Trail Etrail
    getView().getElement ("Etrail").setProperty ("xLabel", "x").setProperty ("yLabel", "E");
    // The superclass call comes last, after every element property above has been set.
    super.setViewLocale();
  }
}
