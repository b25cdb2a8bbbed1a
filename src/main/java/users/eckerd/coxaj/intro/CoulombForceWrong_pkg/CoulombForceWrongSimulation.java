/*
 * Wires a CoulombForceWrong model to its view and sets the frame rate and steps per display. It
 * resets the model once with autoplay off and attaches an HTML description page. The view's
 * titles, sizes and tooltips come from setViewLocale, and getWindowsList and getMainWindow each
 * report the single mainFrame window.
 */
package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class CoulombForceWrongSimulation extends Simulation {

  public CoulombForceWrongSimulation(CoulombForceWrong _model,String _windowName,Frame _mainFrame,URL _codeBase,boolean _autoplayFirst) {
  	translatorUtil = new TranslatorUtil();
  	videoUtil = new VideoUtil();
  	try {
  	  // Only the exact string "true" marks an EJS run; a missing property gives false, and an
  	  // exception from the lookup falls through to the catch.
  	  setUnderEjs("true".equals(System.getProperty("osp_ejs")));
  	} catch(Exception exc) { // We are not using a EJS
  	  setUnderEjs(false);
  	}
    setCodebase(_codeBase);
    setModel(_model);
    // The model's _simulation and _view are filled in before reset runs, since calcF, which reads
    // _view for formatting, can be reached from the model's initialization.
    _model._simulation = this;
    CoulombForceWrongView _view = new CoulombForceWrongView(this,_windowName,_mainFrame);
    _model._view = _view;
    setView(_view);
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame"); // Report errors to the model window
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay() );
    // Both branches reset once and leave autoplay off; they differ only in whether autoplay is set
    // before or after the reset.
    if (_autoplayFirst) {
	    setAutoplay(false);
	    reset();				// resets the model;
    }
    else {
    	reset();
	    setAutoplay(false);
    }
    addDescriptionPage("Coulomb Force: What is Wrong?","users/eckerd/coxaj/intro/CoulombForceWrong/CoulombForceWrong.html",563,383);
  }

  @Override
  public List<String> getWindowsList() {
  	List<String> list = new ArrayList<String>();
  	list.add("mainFrame");
  	return list;
  }

  @Override
  public String getMainWindow() { return "mainFrame";  }

  @Override
  protected void setViewLocale() {
  	// Elements fetched without setProperty are only looked up; the others get fixed English
  	// titles, sizes, formats and tooltips, and the superclass version runs last.
  	this.getView().getElement("mainFrame").setProperty("title", "Multiple Charges")
				     	.setProperty("size", "472,533");
  	this.getView().getElement("vectorFieldPlottingPanel").setProperty("title", "What Is Wrong?");
  	this.getView().getElement("fieldVectorsGroup");
  	this.getView().getElement("detectorGroup");
  	this.getView().getElement("backGroundShape");
  	this.getView().getElement("dragShape");
  	this.getView().getElement("textBoxShape");
  	this.getView().getElement("fieldText");
  	this.getView().getElement("shapeSet");
  	this.getView().getElement("arrowSet");
  	this.getView().getElement("textBoxGroup");
  	this.getView().getElement("textBoxSet");
  	this.getView().getElement("textGroup");
  	this.getView().getElement("textSet");
  	this.getView().getElement("controlPanel").setProperty("size", "0,30");
  	this.getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
				     			  .setProperty("tooltip", "Reset.");
  	this.getView().getElement("addChargeButton").setProperty("text", "Add Charge")
					      .setProperty("tooltip", "Add another charge.");
  	this.getView().getElement("chargePanel");
  	this.getView().getElement("sliderControlPanel");
  	this.getView().getElement("chargeSliderLabel").setProperty("text", "  q = ")
						  .setProperty("tooltip", "Charge");
  	this.getView().getElement("chargeSlider").setProperty("tooltip", "Charge");
  	this.getView().getElement("chargeField").setProperty("format", "0.00")
					     .setProperty("tooltip", "Charge.");
  	// The "null" value matches the model's initial colorValue, so setQ leaves qLabel at its
  	// current value instead of picking a color.
  	this.getView().getElement("comboBox").setProperty("value", "null")
				      .setProperty("tooltip", "Choose charge to change using slider.");
  	super.setViewLocale();
  }

}
