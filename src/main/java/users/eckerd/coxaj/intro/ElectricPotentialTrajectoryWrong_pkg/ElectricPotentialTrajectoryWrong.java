/*
 * Simulates a damped particle moving in a 2D potential given by the view's function, using the
 * simulation framework's model lifecycle. The framework calls _resetModel to restore defaults,
 * _initializeModel to clamp the velocities, fill the potential and gradient grids and check the
 * start point, then alternates _stepModel, which advances the ODE solver by one dt, with
 * _updateModel, which recomputes the energies. Model and solver share public fields: the solver
 * copies x, vx, y, vy and t into its own array before each step and copies them back afterwards. A
 * collision event or an out-of-range start point sets a flag that disables the play and step
 * buttons until reset or initialization clears it.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.ZenoEffectListener;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class ElectricPotentialTrajectoryWrong extends Model {
  public ElectricPotentialTrajectoryWrongSimulation _simulation = null;
  public ElectricPotentialTrajectoryWrongView _view = null;
  public ElectricPotentialTrajectoryWrong _model = this;

  /** Main Constructor */
  public ElectricPotentialTrajectoryWrong() {
    this(null,null,null,null,null,false);
  }

  /** Constructor with arguments */
  public ElectricPotentialTrajectoryWrong(String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }

  /** General constructor */
  public ElectricPotentialTrajectoryWrong(String _name, java.awt.Frame _startingFrame, java.net.URL _codeBase, 
                         org.colos.ejs.library.LauncherApplet _applet, String[] _arguments, boolean _autoplayFirst) {
    __theArguments = _arguments;
    __theApplet    = _applet;

    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) 
      ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');

    // The simulation is built before the view is fetched because the view comes from the
    // simulation; arguments are processed last, once both exist.
    _simulation = new ElectricPotentialTrajectoryWrongSimulation(this,_name,_startingFrame,_codeBase,_autoplayFirst);
    _view = (ElectricPotentialTrajectoryWrongView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public static String _getEjsModel() { return "users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong.xml"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }

  /** Gets a Dimension with the desired size of the applet. */
  public static Dimension _getEjsAppletDimension() { return new Dimension(507,542); }

  /** Gets the resource files used by this model. */
  public static Set<String> _getEjsResources() {
    // Two paths are added twice; the HashSet keeps one copy of each, so seven resources are
    // returned.
    Set<String> _resources = new HashSet<String>();
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ElectricPotentialTrajectoryWrong.html");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ScalarFieldGradient.html");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/DipoleTrajectoryWrong.html");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ejsPage.css");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ElectricPotentialTrajectoryWrong.html");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/GradientEqn.gif");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ScalarFieldGradient.gif");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/ScalarFieldGradient.html");
    _resources.add("users/eckerd/coxaj/intro/ElectricPotentialTrajectoryWrong/trajectoryWrong.jpg");
    return _resources;
  }

  public static void _common_initialization(String[] _arguments) {
    String _lookAndFeel = null;
    boolean _decorations = true;
    if(_arguments!=null) {
      for(int i=0;i<_arguments.length;i++) {
        // The value is read with ++i so the loop skips it; the i+1 bound stops a trailing
        // "-_lookAndFeel" from reading past the array.
        if(_arguments[i].equals("-_lookAndFeel") && i+1<_arguments.length) _lookAndFeel = _arguments[++i];
        else if(_arguments[i].equals("-_decorateWindows"))     _decorations=true;
        else if(_arguments[i].equals("-_doNotDecorateWindows")) _decorations=false;
      }
    }
    if(_lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorations,_lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean _ejsRun = false;
    try {
      if (System.getProperty("osp_ejs")!=null) { 
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); 
        _ejsRun = true; 
      }
    } 
    catch (Exception exc) { _ejsRun = false; }
    // set screen
    try { 
      // With no "screen" property, parseInt gets null and throws, and the empty catch leaves the
      // default screen unchanged.
      int _theScreen = Integer.parseInt(System.getProperty("screen")); 
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(_theScreen);
    } catch (Exception exc) { }
    // set library path
    if (!_ejsRun) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
  }

  /**
   * Main method, useful to run this class as a standalone application.
   * @param _arguments String[] : the command arguments
   */
  public static void main(String[] _arguments) {
    _common_initialization(_arguments);
    new ElectricPotentialTrajectoryWrong(_arguments);
  }

  /**
   * Main method, useful to get the <i>modelPane</i> with a certain frame
   * and arguments.
   * @param _arguments String[] : the command arguments
   */
  public static javax.swing.JComponent getModelPane(String[] _arguments, javax.swing.JFrame frame) {
    _common_initialization(_arguments);
    // Builds the model with autoplay on and returns only its "mainFrame" component for embedding
    // in the caller's frame.
    return (javax.swing.JComponent) new ElectricPotentialTrajectoryWrong("mainFrame",frame,null,null,_arguments,true)._getView().getComponent("mainFrame");
  }

  /** Gets the View */
  public View _getView() { return _view; }

  /** Gets the Simulation */
  public Simulation _getSimulation() { return _simulation; }

  /** Gets the preferred number of iterations per display */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Reset the model to allow a new run */
  public void _resetModel() {
    // Restores every field to its declared default; m must be set before the three grids are
    // allocated, since they are sized m by m.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_constraints1 = true;
    showField = false;
    range = 2.0;
    m = 24;
    scalarData = new double[m][m];
    for (int i1=0; i1<m; i1++) for (int i2=0; i2<m; i2++) scalarData[i1][i2] = 0.;
    xGradData = new double[m][m];
    for (int i1=0; i1<m; i1++) for (int i2=0; i2<m; i2++) xGradData[i1][i2] = 0.;
    yGradData = new double[m][m];
    for (int i1=0; i1<m; i1++) for (int i2=0; i2<m; i2++) yGradData[i1][i2] = 0.;
    gradMax = 1.0;
    showEnergy = false;
    t = 0.;
    dt = 0.01;
    x = 0.;
    y = 1;
    vx = 1;
    vy = 0;
    ex = 0.;
    ey = 0.;
    // With vx = 1 and vy = 0 this gives KE = 0.5.
    KE = 0.5*(vx*vx+vy*vy);
    collision = false;
    Vcheck = false;
    // A fresh ODE object registers itself under "Evol Page", replacing the previous entry, so
    // _setSolverClass and _getEventSolver reach the new solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /** Initializes the solvers */
  public void _initializeSolvers() {
    java.util.Enumeration<__PrivateODE> elements = _privateOdesList.elements();
    while (elements.hasMoreElements()) elements.nextElement().__initializeSolver();
  }

  /** Initialize the model (if valid) */
  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    // Marks the solver for reinitialization so the next step starts from the freshly initialized
    // state rather than the old one.
    _resetSolvers();
  }

  /** Resets the model solvers */
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /** Steps the model (if valid) */
  public void _stepModel() {
    if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }

  /** Update the model (if valid) */
  public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
  }

  /** Free the memory used by the model */
  public void _freeMemory() {
    scalarData = null;
    xGradData = null;
    yGradData = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<String,__PrivateODE>();

  public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    // A missing name makes get return null, and the resulting exception is caught, so unknown ODE
    // names yield null.
    try { return _privateOdesList.get(odeName).__getEventSolver(); } catch (Exception e) { return null; }
  }

  public void _setSolverClass(String odeName, Class<?> solverClass) {
    try { _privateOdesList.get(odeName).__setSolverClass(solverClass); } 
    catch (Exception e) { System.err.println("There is no ODE with this name "+odeName);}
  }

  //------------------------------------------------------------
  //--------EXTERNAL ACCESS METHODS--------------------------
  //------------------------------------------------------------

  public String _externalInitCommand(String toolName) { return null; }
  public void _externalSetValues(boolean preprocess, ExternalApp tool) { }
  public void _externalGetValues(boolean preprocess, ExternalApp tool) { }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  //------------------------------------------------------------
  //--------VARIABLE DECLARATION--------------------------
  //------------------------------------------------------------

  public boolean showField = false;
  public double range = 2.0;
  public int m = 24;
  public double[][] scalarData;
  public double[][] xGradData;
  public double[][] yGradData;
  public double gradMax = 1.0;
  public boolean showEnergy = false;
  public double t = 0.;
  public double dt = 0.01;
  public double x = 0.;
  public double y = 1;
  public double vx = 1;
  public double vy = 0;
  public double ex = 0.;
  public double ey = 0.;
  public double PE;
  public double KE = 0.5*(vx*vx+vy*vy);
  public boolean collision = false;
  public boolean Vcheck = false;

  // Use the full data tool for data analysis
  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  //------------------------------------------------------------
  //--------PUBLIC SIMULATION BEFORE ACTIONS--------------------
  //------------------------------------------------------------

  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean _isForModel = false;
    if ("Init Page".equals(pageName)) {
      _isForModel = true;
      _isEnabled_initialization1 = enabled;
    }
    if ("Evol Page".equals(pageName)) {
      _isForModel = true;
      _isEnabled_evolution1 = enabled;
      // Forces the solver to reinitialize from the current fields on its next step.
      _resetSolvers();
    }
    if ("Collision".equals(pageName)) {
      _isForModel = true;
      _isEnabled_evolution1_Event1 = enabled;
      // Re-runs solver setup, which adds the collision event only when the page is enabled.
      _ODEi_evolution1.__initializeSolver();
    }
    if ("FixRel Page".equals(pageName)) {
      _isForModel = true;
      _isEnabled_constraints1 = enabled;
    }
    // Only the Init, Evol, Collision and FixRel pages set _isForModel. Every other name prints
    // this warning.
    if (!_isForModel) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  private boolean _isEnabled_initialization1 = true;
  public void _initialization1() {

    t = 0;

    // Clamps each velocity component to [-2, 2]; for example vx = 3 becomes 2 and vy = -5 becomes
    // -2.
    vx = Math.max(vx,-2);
    vx = Math.min(vx,2);

    vy = Math.max(vy,-2);
    vy = Math.min(vy,2);

    collision = false;
    Vcheck = false;

    // The grids are filled before checkLoc, and both read the view's current function, so an
    // edited function takes effect here.
    computePotential();
    checkLoc();

  }

  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;

  /**
   * The solver's state array has five slots in the order x, vx, y, vy, t; getRate, the event and
   * the copy steps all rely on this order.
   */
  private class _ODE_evolution1 implements __PrivateODE, ZenoEffectListener {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    /**
     * Starts true so the very first step always reinitializes the solver.
     */
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

    public void __setSolverClass(Class<?> solvClass) {
      __solverClass = solvClass; 
      __instantiateSolver();
      this.__initializeSolver();
    }

    private void __instantiateSolver() {
      // A new zeroed array is allocated, so __pushState sees differences from the fields and flags
      // reinitialization.
      __state = new double[5];
      __pushState();
      try {
        @SuppressWarnings("rawtypes")
        Class[] cc = new Class[] { ODE.class };
        Object[] args =new Object[] { this };
        // Reflection requires the solver class to have a public constructor taking a single ODE;
        // otherwise the stack trace is printed and the event solver wraps the previous or a null
        // solver.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(cc).newInstance(args);
      } catch (Exception exc) { exc.printStackTrace(); }
      this.__eventSolver =  new ODEInterpolatorEventSolver(__solver);
    }

    public void __initializeSolver() {
      // Uses the current dt as the initial step and allows up to 10000 internal steps per step
      // call, with absolute and relative tolerances of 1e-5.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.addZenoEffectListener(this);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __mustReinitialize = true;
    }

    private void __pushState() {
      int i = 0;
      // Any field that changed since the last step, for example x edited in the text box, sets
      // __mustReinitialize so the solver discards its cached history.
      if (__state[i]!=x) __mustReinitialize = true; __state[i++] = x;
      if (__state[i]!=vx) __mustReinitialize = true; __state[i++] = vx;
      if (__state[i]!=y) __mustReinitialize = true; __state[i++] = y;
      if (__state[i]!=vy) __mustReinitialize = true; __state[i++] = vy;
      if (__state[i]!=t) __mustReinitialize = true; __state[i++] = t;
    }

    public void __resetSolver() { 
      __mustReinitialize = true; 
    }

    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage()); 
      Component component = _view.getComponent(_simulation.getMainWindow()); 
      // YES suppresses all later error dialogs, CANCEL pauses the run, and NO just continues this
      // once.
      int opt = JOptionPane.showConfirmDialog(component, 
          ElectricPotentialTrajectoryWrongSimulation.getEjsString("ODEError.Continue"), 
          ElectricPotentialTrajectoryWrongSimulation.getEjsString("Error"), 
          JOptionPane.YES_NO_CANCEL_OPTION);
      if (opt==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (opt==JOptionPane.CANCEL_OPTION) _pause();
    }

    void __stepODE() {
      // Step and internal step are reset from dt on every call, so an edited dt takes effect on
      // the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __pushState();
      if (__mustReinitialize) { 
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double step = __eventSolver.step();
      int i = 0;
      // Copies the advanced state back to the fields the view and _constraints1 read.
      x = __state[i++];
      vx = __state[i++];
      y = __state[i++];
      vy = __state[i++];
      t = __state[i++];
      // A NaN step signals a solver failure; the state has already been copied back before the
      // error is reported.
      if (Double.isNaN(step)) __errorAction();
    }

    public double[] getState() { return __state; }

    public void getRate(double[] inState, double[] rate) {
      // Zeroes the last rate slot first; the time slot is then overwritten with 1 below, so t
      // advances at unit rate.
      rate[rate.length-1] = 0;
      int i = -1;
      double x = inState[++i];
      double vx = inState[++i];
      double y = inState[++i];
      double vy = inState[++i];
      double t = inState[++i];

      // The difference step scales with the plot range; with range = 2 it is 0.002.
      double dx = range/1000.;

      // Field from the central-difference gradient of the potential
      ex = -( _view.function.evaluate(x+dx, y) - _view.function.evaluate(x-dx, y) )/(2*dx);
      ey = -( _view.function.evaluate(x, y+dx) - _view.function.evaluate(x, y-dx) )/(2*dx);

      i = 0;
      rate[i++] = vx;
      // Acceleration is the field minus a linear drag of 0.1 times the velocity, with unit mass
      // and charge.
      rate[i++] = ex - 0.1*vx;
      rate[i++] = vy;
      rate[i++] = ey - 0.1*vy;
      rate[i++] = 1.0;


    }

    public boolean zenoEffectAction(GeneralStateEvent ev, double[] state) { return true; }

    private class _ODE_evolution1_Event1 implements GeneralStateEvent {
      public int getTypeOfEvent() { return 2; }
      public int getRootFindingMethod() { return 0; }
      public int getMaxIterations() { return 100; }
      public String toString() { return "Collision"; }
      public double getTolerance() { return 1.0E-5; }
      public double evaluate(double[] state) {
        int i = 0;
        double x = state[i++];
        double vx = state[i++];
        double y = state[i++];
        double vy = state[i++];
        double t = state[i++];

      // Ignores the passed state and uses the ex and ey last stored by getRate. The value is
      // positive while |E|² < 1000, that is |E| below about 31.6, and crosses zero when the field
      // grows past that.
      return(1000. -(ex*ex+ey*ey));
      }

      public boolean action() {
        int i = 0;
        // Loads the solver's state into the fields so the user action sees the event-time values,
        // then writes them back so any changes reach the solver.
        x = __state[i++];
        vx = __state[i++];
        y = __state[i++];
        vy = __state[i++];
        t = __state[i++];
        boolean ret = userDefinedAction(); 
        i = 0;
        __state[i++] = x;
        __state[i++] = vx;
        __state[i++] = y;
        __state[i++] = vy;
        __state[i++] = t;
        return ret;
      }

      private boolean userDefinedAction() {
        collision = true;
      // A collision pauses the run. Because collision is now true, play and step stay disabled
      // until a reset or an edit that re-runs initialization.
      _pause();

      return(true);

      }

    }

  }

  private _ODE_evolution1 _ODEi_evolution1;

  private interface __PrivateODE extends ODE {
    public ODEInterpolatorEventSolver __getEventSolver();
    public void __setSolverClass(Class<?> solverClass);
    public void __initializeSolver();
  }

  private boolean _isEnabled_constraints1 = true;

  public void _constraints1() {
      // PE is the potential at the particle and KE uses unit mass; both are recomputed after every
      // step for the energy trails.
      PE = _view.function.evaluate(x,y);
      KE = 0.5*(vx*vx+vy*vy);
      
  }

  //------------------------------------------------------------
  //--------PUBLIC METHODS--------------------
  //------------------------------------------------------------

  public void computePotential() {
  for (int i=0; i<m; i++) {
    double xx = _view.scalarField.indexToX(i);
    for (int j=0; j<m; j++) {
    double yy = _view.scalarField.indexToY(j);
    // The grid stores the negated potential, so the gradients below are those of -V.
    scalarData[i][j] = -_view.function.evaluate(xx,yy);
    }
  }
  // h is twice the grid spacing, making each entry a central difference (f[i+1] - f[i-1]) / h.
  double h = 2*(_view.scalarField.indexToX(1) - _view.scalarField.indexToX(0));
  // Only interior points are computed; the border rows and columns keep their earlier values, zero
  // after a reset.
  for (int i=1; i<m-1; i++) {
    for (int j=1; j<m-1; j++) {
    xGradData[i][j] = (scalarData[i+1][j]-scalarData[i-1][j])/h;
    yGradData[i][j] = (scalarData[i][j+1]-scalarData[i][j-1])/h;
    }
  }
  }

  public void checkLoc() {
      // Uses one grid spacing as the difference step, coarser than the range/1000 step used in
      // getRate.
      double dx = _view.scalarField.indexToX(1) - _view.scalarField.indexToX(0);
      ex = ( _view.function.evaluate(x+dx, y) - _view.function.evaluate(x-dx, y) )/(2*dx);
      ey = ( _view.function.evaluate(x, y+dx) - _view.function.evaluate(x, y-dx) )/(2*dx);
      double E2 = ex*ex + ey*ey;
      // The limits are |V| > 1000 or |E|² > 10000 (|E| > 100). Vcheck then disables the play and
      // step buttons until a reset or an edit that re-runs initialization.
      if (Math.abs(_view.function.evaluate(x, y)) > 50*20 || E2 > 100*100) {
      _view.alert("playPauseButton" ,"Potential too high." , "Particle position in region where there could be a singularity. Please reset.");
      Vcheck = true;
      }
  }

  //------------------------------------------------------------
  //--------METHODS USED AS ACTION OF INTERFACE--------------------
  //------------------------------------------------------------

  public double _method_for_scalarFieldPlottingPanel_minimumX() {
    return -range;
  }

  public double _method_for_scalarFieldPlottingPanel_minimumY() {
    return -range;
  }

  public double _method_for_scalarField_minimumX() {
    return -range;
  }

  public double _method_for_scalarField_minimumY() {
    return -range;
  }

  public double _method_for_vectorField_minimumX() {
    return -range;
  }

  public double _method_for_vectorField_minimumY() {
    return -range;
  }

  public double _method_for_vectorField_length() {
    // Gives each arrow the width of one grid cell; with range = 2 and m = 24 that is 4/24 ≈ 0.167.
    return 2*range/m;
  }

  public boolean _method_for_playPauseButton_enabled() {
    // Both flags must be clear; either a collision or a failed start-point check blocks play.
    return !collision && !Vcheck ;
  }

  public void _method_for_playPauseButton_actionOn() {
    _play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  public boolean _method_for_stepButton_enabled() {
    return !collision && !Vcheck ;
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public boolean _method_for_xField_editable() {
    // The initial-condition fields can be edited only while paused, so a running solver never sees
    // its inputs replaced mid-step.
    return _isPaused();
  }

  public void _method_for_xField_action() {
    // Re-running initialization clamps the new values, clears both flags and rechecks the start
    // point.
    _initialize();
  }

  public boolean _method_for_yField_editable() {
    return _isPaused();
  }

  public void _method_for_yField_action() {
    _initialize();
  }

  public boolean _method_for_vxField_editable() {
    return _isPaused();
  }

  public void _method_for_vxField_action() {
    _initialize();
  }

  public boolean _method_for_vyField_editable() {
    return _isPaused();
  }

  public void _method_for_vyField_action() {
    _initialize();
  }

  public void _method_for_function_action() {
    _initialize();
  }

  public void _method_for_dataToolButton_action() {
    // Opens the data tool with the kinetic and potential energy trails filled from the values
    // _constraints1 computes.
    _tools.showDataTool(_view.KETrail, _view.PETrail);
  }

  public void _method_for_clearDataButton_action() {
    _view.clearData();
  }

}
