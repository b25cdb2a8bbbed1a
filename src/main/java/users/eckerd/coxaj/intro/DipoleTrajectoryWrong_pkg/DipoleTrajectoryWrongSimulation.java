/*
 * Wires a DipoleTrajectoryWrong model to its view and to the EJS Simulation runtime, then supplies
 * the window list and the display texts. The constructor links model, simulation and view to one
 * another, captures the main window when the model runs as an applet, sets the display rate and
 * resets. setViewLocale later pushes titles, sizes, labels, tooltips and button images onto named
 * view elements before handing on to the superclass.
 */
package users.eckerd.coxaj.intro.DipoleTrajectoryWrong_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class DipoleTrajectoryWrongSimulation extends Simulation {
  
  public DipoleTrajectoryWrongSimulation (DipoleTrajectoryWrong _model,String _viewName, Frame _viewFrame, URL _codeBase, boolean _autoplayFirst) {
    translatorUtil = new TranslatorUtil();
    videoUtil      = new VideoUtil();
    // The simulation counts as running under EJS only when the osp_ejs system property is exactly
    // "true". A SecurityException from reading the property falls back to false.
    try { setUnderEjs ("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exc) { setUnderEjs (false); }
    setCodebase (_codeBase);
    setModel (_model);
    _model._simulation = this;
    // The model receives its view in the same statement that registers the view, so both
    // references exist before reset runs below.
    setView (_model._view = new DipoleTrajectoryWrongView (this,_viewName,_viewFrame));
    if (_model._isApplet() ) {
      _model._getApplet().captureWindow(_model, "mainFrame");
      }
    setFPS(20);
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay() );
    // Autoplay ends up off in both branches. The flag only decides whether autoplay is switched
    // off before or after the first reset.
    if (_autoplayFirst) {
      setAutoplay(false);
      reset();
      }
    else {
      reset();
      setAutoplay(false);
      }
    addDescriptionPage("Dipole", "users/eckerd/coxaj/intro/DipoleTrajectoryWrong/DipoleTrajectoryWrong.html", 563, 383);
    }
  @Override
  public List<String> getWindowsList () {
    List<String> list = new ArrayList<String>();
    list.add("mainFrame");
    return list;
    }
  @Override
  public String getMainWindow() { return "mainFrame"; }
  @Override
  protected void setViewLocale(){
    getView().getElement("mainFrame")
      .setProperty ("title", "Dipole Field")
      .setProperty ("size", "472,533");
    getView().getElement("fieldPlottingPanel")
      .setProperty ("title", "What is Wrong?");
    getView().getElement("vectorField2D");
    getView().getElement("dipoleGroup");
    getView().getElement("positiveCharge");
    getView().getElement("negativeCharge");
    getView().getElement("testChargeGroup");
    getView().getElement("testCharge");
    getView().getElement("textBoxShape");
    getView().getElement("collisionText")
      .setProperty ("text", "Collision!");
    getView().getElement("testChargeTrail");
    getView().getElement("controlPanel")
      .setProperty ("size", "0,30");
    getView().getElement("separationControlPanel");
    getView().getElement("separationSliderLabel")
      .setProperty ("text", "  charge separation = ");
    getView().getElement("separationSlider");
    getView().getElement("separationField")
      .setProperty ("format", "0.00")
      .setProperty ("tooltip", "Charge separation.");
    getView().getElement("buttonPanel")
      .setProperty ("size", "120,23");
    getView().getElement("playPauseButton")
      .setProperty ("tooltip", "play/pause simulation")
      .setProperty ("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty ("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton")
      .setProperty ("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty ("tooltip", "Advance simulation one step.");
    getView().getElement("resetButton")
      .setProperty ("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty ("tooltip", "Reset");
    // Runs after all the element texts above are set.
    super.setViewLocale();
    }
  }
