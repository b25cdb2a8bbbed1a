package users.eckerd.coxaj.intro.PointChargeWrong_Corrected_pkg;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.JComponent;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Electric field of a single point charge q at the origin, sampled on an nx by ny grid and at a
 * draggable detector point.
 */
public class PointChargeWrong_Corrected extends org.colos.ejs.library.Model
{
  // Declaration of the model variables accessible from other objects (it is made public)
  public double q = 1.0;
  public double size = 1.0;
  /**
   * Field initializers run in textual order, so size is already 1.0 here and the bounds start at
   * -1.0 and 1.0.
   */
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public int nx = 20;
  public int ny = 20;
  public double[][] xField;
  public double[][] yField;
  public double[][] elecField;
  public String fieldValue = "0";
  public double xDetector = 0.5;
  public double yDetector = 0.0;
  public double xSizeArrow = 1.0;
  public double ySizeArrow = 0.0;
  public boolean collectData = false;
  public double[] magRow;
// Access to the simulation and to the view
  public PointChargeWrong_CorrectedSimulation _simulation = null;
  public PointChargeWrong_CorrectedView _view = null;
  public PointChargeWrong_Corrected _model = this; // An alias 
  public static String _getEjsModel() { return "users/eckerd/coxaj/intro/PointChargeWrong_Corrected.xml"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(472,556); }
  public static java.util.Set<String> _getEjsResources(){
    java.util.Set<String> resources = new java.util.HashSet<String>();
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/circle.gif");
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/ejsPage.css");
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/pointCharge.jpg");
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/PointChargeField.html");
    // The set drops the repeated paths, so each resource is listed once.
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/PointChargeField.html");
    resources.add("users/eckerd/coxaj/intro/PointChargeWrong/circle.gif");
    return resources;
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // ---- Tools and main ----

  static { ToolForData.setTool(new ToolForDataFull()); }
  
  public static void _common_initialization(String[] args) {
    String _look_and_feel = null;
    boolean _decorate_windows = true;
    if(args!=null)
      for(int i=0; i < args.length; i++) {
        if(args[i].equals("-_lookAndFeel") && i+1<args.length)
          _look_and_feel = args[++i];
        else if(args[i].equals("-_decorateWindows"))
          _decorate_windows = true;
        else if(args[i].equals("-_doNotDecorateWindows"))
          _decorate_windows = false;
      }
    if(_look_and_feel!=null) OSPRuntime.setLookAndFeel(_decorate_windows,_look_and_feel );
    ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean under_ejs = false;
    try {
      // The library path is set to the same value whether or not the property exists; under_ejs
      // only records that the property is present.
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        under_ejs = true;
      }
    } catch(Exception exc) { under_ejs = false; }
    // A missing or non-numeric "screen" property throws, and the default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) { }
    if(!under_ejs) Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }

  /** 
   * Main method to run as an application
   * @param args String[]
   */
  public static void main(String[] args) {
    _common_initialization(args);
    new PointChargeWrong_Corrected(args);
  }
  
  public static JComponent getModelPane(String[] args, javax.swing.JFrame controlFrame) {
    _common_initialization(args);
    LauncherApplet fakeApplet = null;
    // Runs with a null applet, autoplay switched off first, and hands back the main window's
    // component so it can be embedded elsewhere.
    PointChargeWrong_Corrected theModel = new PointChargeWrong_Corrected("mainFrame",controlFrame,null,fakeApplet,args,true);
    return (JComponent) theModel._getView().getComponent("mainFrame");
  }

  /**
   * Constructor for the model that assumes a simulation and a view.
   */
  public PointChargeWrong_Corrected() {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructor for the model assuming a simulation, a view, and that
   * it may be run as an application.
   */
  public PointChargeWrong_Corrected(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Constructor.
   * @param _viewName the name of the window that will serve as view,
   * @param _frame the parent (if any) for this model and view
   * @param _url the url location
   * @param _applet the applet that launches this (null if none)
   * @param _arguments the command arguments (null if none)
   * @param _autoplayFirst whether autoplay is switched off before the first reset (it ends off either way)
   */
  public PointChargeWrong_Corrected(String _viewName,java.awt.Frame _frame,java.net.URL _url,LauncherApplet _applet,String[] _arguments,boolean _autoplayFirst) {
    // Records the arguments and the applet
    __theArguments = _arguments;
    __theApplet = _applet;
    // Just in case, force the decimal separator
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if(numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // The simulation constructor builds the view and resets the model, so the fields exist before
    // the arguments are applied.
    _simulation = new PointChargeWrong_CorrectedSimulation(this,_viewName,_frame,_url,_autoplayFirst);
    _view = (PointChargeWrong_CorrectedView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  /**
   * Gets the view
   * @return the view
   */
  public View _getView() {
    return _view;
  }

  /**
   * Gets the simulation for this model and view
   * @return the simulation
   */
  public Simulation _getSimulation() {
    return _simulation;
  }

  /**
   * Gets the number of simulation steps per drawing step
   * @return int
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Sets the model to its initial status for the given set of initial values
   */
  public void _resetModel() {
    // Reset turns both pages back on, undoing any earlier _setPageEnabled(..., false).
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    q = 1.0;
    size = 1.0;
    // Must follow the size assignment, because the bounds are derived from it.
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    nx = 20;
    ny = 20;
    // The grids are sized from nx and ny as just set; computeField fills every index up to nx-1
    // and ny-1.
    xField = new double[nx][ny];
    yField = new double[nx][ny];
    elecField = new double[nx][ny];
    fieldValue = "0";
    xDetector = 0.5;
    yDetector = 0.0;
    xSizeArrow = 1.0;
    ySizeArrow = 0.0;
    collectData = false;
    // Holds {x, y, E}; recordData writes into this array in place, so it must keep length 3.
    magRow = new double[3];
  }

  /**
   * Initializes the auxiliary variables and objects
   */
  public void _initializeSolvers() {
  }

  /**
   * Sets the simulation to its initial status
   */
  public void _initializeModel() {
    // computeField reads _view, so the view must exist before the model is initialized.
    if(_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  /**
   * Resets the solvers for this model
   */
  public void _resetSolvers() {
    _external.resetIC();
  }

  /**
   * Evolves one step for this model
   */
  public void _stepModel() {
  }

  /**
   * Updates the model (without evolving)
   */
  public void _updateModel() {
    if(_isEnabled_constraints1) _constraints1();
  }

  /**
   * This is called when the model is no longer in use
   */
  public void _freeMemory() {
    xField = null;
    yField = null;
    elecField = null;
    // After this, computeField and recordData would dereference null until _resetModel allocates
    // the arrays again.
    magRow = null;
      // We put a call to the garbage collector, to encourage memory clean up
      System.gc();
  }

  /**
   * Method to initialize each external application
   * @param _external_name String
   * @return String
   */
  public String _externalInitCommand(String _external_name) {
    return null;
  }

  /**
   * Method to set application variables to model variables
   * @param _first_time boolean
   * @param _external_app ExternalApp
   */
  public void _externalSetValues(boolean _first_time, ExternalApp _external_app) {
  }

  /**
   * Method to set model variables to application variables
   * @param _first_time boolean
   * @param _external_app ExternalApp
   */
  public void _externalGetValues(boolean _first_time, ExternalApp _external_app) {
  }

  /**
   * Flags to indicate if Elements in Pages are enabled
   */
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   * Enables and disables the Enabled property for the elements in pages
   * @param _pageName The name of the page
   * @param _enabled The enabled property value for the elements of this page
   */
  public void _setPageEnabled(String _pageName,boolean _enabled) {
    boolean _found = false;
    // Both names are checked, not else-if; the names must match exactly, and an unknown name only
    // prints a warning.
    if("Init Page".equals(_pageName)) { _found = true; _isEnabled_initialization1 = _enabled; }
    if("FixRel Page".equals(_pageName)) { _found = true; _isEnabled_constraints1 = _enabled; }
    if(!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
    }
  }

  /**
   * Initialization 1
   */
  public void _initialization1() {
    // Start the field
    computeField();
  }

  /**
   * Constraints 1
   */
  public void _constraints1() {
    // Recalculate arrow and label
    double[] results=getE(xDetector, yDetector);
    // The magnitude is 0 at the origin or when q is 0, and dividing by it would give NaN. Example:
    // at (0.5, 0) with q = 1 the arrow is (1, 0).
    if (results[2]>0) { // Divide by length to get unit vector
      xSizeArrow=results[0]/results[2];
      ySizeArrow=results[1]/results[2];
    }
    else{ // possible if detector comes close to center; then use 0
      xSizeArrow=0;
      ySizeArrow=0;
    }
    fieldValue=" E="+_view.format(getE(xDetector, yDetector)[2],"0.00");
  }

  /**
   * Computes the electric field at all grid points
   */
  public void computeField() {
    // Grid points come from the view's field element, so the grid and the drawn arrows always
    // share coordinates.
    for (int i=0; i<nx; i++) {
      double x =_view.vectorField2D.indexToX(i);
      for (int j=0; j<ny; j++) {
        double y =_view.vectorField2D.indexToY(j);
        double[] result=getE(x,y);
        xField[i][j]=result[0];
        yField[i][j]=result[1];
        elecField[i][j]=result[2];
      }
    }
  }

  /**
   * Computes the electric field vector at point (x,y)
   * Creates an array with {Ex, Ey, Emag}
   * @param x the value of the x coordinate
   * @param y the value of the y coordinate
   * @return the value of the field at this position
   */
  public double[] getE(double x,double y) {
    double[] result = new double[4];
    double r2=x*x+y*y; // distance from origin squared
    double r = Math.sqrt(r2);
    double rXUnit = x/r;
    double rYUnit = y/r;
    // The unit vector (x/r, y/r) divided by r^2 gives x/r^3 and y/r^3
    double rcube = r2*r; // r^3
    // At the origin, r and rcube are 0, so the components are set to zero instead of being divided
    // by zero.
    if (r2==0){
      result[0]=0;
      result[1]=0;
    }
    else{
      // E = q·r̂/r² = q·(x, y)/r³. Example: q = 1 at (0.5, 0) gives r² = 0.25, r³ = 0.125, Ex = 4,
      // Ey = 0, and |E| = 4.
      result[0] = q*x/rcube;
      result[1] = q*y/rcube;
    }
    result[2] =  Math.sqrt(result[0]*result[0] + result[1]*result[1]);
    return result;
  }

  /**
   * Records the data
   */
  public void recordData() {
    // Reset the flag
    collectData = false;
    // Record a point as {x, y, E}
    magRow[0] = xDetector;
    magRow[1] = yDetector;
    magRow[2] = getE(xDetector, yDetector)[2];
    // record x/y position
    _view.xytrail.addPoint(xDetector, yDetector);
    // The E trail plots the magnitude against x only; y is not used here.
    _view.Etrail.addPoint(xDetector, getE(xDetector, yDetector)[2]);
    // Turn on the flag for recording data
    collectData = true;
  }

  /**
   * Method: vectorFieldPlottingPanel.minimumX
   * @return double
   */
  public double _method_for_vectorFieldPlottingPanel_minimumX() {
  
    // The lower bounds follow the current size, so changing size moves the panel edges.
    return -size;
  
  }

  /**
   * Method: vectorFieldPlottingPanel.minimumY
   * @return double
   */
  public double _method_for_vectorFieldPlottingPanel_minimumY() {
  
    return -size;
  
  }

  /**
   * Method: resetButton.action
   */
  public void _method_for_resetButton_action() {
    _reset();
  }

  /**
   * Method: chargeSlider.dragaction
   */
  public void _method_for_chargeSlider_dragaction() {
    computeField();
  }

  /**
   * Method: chargeField.action
   */
  public void _method_for_chargeField_action() {
    // A negative charge typed into the field is clamped to 0; the slider path recomputes without
    // clamping.
    q= Math.max(q, 0.0);
    computeField();
  }

  /**
   * Method: dataTable.columnNames
   * @return String[]
   */
  public String[] _method_for_dataTable_columnNames() {
  
    return new String[] {"#", "x", "y", "E"};
  
  }

  /**
   * Method: recordDataButton.actionOff
   */
  public void _method_for_recordDataButton_actionOff() {
    recordData();
  }

  /**
   * Method: dataToolButton.action
   */
  public void _method_for_dataToolButton_action() {
    _tools.showDataTool(_view.xytrail, _view.Etrail);
  
  }

  /**
   * Method: clearButton.action
   */
  public void _method_for_clearButton_action() {
    _view.clearData();
  }

} // End of the PointChargeWrong_Corrected class
