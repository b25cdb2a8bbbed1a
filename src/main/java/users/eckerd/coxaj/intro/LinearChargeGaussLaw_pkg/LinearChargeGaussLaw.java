package users.eckerd.coxaj.intro.LinearChargeGaussLaw_pkg;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;


public class LinearChargeGaussLaw extends Model {

/**
 * The simulation that controls the engine and the view
 */
  public LinearChargeGaussLawSimulation _simulation = null;

/**
 * The view in charge of interacting with the user
 */
  public LinearChargeGaussLawView _view = null;

/**
 * The class that contains the model information
 */
  public LinearChargeGaussLaw _model = this;

/**
 * Get the name of the file containing the program definition
 * @return java.lang.String
 */
  public static String _getEjsModel() {
    return "users/eckerd/coxaj/intro/LinearChargeGaussLaw.xml";
  }

  public static String _getModelDirectory() {
    return "users/eckerd/coxaj/intro/";
  }

/**
 * Return the dimensions of the applet
 * @return java.awt.Dimension
 */
  public static java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(388,429);
  }

/**
 * Get the list of all the resources to include in the applet jar file
 * @return java.util.Set<String>
 */
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> _resources = new java.util.HashSet<String>();
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/coulombForce.jpg");
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/ejsPage.css");
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/gaussianSurface.jpg");
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/LinearChargeGaussLaw.html");
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/testCharge.jpg");
    _resources.add("users/eckerd/coxaj/intro/LinearChargeGaussLaw/LinearChargeGaussLaw.html");
    return _resources;
  }

/**
 * Common part of the initialization for all instances of the model (applet and desktop).
 * @param args java.lang.String[]
 */
  public static void _common_initialization(String[] args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if(args != null) {
      for(int i = 0, n = args.length;i<n; i++) {
        if(args[i].equals("-_lookAndFeel") && i+1<n) {
          // Takes the following argument as the look-and-feel name, and ++i skips it so it is not
          // read again as an option.
          _lookAndFeel = args[++i];
        }
        else if(args[i].equals("-_decorateWindows")) {
          _decorateWindows = true;
        }
        else if(args[i].equals("-_doNotDecorateWindows")) {
          _decorateWindows = false;
        }
      }
    }
    if(_lookAndFeel != null) {
      // The look and feel changes only when one was given, and decoration defaults to true.
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean _underEJS = false;
    try {
      // Here any value of osp_ejs counts, unlike the simulation constructor, which needs exactly
      // "true".
      if(System.getProperty("osp_ejs")!=null) {
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        _underEJS = true;
      }
    } catch (Exception exc) {
      _underEJS = false;
    }
    try {
      // A missing or non-numeric "screen" property throws, and the empty catch keeps the default
      // screen.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(java.lang.Integer.parseInt(System.getProperty("screen")));
    }
    catch (Exception exc) { }
    // On either path the library path ends up as the same directory.
    if(!_underEJS) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }

/**
 * The main method to execute the program as an application
 * @param args java.lang.String[]
 */
  public static void main(String[] args) {
    _common_initialization(args);
    new LinearChargeGaussLaw(args);
  }

/**
 * Get the model as a tool
 * @param args java.lang.String[]
 * @param frame javax.swing.JFrame
 * @return javax.swing.JComponent
 */
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame frame) {
    _common_initialization(args);
    // Passes autoplay true, but the simulation constructor leaves autoplay off either way.
    LinearChargeGaussLaw mainModel = new LinearChargeGaussLaw("mainFrame",frame,null,null,args,true);
    return (javax.swing.JComponent)mainModel._getView().getComponent("mainFrame");
   }

/**
 * Constructor of the class
 */
  public LinearChargeGaussLaw() {
    this(null,null,null,null,null,false);
  }

/**
 * Constructor of the class specifying the arguments
 * @param args java.lang.String[]
 */
  public LinearChargeGaussLaw(java.lang.String[] args) {
    this(null,null,null,null,args,true);
  }

/**
 * The actual constructor.
 * @param _windowName java.lang.String
 * @param _remoteFrame java.awt.Frame
 * @param _codebase java.net.URL
 * @param _applet org.colos.ejs.library.LauncherApplet
 * @param _arguments java.lang.String[]
 * @param _autoplayFirst boolean
 */
  public LinearChargeGaussLaw(String _windowName, Frame _remoteFrame, java.net.URL _codebase, LauncherApplet _applet, java.lang.String[] _arguments, boolean _autoplayFirst) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if(_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor also sets _simulation and _view on this model, then resets it.
    _simulation = new LinearChargeGaussLawSimulation(this,_windowName,_remoteFrame,_codebase,_autoplayFirst);
    _view = (LinearChargeGaussLawView) _simulation.getView();
    // Arguments are processed only after the simulation has been built and reset.
    _simulation.processArguments(_arguments);
  }

/**
 * Get the current view
 * @return org.colos.ejs.library.View
 */
  public org.colos.ejs.library.View _getView() {
    return _view;
  }

/**
 * Get the simulation engine
 * @return org.colos.ejs.library.Simulation
 */
  public org.colos.ejs.library.Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

/**
 * Resets the model to some initial values
 */
  public void _resetModel() {
    // Restores the field defaults. height, xHeight and yHeight are left out here and are set by
    // _initialization1.
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    r = 0.5;
    z = 0.;
    q0 = 5.;
    area = 1.;
    rWire = 0.2;
    xRadius = 0.;
    zHeight = 0.;
    boxSize = 1.2;
    collectData = false;
    // Every reset gives recordData a new 4-slot row: r, area, q0, E.
    elecRow = new double[4];
    showField = true;
  }

/**
 * Initialize the solvers with the model values
 */
  public void _initializeSolvers() {
  }

/**
 * Initialize the model
 */
  public void _initializeModel() {
    // Geometry is computed first, and the solvers are reset after it.
    if(_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

/**
 * Initialize the solvers with the model values
 */
  public void _resetSolvers() {
    _external.resetIC();
  }

/**
 * Solve one step
 */
  public void _stepModel() {
  }

/**
 * Update non-solved values
 */
  public void _updateModel() {
    // Recomputes q0 and area from r and height on every update, unless the page is disabled.
    if(_isEnabled_constraints1) _constraints1();
  }

/**
 * Fix properly the memory at the end
 */
  public void _freeMemory() {
    // After this, elecRow is null, so recordData must not run until the next reset allocates it
    // again.
    elecRow = null;
    java.lang.System.gc();
  }

  // **********************************************************
  // ************* Methods defined *********************
  // **********************************************************

  public String _externalInitCommand(String _cmd) {
    return null;
  }
  public void _externalSetValues(boolean _firstCall,org.colos.ejs.library.external.ExternalApp _app) {
  }
  public void _externalGetValues(boolean _firstCall,org.colos.ejs.library.external.ExternalApp _app) {
  }

  // **********************************************************
  // ******* Simple declaration of variables (associated with the GUI)
  // **********************************************************

private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);
public double r = 0.5;
public double z = 0.;
public double q0 = 5.;
public double area = 1.;
public double rWire = 0.2;
public double height;
public double xRadius = 0.;
public double xHeight;
public double yHeight;
public double zHeight = 0.;
public double boxSize = 1.2;
public boolean collectData = false;
public double[] elecRow;
public boolean showField = true;

  // Use the full data tool for data analysis
static {
  org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
}
private boolean _isEnabled_initialization1 = true;
private boolean _isEnabled_constraints1 = true;

/**
 * Sets if the code in an page should be executed during initialize or evolve
 * @param _pageName java.lang.String
 * @param _enable boolean
 */
  public void _setPageEnabled(String _pageName, boolean _enable) {
       boolean _found = false;
       if("Init Page".equals(_pageName)) {
         // Page names must match exactly. An unknown name only prints a warning and changes
         // nothing.
         _found = true;
         _isEnabled_initialization1 = _enable;
       }
       if("FixRel Page".equals(_pageName)) {
         _found = true;
         _isEnabled_constraints1 = _enable;
       }
       if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

/**
 * Method that has to do with setEnabled of "Init Page" in the model
 */
  public void _initialization1() {
    // Places the surface 0.4 outside the wire. With rWire 0.2, r starts at 0.6.
    r = rWire + 0.4;
    q0 = 5.;
    z = 0.;
    xRadius = 0.;
    xHeight = r;
    yHeight = 0.;
    zHeight = -1.;
    // Height is twice the distance from the handle down to z = -0.4. For zHeight -1 this gives
    // -(-0.6)*2 = 1.2.
    height = -(zHeight+0.4)*2.;
  }

/**
 * Method that has to do with setEnabled of "FixRel Page" in the model
 */
  public void _constraints1() {
    // The absolute value keeps height non-negative once the handle is dragged above -0.4. For
    // zHeight 0, the raw value -0.8 becomes 0.8.
    height = java.lang.Math.abs(height);
    // When r equals rWire, the else branch gives a factor of 1, so q0 is continuous at the wire
    // surface.
    if(r>rWire) {
      // Outside the wire the enclosed charge grows only with height. With height 1.2, q0 is 6.
      q0 = 5.*height;
    }
    else {
      // Inside the wire, q0 scales with (r/rWire)^3. For r 0.1, rWire 0.2 and height 1.2, q0 is
      // 0.125*5*1.2 = 0.75. rWire must be non-zero.
      q0 = 5.*Math.abs(r*r*r/(rWire*rWire*rWire))*height;  // charge enclosed by gaussian surface
    }
    // With r 0.6 and height 1.2, area is 2π*0.72 ≈ 4.52.
    area = 2.*Math.PI*r*height; // only taking the side area into account
  }

/**
 * Uses r, area and q0 as the last _constraints1 left them. collectData is held false while the row
 * and trails are written.
 */
public void recordData() {
collectData = false;
elecRow[0] = r; // append row of data to arrays
elecRow[1] = area;
elecRow[2] = q0;
// Double division never throws. A zero area gives Infinity or NaN. With q0 6 and area 4.52, E ≈
// 1.33.
double Efield = q0/area;
elecRow[3] = Efield;
// All three trails use r as the x value, matching the plot labels.
_view.rtrail.addPoint(r,area); // add new data point to trail pads
_view.Qtrail.addPoint(r, q0);
_view.Etrail.addPoint(r, Efield);
collectData = true;
}


//------------------ EJS Compiled Methods ------------------//
  public double _method_for_areaText_y() {
    return rWire+0.2;
  }

  public double _method_for_areaText_z() {
    return z+1.;
  }

  public String _method_for_areaText_text() {
    return "Area="+_format(area,"0.00");
  }

  public double _method_for_chargeEnclosedText_y() {
    return rWire+0.2;
  }

  public double _method_for_chargeEnclosedText_z() {
    return z+0.8;
  }

  public String _method_for_chargeEnclosedText_text() {
    return "Q_enclosed="+_format(q0,"0.00");
  }

  public double _method_for_linearChargeCylinder_sizeX() {
    return 2.*rWire;
  }

  public double _method_for_linearChargeCylinder_sizeY() {
    return 2.*rWire;
  }

  public double _method_for_gaussianSurfaceCylinder_sizeX() {
    // The surface cylinder size is a diameter, so twice the radius r.
    return 2.*r; // depends directly on the val of r
  }

  public double _method_for_gaussianSurfaceCylinder_sizeY() {
    return 2.*r;
  }

  public void _method_for_handleCylinder_dragAction() {
    r = Math.abs(r); // a handle dragged past the axis gives the same radius
    xRadius = 0.; // make handle move vertically only
    xHeight = r; // make radius and xpos agree
  }

  public double _method_for_supportCylinder_y() {
    return r-0.2;
  }

  public double _method_for_dragMeText_y() {
    return r+0.2;
  }

  public double _method_for_dragMeText_z() {
    return z-0.2;
  }

  public double _method_for_analyticVectorField3D_minimumX() {
    return -boxSize;
  }

  public double _method_for_analyticVectorField3D_minimumY() {
    return -boxSize;
  }

  public double _method_for_analyticVectorField3D_minimumZ() {
    return z-1.;
  }

  public double _method_for_analyticVectorField3D_maximumZ() {
    return z+1.;
  }

  public void _method_for_handleCylinder2_dragAction() {
    xHeight = r; // make xpos and radius agree
    yHeight = 0.; // make handle move vertically in 2D
    // Same height formula as _initialization1, so dragging the lower handle updates height at
    // once.
    height = -(zHeight+0.4)*2.;
  }

  public double _method_for_supportCylinder2_z() {
    return zHeight+0.2;
  }

  public double _method_for_dragMeText2_x() {
    return xHeight+0.1;
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_wireRadiusSlider_action() {
    // Re-runs initialization, which moves r back to rWire+0.4 and zHeight back to -1 and discards
    // any drag.
    _initialize();
    }
  public void _method_for_wireRadiusField_action() {
    // Clamps rWire to [0.1, 0.7], so 0.9 becomes 0.7 and 0.05 becomes 0.1. This keeps the divisor
    // in _constraints1 non-zero.
    rWire = java.lang.Math.min(rWire, 0.7);
    rWire = java.lang.Math.max(rWire,0.1);
  }

  public java.lang.String[] _method_for_dataTable_columnNames() {
    return new String[] {"#", "r", "Surface A", "Q enclosed", "Q_enc/area"};
  }

  public void _method_for_recordDataButton_actionOff() {
    // A row is recorded when the button is clicked in its off state.
    recordData();
    }
  public void _method_for_dataToolButton_action() {
    _tools.showDataTool(_view.rtrail,_view.Qtrail,_view.Etrail);
  }

  public void _method_for_clearButton_action() {
    _view.clearData();
  }

}
