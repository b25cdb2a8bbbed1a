/*
 * Builds the simulation that ties the model to its view. The constructor wires them together,
 * creates the view, captures the main window for an applet, sets timing, resets, and registers two
 * description pages. It also names the three windows and picks the main one. setViewLocale pushes
 * translatable titles, sizes, labels and tooltips into the view elements before delegating to the
 * superclass.
 */
package users.eckerd.coxaj.intro.ElectricFieldPotential_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** The ElectricFieldPotentialSimulation class defines the simulation (not the model or the view) */

class ElectricFieldPotentialSimulation extends Simulation {
    
  public ElectricFieldPotentialSimulation (ElectricFieldPotential _model, String _windowName, Frame _theFrame, URL _theURL, boolean _autoplayFirst) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try { 
      // If reading the property throws, for example a SecurityException, the simulation is treated
      // as not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
    } catch (Exception _theException) { setUnderEjs(false); }
    setCodebase(_theURL);
    setModel(_model);
    // Set before the view is built and reset runs, so the model already refers to this simulation
    // during both.
    _model._simulation = this;
    _model._view = new ElectricFieldPotentialView(this,_windowName,_theFrame);
    setView(_model._view);
    // Only applets capture the window, under the same name that getMainWindow returns.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Potential_Contour");
    setFPS(20);
    // Uses the model's value of one step per display.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off; they differ only in whether autoplay is cleared before
    // or after the reset.
    if (_autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false); 
    }
    // Both pages open at 563 by 383.
    addDescriptionPage("Electric Field Potential","users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotential.html",563,383);
    addDescriptionPage("Electric Field Potential Lab","users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotentialLab.html",563,383);
  }
  @Override
  public List<String> getWindowsList() { // List of window names
    // Each name must match a window element in the view.
    List<String> windowsList = new ArrayList<String>(); 
    windowsList.add("Potential_Contour");
    windowsList.add("LinearCharge");
    windowsList.add("PointCharge");
    return windowsList;
  }
  @Override
  public String getMainWindow() { return "Potential_Contour"; }

  @Override
  protected void setViewLocale() { // Set the translation strings
    // translateString takes a key and a default. The defaults are quoted literals.
    getView().getElement("Potential_Contour")
          .setProperty("title",translateString("View.Potential_Contour.title","\"Equipotential Plot\""))
          .setProperty("size",translateString("View.Potential_Contour.size","\"339,389\""));
    getView().getElement("sliderPanel");
    getView().getElement("z")
          .setProperty("text",translateString("View.z.text","\" z \""));
    getView().getElement("slider");
    getView().getElement("field")
          .setProperty("format",translateString("View.field.format","\"+0.0\""));
    getView().getElement("drawingPanel");
    getView().getElement("cylinderContour");
    getView().getElement("sphereContour");
    getView().getElement("controlPanel");
    getView().getElement("radioPanel");
    getView().getElement("Point_Charge")
          .setProperty("text",translateString("View.Point_Charge.text","\"Sphere\""))
          .setProperty("tooltip",translateString("View.Point_Charge.tooltip","\"Spherical charge distribution.\""));
    getView().getElement("Line_Charge")
          .setProperty("text",translateString("View.Line_Charge.text","\"Line\""))
          .setProperty("tooltip",translateString("View.Line_Charge.tooltip","\"Line charge distribution\""));
    getView().getElement("resetButton")
          .setProperty("image",translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
    getView().getElement("LinearCharge")
          .setProperty("title",translateString("View.LinearCharge.title","\"Linear Charge\""))
          .setProperty("size",translateString("View.LinearCharge.size","\"300,300\""));
    getView().getElement("drawingPanelCylinder");
    getView().getElement("planePotentialCylinder");
    getView().getElement("EFieldVectorCylinder");
    getView().getElement("cylinder");
    getView().getElement("TestCharge");
    getView().getElement("particle3D");
    getView().getElement("text3D");
    getView().getElement("arrow3D");
    getView().getElement("outerCylinder");
    getView().getElement("PointCharge")
          .setProperty("title",translateString("View.PointCharge.title","\"PointCharge\""))
          .setProperty("size",translateString("View.PointCharge.size","\"300,300\""));
    getView().getElement("drawingPanelSphere");
    getView().getElement("planePotentialSphere");
    getView().getElement("EFieldVectorSphere");
    getView().getElement("sphere");
    getView().getElement("TestCharge2");
    getView().getElement("particle3D2");
    getView().getElement("text3D2");
    getView().getElement("arrow3D2");
    getView().getElement("outerSphere");
    super.setViewLocale();
  }
}
