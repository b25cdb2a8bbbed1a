/*
 * Models two point charges on the y axis, +3 at y = s/2 and −3 at y = −s/2, and works out the
 * electric field they make. It fills a 20×20 grid of field vectors for the view's vector field
 * display, and it gives the field magnitude at a detector point the user can drag. The constructor
 * builds the simulation, which builds the view and stores it in _view. After that, _resetModel
 * sets the default variables and arrays, _initializeModel fills the field grid, and _updateModel
 * refreshes the detector's text. The Record Data button adds the detector's position and reading
 * to two trails, which the data tool then shows.
 */
package users.eckerd.coxaj.intro.TwoChargesDetector_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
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
 * The EJS runtime drives this Model through its reset, initialize and update hooks. The public
 * fields are the model variables that the simulation connects to the view.
 */
public class TwoChargesDetector extends Model {

  /**
   * Set by the simulation constructor during construction, before processArguments runs.
   */
  public TwoChargesDetectorSimulation _simulation = null;
  public TwoChargesDetectorView _view = null;
  public TwoChargesDetector _model = this;

  static public String _getEjsModel() {
    return "users/eckerd/coxaj/intro/TwoChargesDetector.xml";
  }

  static public String _getModelDirectory() {
    return "users/eckerd/coxaj/intro/";
  }

  static public Dimension _getEjsAppletDimension() {
    return new Dimension(472, 556);
  }

  /**
   * The HTML page is added twice, but the HashSet keeps only one copy, so the set holds three
   * resources.
   */
  static public Set<String> _getEjsResources() {
    Set<String> _list = new HashSet<String>();
    _list.add("users/eckerd/coxaj/intro/TwoChargesDetector/dipoleDetector.jpg");
    _list.add("users/eckerd/coxaj/intro/TwoChargesDetector/ejsPage.css");
    _list.add("users/eckerd/coxaj/intro/TwoChargesDetector/TwoChargesDetector.html");
    _list.add("users/eckerd/coxaj/intro/TwoChargesDetector/TwoChargesDetector.html");
    return _list;
  }

  // ------------------------------
  // Constructor and initialization
  // ------------------------------

  /**
   * Constructor
   */
  public TwoChargesDetector () {
    // Passes _autoplayFirst as false, while the array constructor passes true; this only changes
    // whether the simulation calls reset before or after turning autoplay off.
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor with arguments
   * @param _arguments String[]
   */
  public TwoChargesDetector (String[] _arguments) {
    this(null, null, null, null, _arguments, true);
  }

  /**
   * Complete constructor
   * @param _windowName String
   * @param _frame Frame
   * @param _URLbase URL
   * @param _applet LauncherApplet
   * @param _arguments String[]
   * @param _autoplayFirst boolean
   */
  public TwoChargesDetector (String _windowName, Frame _frame, URL _URLbase, LauncherApplet _applet, String[] _arguments, boolean _autoplayFirst) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
      ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation constructor creates the view and writes it into _model._view; the cast on the
    // next line depends on that view type.
    _simulation = new TwoChargesDetectorSimulation(this, _windowName, _frame, _URLbase, _autoplayFirst);
    _view = (TwoChargesDetectorView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  @Override
  public View _getView() {
    return _view;
  }

  @Override
  public Simulation _getSimulation() {
    return _simulation;
  }

  @Override
  public int _getPreferredStepsPerDisplay() {
    // _stepModel is empty, so one step per display only gives each frame one update pass.
    return 1;
  }

  @Override
  public void _resetModel () { // Called when the model is reset
    // Later steps depend on earlier ones: xmin..ymax are derived from size, and the three grids
    // are allocated as nx×ny (20×20) before computeField can write into them.
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    s = 1;
    size = 1;
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    nx = 20;
    ny = 20;
    xField = new double [nx][ny];
    yField = new double [nx][ny];
    elecField = new double [nx][ny];
    detectorValue = "0";
    xDetector = 0.5;
    yDetector = 0.0;
    collectData = false;
    // Holds the detector x, the detector y and the detector reading.
    magRow = new double[3];
  }

  @Override
  public void _initializeSolvers () {
  }

  @Override
  public void _initializeModel () {
    // If "Init Page" is switched off through _setPageEnabled, the field grid keeps whatever values
    // it had before.
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  @Override
  public void _resetSolvers () {
    _external.resetIC();
  }

  // -------
  // Stepper
  // -------

  @Override
  public void _stepModel () {
  }

  @Override
  public void _updateModel () {
    // Runs on every update, so detectorValue follows the detector while it is dragged.
    if (_isEnabled_constraints1) _constraints1();
  }

  // ---------------
  // Model functions
  // ---------------

  public void _method_for_separationField_action() {
    // Keeps s within [0, 1.5]. For example, an entered 2 becomes 1.5 and −0.3 becomes 0; the grid
    // is then recomputed for the new separation.
    s = Math.max(s, 0);
    s = Math.min(s, 1.5);
    computeField();
  }

  public String[] _method_for_dataTable_columnNames() {
    return new String[] {"#","x","y", "Output"};
  }

  public void _method_for_recordDataButton_actionOff() {
    recordData();
  }

  public void _method_for_dataToolButton_action() {
    // Opens the data tool with both trails: detector positions, and reading against x.
    _tools.showDataTool(_view.xyTrail, _view.outputTrail);
  }

  public void _method_for_clearButton_action() {
    _view.clearData();
  }

  // --------------------------
  // Main and utility methods
  // --------------------------

  /**
   * Main method
   * @param args String[]
   */
  static public void main (String[] args) {
    _common_initialization(args);
    new TwoChargesDetector(args);
  }

  /**
   * Returns a JComponent with the main view in it
   * @param _arguments String[]
   * @param _frame JFrame
   * @return JComponent
   */
  static public JComponent getModelPane (String[] _arguments, JFrame _frame) {
    _common_initialization(_arguments);
    TwoChargesDetector _model = new TwoChargesDetector("mainFrame", _frame, null, null, _arguments, true);
    return (JComponent) _model._getView().getComponent("mainFrame");
  }

  /**
   * Reads the launch flags. Only an explicit -_lookAndFeel value leads to a call to
   * OSPRuntime.setLookAndFeel.
   */
  static public void _common_initialization (String[] _arguments) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (_arguments!= null) {
      for (int _i=0; _i<_arguments.length; _i++) {
        // The flag consumes the next argument as its value. A trailing "-_lookAndFeel" with no
        // value is ignored.
        if (_arguments[_i].equals("-_lookAndFeel") && _i+1<_arguments.length) _lookAndFeel = _arguments[++_i];
        else if (_arguments[_i].equals("-_decorateWindows")) _decorateWindows = true;
        else if (_arguments[_i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
      }
    }
    if (_lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    }
    ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean _launchedUnderEJS = false;
    try { // test to see if this is launched under EJS
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
        _launchedUnderEJS = true;
      }
    } catch (Exception _exc) {
        _launchedUnderEJS = false;
    }
    // If the "screen" property is missing, parseInt(null) throws NumberFormatException; the
    // exception is caught and the default screen stays as it was.
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _exc) { // if that fails, nothing else to do
    }
    // Whether or not the program runs under EJS, the library path ends up set to the same value.
    if (!_launchedUnderEJS) {  // outside of EJS we go with the library path
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }
  }

  // Variables follow ------------

  static {  ToolForData.setTool(new ToolForDataFull()); }

  // --------------------------
  // Definitons for external apps
  // -------------------------

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * There are no external applications, so these hooks return null or do nothing.
   */
  public String _externalInitCommand(String _appName) { return null; }
  public void _externalSetValues(boolean _options, ExternalApp _app) {}
  public void _externalGetValues(boolean _options, ExternalApp _app) {}

  // ----------------------------------------------------
  // Objects: variables, solvers, elements, sets, groups
  // ----------------------------------------------------

  public double s = 1;
  public double size = 1;
  /**
   * Field initializers run in order, so size is already 1 when the bounds are set to ±1.
   */
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public int nx = 20;
  public int ny = 20;
  /**
   * Allocated in _resetModel and released by _freeMemory; computeField needs them sized nx×ny.
   */
  public double[][] xField;
  public double[][] yField;
  public double[][] elecField;
  public String detectorValue = "0";
  public double xDetector = 0.5;
  public double yDetector = 0.0;
  public boolean collectData = false;
  public double[] magRow;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  @Override
  public void _freeMemory () { // Frees memory to allow fast reset
    // The arrays are set to null here; _resetModel allocates them again on the next reset.
    xField = null;
    yField = null;
    elecField = null;
    magRow = null;
    System.gc ();
  }

  /**
   * Both names are checked on their own, so the two pages can be toggled separately; any other
   * name only prints a warning.
   */
  public void _setPageEnabled (String _pageName, boolean _isEnabled) {
    boolean _found = false;
    if ("Init Page".equals(_pageName)) {
      _isEnabled_initialization1 = _isEnabled;
      _found = true;
    }
    if ("FixRel Page".equals(_pageName)) {
      _isEnabled_constraints1 = _isEnabled;
      _found = true;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  // -----------------
  // Private code
  // -----------------

  // --- Page Init Page ---

  public void _initialization1 () { // Initialization code
    computeField();
  }

  // --- FixRel Page ---

  public void _constraints1 () { // Fixed relations
    // Exact double comparison: "Infinite" appears only when the detector lands exactly on a
    // charge, where getDetector would give a finite value.
    if (xDetector==0&&(yDetector==-s/2||yDetector==s/2))
      detectorValue = "Infinite";
    else detectorValue = _view.format(getDetector(xDetector, yDetector), "0.00");
  }

  /**
   * Turns each grid index into plot coordinates through the view's vectorField2D, so both the view
   * and the arrays must exist before this is called.
   */
  public void computeField() {
    for(int i = 0; i < nx; i++) {
      double x = _view.vectorField2D.indexToX(i);
      for(int j = 0; j < ny; j++) {
        double y = _view.vectorField2D.indexToY( j);
        double[] E = getE(x, y);
        xField[i][j] = E[0];
        yField[i][j] = E[1];
        elecField[i][j] = E[2];
      }
    }
  }

  /**
   * Adds up the fields of the two charges using q·r/|r|³. For example, with s = 1 at (0.5, 0), the
   * +3 charge gives (4.243, −4.243) and the −3 charge gives (−4.243, −4.243). The sum is (0,
   * −8.485), with magnitude 8.485.
   */
  public double[] getE(double x, double y) {
    double[] E = new double[3];
    for(int i = 0; i < 2; i++) {

      double yPrime = y + (-s/2+i*s);
      double q = 3*Math.pow(-1,i);
      double rSq = x*x + yPrime*yPrime;
      double rCb = rSq *Math.sqrt(rSq);
      // At a charge's exact position, both components are set to zero rather than divided by zero.
      // This also drops any contribution already added up from the other charge.
      if(rSq==0) {
        E[0] = 0;
        E[1] = 0;
      }
      else {
        E[0] += q*x/rCb;
        E[1] += q*yPrime/rCb;
      }
    }
    E[2] = Math.sqrt(E[0]*E[0]+E[1]*E[1]);
    return E;
  }

  /**
   * collectData is false while the trails are being updated and true afterwards. getDetector is
   * called twice with the same inputs, so magRow[2] and the plotted reading match.
   */
  public void recordData() {
    collectData = false;
    magRow[0] = xDetector;
    magRow[1] = yDetector;
    magRow[2] = getDetector(xDetector, yDetector);
    _view.xyTrail.addPoint(xDetector, yDetector);
    _view.outputTrail.addPoint(xDetector, getDetector(xDetector, yDetector));
    collectData = true;
  }

  /**
   * Uses the same sum as getE but returns only the magnitude. This gives 8.485 at the default
   * detector position (0.5, 0) with s = 1, shown as "8.49".
   */
  public double getDetector(double x, double y){        // gets the value the detector returns
    double Ex = 0;
    double Ey = 0;
    for(int i = 0; i < 2; i++) {
      double yPrime = y + (-s/2+i*s);
      double q = 3*Math.pow(-1,i);
      double rSq = x*x + yPrime*yPrime;
      double rCb = rSq *Math.sqrt(rSq);
      if(rSq==0) {
        Ex = 0;
        Ey = 0;
      }
      else {
        Ex += q*x/rCb;
        Ey += q*yPrime/rCb;
      }
    }
    return Math.sqrt(Ex*Ex+Ey*Ey);
  }

  /**
   * The plot's lower bounds follow size; with the default size of 1, both are −1.
   */
  public double _method_for_fieldPlottingPanel_minimumX() {
    return -size;
  }

  public double _method_for_fieldPlottingPanel_minimumY() {
    return -size;
  }

//handled by Reset button.
  public void _method_for_resetButton_action() {
    // Resetting runs _resetModel again, which brings back s = 1, the detector at (0.5, 0) and new
    // empty grids.
    _reset();
  }


  public void _method_for_separationSlider_dragaction() {
    // Recomputes the grid while the slider is dragged; this path does not clamp s the way the
    // separation field action does.
    computeField();
  }



}
