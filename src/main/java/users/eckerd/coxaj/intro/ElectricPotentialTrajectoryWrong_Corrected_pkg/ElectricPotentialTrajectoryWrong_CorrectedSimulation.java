/*
 * Sets up the simulation for this model and gives its view the labels and default settings it
 * shows. The constructor links the model and simulation to each other, builds the view, captures
 * the main window when running as an applet, sets pacing, resets, and registers two description
 * pages. getWindowsList and getMainWindow name the frames, and those names must match the element
 * names that setViewLocale looks up. setViewLocale writes titles, sizes, labels, images, number
 * formats and the default field expression onto named view elements, and only then calls the
 * superclass version.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_Corrected_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A Simulation object for a EJS Model
 */


class ElectricPotentialTrajectoryWrong_CorrectedSimulation extends Simulation {
  /**
   * Creator of the Simulation class
   */
  public ElectricPotentialTrajectoryWrong_CorrectedSimulation (ElectricPotentialTrajectoryWrong_Corrected _model, String _viewName, Frame _frame, java.net.URL _codebase, boolean _autoplayFirst) {
		    translatorUtil = new TranslatorUtil();
		    videoUtil = new VideoUtilClass();
		    // Comparing the literal with "true" gives false when the property is absent (null).
		    // The catch also falls back to false if reading the property throws, for example under
		    // a security manager.
		    try { setUnderEjs (("true".equals (System.getProperty("osp_ejs")))); }
		    catch (Exception _exc) { setUnderEjs (false); }
		    setCodebase ( _codebase );
		    // Set model
		    setModel (_model);
		    // The model's back-reference to this simulation is set before the view is built, and
		    // the view constructor is given this simulation.
		    _model._simulation  = this;
		    // Set view
		    setView (_model._view = new ElectricPotentialTrajectoryWrong_CorrectedView(this,_viewName,_frame));
		    // Only in applet mode is the element named "mainFrame" captured, so that name must
		    // stay in step with the view.
		    if ( _model._isApplet  ()) _model._getApplet ().captureWindow(_model,"mainFrame");
		// Animation is paced at 25 frames per second.
		setFPS(25);
			// The model decides how many steps run between screen updates.
			setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
			// Both branches leave autoplay off and call reset once. Only the order differs, so
			// reset sees autoplay already off only when _autoplayFirst is true.
			if (_autoplayFirst) { setAutoplay(false); reset(); }
			else { reset(); setAutoplay(false); }
			addDescriptionPage("Electric Potential Trajectory Wrong","users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ElectricPotentialTrajectoryWrong.html",563,383);
			addDescriptionPage("Scalar Field Gradient","users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ScalarFieldGradient.html",563,383);
		}

@Override
public List<String> getWindowsList() {
    // Both names here must match view elements: "mainFrame" and "plotFrame" are both configured in
    // setViewLocale.
    List<String> list = new ArrayList<String>();
    list.add("mainFrame");
    list.add("plotFrame");
    return list;
  }

  @Override
  public String getMainWindow() {
    // This is the same name as the first entry of getWindowsList.
    return "mainFrame";
  }
		
  @Override
  protected void setViewLocale() {
		// Sizes are given as a "width,height" string, here 507 by 519.
		getView().getElement("mainFrame")
			.setProperty("title","Scalar Field and Gradient")
			.setProperty("size","507,519")
			;
				getView().getElement("scalarFieldPlottingPanel")
			.setProperty("title","What is Wrong? Corrected")
			.setProperty("titleX","x")
			.setProperty("titleY","y")
			;
					getView().getElement("scalarField")
			;
						getView().getElement("vectorField")
			;
						getView().getElement("chargeTrail")
			;
						getView().getElement("chargeGroup")
			;
						getView().getElement("shape")
			;
				getView().getElement("collisionTextBox")
			;
				getView().getElement("collisionText")
			.setProperty("text","Collision")
			;
			getView().getElement("lowerPanel")
		;
				getView().getElement("controlPanel")
			.setProperty("size","120,25")
			;
					getView().getElement("playPauseButton")
			.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
			;
					getView().getElement("stepButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
			;
					getView().getElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			;
					getView().getElement("energyPlotCheckBox")
			.setProperty("text","show energy")
			;
				getView().getElement("varPanel")
		;
					getView().getElement("xPanel")
						;
						// The "0.0" pattern shows one decimal place, so a position of 2.34 appears
						// as 2.3. The same pattern is used for y, vx and vy.
						getView().getElement("xField")
				.setProperty("format","0.0")
				;
				getView().getElement("xLabel")
				.setProperty("text"," x= ")
			;
					getView().getElement("yPanel")
						;
						getView().getElement("yField")
				.setProperty("format","0.0")
				;
				getView().getElement("yLabel")
				.setProperty("text"," y= ")
			;
					getView().getElement("vxPanel")
						;
						getView().getElement("vxField")
				.setProperty("format","0.0")
				;
				getView().getElement("vxLabel")
				.setProperty("text"," vx= ")
			;
					getView().getElement("vyPanel")
						;
						getView().getElement("vyField")
				.setProperty("format","0.0")
				;
				getView().getElement("vyLabel")
				.setProperty("text"," vy= ")
			;
				getView().getElement("topPanel")
		;
					getView().getElement("showEFieldBox")
			.setProperty("text","show E field")
			;
					getView().getElement("fPanel")
						;
						getView().getElement("fLabel")
				.setProperty("text","  U(x,y) = ")
				;
						// The default expression is minus one over the distance from the origin.
						// At x=3 and y=4 the distance is 5, so U is -0.2.
						getView().getElement("function")
				.setProperty("value","-1/(x*x+y*y)^(0.5)")
				;
					// This is the second window listed by getWindowsList, and it holds the energy
					// plot.
					getView().getElement("plotFrame")
			.setProperty("title","Energy Plot")
			.setProperty("size","490,310")
			;
				getView().getElement("buttonPanel")
		;
					getView().getElement("dataToolButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
			;
					getView().getElement("clearDataButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
			;
				getView().getElement("energyPlottingPanel")
			.setProperty("title","Energy vs Time")
			.setProperty("titleX","t")
			.setProperty("titleY","KE, PE")
			;
						// The kinetic and potential energy trails share the time axis, t.
						getView().getElement("KETrail")
			.setProperty("xLabel","t")
			.setProperty("yLabel","KE")
			;
						getView().getElement("PETrail")
			.setProperty("xLabel","t")
			.setProperty("yLabel","PE")
			;
		// The superclass runs after all element properties above have been set.
		super.setViewLocale();
	}
}
