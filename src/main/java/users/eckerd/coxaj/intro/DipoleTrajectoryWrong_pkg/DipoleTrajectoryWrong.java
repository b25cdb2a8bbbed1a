/*
 * Models a test charge moving in the field of a +3 charge at y = s/2 and a -3 charge at y = -s/2,
 * with a velocity damping term. It also fills a 20 by 20 grid of that field for the arrow display.
 * The constructor creates the simulation and takes its view, and that view's constructor resets
 * the model and sets up the solvers. On each step, x, vx, y, vy and t are copied into a five-slot
 * state array, an adaptive Cash-Karp solver with a collision event advances it by dt, and the
 * result is copied back. Model fields are shared with the view by name, and a collision sets
 * collision and pauses the run.
 */
package users.eckerd.coxaj.intro.DipoleTrajectoryWrong_pkg;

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

public class DipoleTrajectoryWrong extends Model {
  /**
   * Filled from the simulation in the constructor; DipoleTrajectoryWrongView also stores itself
   * here while it is being built, so computeField can reach vectorField2D.
   */
  public DipoleTrajectoryWrongSimulation _simulation = null;
  public DipoleTrajectoryWrongView _view = null;
  public DipoleTrajectoryWrong _model = this;

  /** Main Constructor */
  public DipoleTrajectoryWrong() {
    this(null,null,null,null,null,false);
  }

  /** Constructor with arguments */
  public DipoleTrajectoryWrong(String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }

  /** General constructor */
  public DipoleTrajectoryWrong(String _name, java.awt.Frame _startingFrame, java.net.URL _codeBase, 
                         org.colos.ejs.library.LauncherApplet _applet, String[] _arguments, boolean _autoplayFirst) {
    __theArguments = _arguments;
    __theApplet    = _applet;

    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) 
      ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');

    // No view is built here: it is taken from the simulation. The view's constructor is what calls
    // _resetModel and _initializeSolvers, so the model's arrays and ODE object exist once getView
    // returns.
    _simulation = new DipoleTrajectoryWrongSimulation(this,_name,_startingFrame,_codeBase,_autoplayFirst);
    _view = (DipoleTrajectoryWrongView) _simulation.getView();
    // Arguments are processed only after model, simulation and view all exist.
    _simulation.processArguments(_arguments);
  }

  public static String _getEjsModel() { return "users/eckerd/coxaj/intro/DipoleTrajectoryWrong.xml"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }

  /** Gets a Dimension with the desired size of the applet. */
  public static Dimension _getEjsAppletDimension() { return new Dimension(472,556); }

  /** Gets the resource files used by this model. */
  public static Set<String> _getEjsResources() {
    // A new set on each call, so a caller may change it without touching later results.
    Set<String> _resources = new HashSet<String>();
    // The description page named by the simulation.
    _resources.add("users/eckerd/coxaj/intro/DipoleTrajectoryWrong/DipoleTrajectoryWrong.html");
    return _resources;
  }

  /**
   * Must run before a model is constructed, as main and getModelPane do. It sets look and feel,
   * the resource search path, the default screen and the library path from the arguments and
   * system properties.
   */
  public static void _common_initialization(String[] _arguments) {
    String _lookAndFeel = null;
    boolean _decorations = true;
    if(_arguments!=null) {
      for(int i=0;i<_arguments.length;i++) {
        // The i+1 test guards the read of the next argument. For example, {"-_lookAndFeel"} alone
        // leaves _lookAndFeel null. When the flag has a value, ++i consumes that value so the loop
        // does not scan it as a flag.
        if(_arguments[i].equals("-_lookAndFeel") && i+1<_arguments.length) _lookAndFeel = _arguments[++i];
        else if(_arguments[i].equals("-_decorateWindows"))     _decorations=true;
        else if(_arguments[i].equals("-_doNotDecorateWindows")) _decorations=false;
      }
    }
    // The decoration flags take effect only when a look and feel was named.
    if(_lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorations,_lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
    boolean _ejsRun = false;
    try {
      // When the osp_ejs property is present, the library path is set here and the later call is
      // skipped. Either way, the same path ends up set.
      if (System.getProperty("osp_ejs")!=null) { 
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/"); 
        _ejsRun = true; 
      }
    } 
    catch (Exception exc) { _ejsRun = false; }
    // set screen
    try { 
      // If the screen property is missing or not an integer, parseInt throws, the exception is
      // swallowed, and the default screen stays as it was.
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
    new DipoleTrajectoryWrong(_arguments);
  }

  /**
   * Main method, useful to get the <i>modelPane</i> with a certain frame
   * and arguments.
   * @param _arguments String[] : the command arguments
   */
  public static javax.swing.JComponent getModelPane(String[] _arguments, javax.swing.JFrame frame) {
    _common_initialization(_arguments);
    // The caller's frame becomes the starting frame and autoplay is requested. The element
    // registered as "mainFrame" in the view is returned as a JComponent.
    return (javax.swing.JComponent) new DipoleTrajectoryWrong("mainFrame",frame,null,null,_arguments,true)._getView().getComponent("mainFrame");
  }

  /** Gets the View */
  public View _getView() { return _view; }

  /** Gets the Simulation */
  public Simulation _getSimulation() { return _simulation; }

  /** Gets the preferred number of iterations per display */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Reset the model to allow a new run */
  public void _resetModel() {
    // Restores every variable to its declared start value. Re-enabling the three flags means
    // initialization, evolution and the collision event all run again after a reset.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    s = 1;
    size = 1;
    // The bounds follow size. With size 1 the plot and the field grid span -1..1 on both axes.
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    nx = 20;
    ny = 20;
    // Fresh arrays of nx by ny. computeField loops over nx and ny, so the arrays must match those
    // counts when it runs.
    xField = new double [nx][ny];
    yField = new double [nx][ny];
    elecField = new double [nx][ny];
    t = 0.;
    dt = 0.01;
    // The test charge starts at rest where the detector of TwoChargesDetector starts.
    x = 0.5;
    y = 0.0;
    vx = 0;
    vy = 0;
    ex = 0.;
    ey = 0.;
    collision = false;
    // The new ODE object registers under "Evol Page" and replaces the previous entry in
    // _privateOdesList. Its constructor copies the just-reset x, vx, y, vy and t into its state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /** Initializes the solvers */
  public void _initializeSolvers() {
    // Calls __initializeSolver on every registered ODE; this model registers one. That call
    // attaches the collision event.
    java.util.Enumeration<__PrivateODE> elements = _privateOdesList.elements();
    while (elements.hasMoreElements()) elements.nextElement().__initializeSolver();
  }

  /** Initialize the model (if valid) */
  public void _initializeModel() {
    // Resetting the solvers after initialization makes the next step reinitialize from the state
    // that was just set.
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  /** Resets the model solvers */
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /** Steps the model (if valid) */
  public void _stepModel() {
    // When the evolution flag is off, stepping leaves every variable unchanged.
    if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }

  /** Update the model (if valid) */
  public void _updateModel() {
  }

  /** Free the memory used by the model */
  public void _freeMemory() {
    // After this, computeField and stepping would meet null arrays or a null ODE object until
    // _resetModel allocates new ones.
    xField = null;
    yField = null;
    elecField = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Maps an ODE page name to its solver wrapper. It is filled by each _ODE_evolution1 constructor.
   */
  protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<String,__PrivateODE>();

  public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    // An unknown name makes get return null; the resulting NullPointerException is caught and null
    // is returned.
    try { return _privateOdesList.get(odeName).__getEventSolver(); } catch (Exception e) { return null; }
  }

  public void _setSolverClass(String odeName, Class<?> solverClass) {
    // For an unknown name, a message is printed and nothing changes.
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

  public double s = 1;
  /**
   * Field initializers run in order, so xmin..ymax read size after it is set: size 1 gives bounds
   * -1 and 1.
   */
  public double size = 1;
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public int nx = 20;
  public int ny = 20;
  /**
   * Left null here and allocated in _resetModel, which the view calls before any control binds to
   * them.
   */
  public double[][] xField;
  public double[][] yField;
  public double[][] elecField;
  public double t = 0.;
  /**
   * Used both as the display step and as the solver's internal step size in __stepODE.
   */
  public double dt = 0.01;
  public double x = 0.5;
  public double y = 0.0;
  public double vx = 0;
  public double vy = 0;
  /**
   * Written by getRate as a side effect on every rate evaluation. After a step, they hold the
   * field at the last state the solver evaluated.
   */
  public double ex = 0.;
  public double ey = 0.;
  public boolean collision = false;

  // Use the full data tool for data analysis
  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  //------------------------------------------------------------
  //--------PUBLIC SIMULATION BEFORE ACTIONS--------------------
  //------------------------------------------------------------

  private boolean _isEnabled_initialization1 = true;
  /**
   * Clears t and collision, so the play and step buttons are enabled again. The grid is then
   * recomputed for the current s. The charge position is not changed here.
   */
  public void _initialization1() {

    t = 0;

    collision = false;

    // The field grid follows the current separation s.
    computeField();

  }

  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;

  /**
   * Wraps the model fields as an ODE. The state order is x, vx, y, vy, t. Time is carried as a
   * fifth state variable with rate 1, so the solver advances t itself.
   */
  private class _ODE_evolution1 implements __PrivateODE, ZenoEffectListener {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    /**
     * True whenever the copied-in state differs from what the solver last held, or after a reset.
     * This forces reinitialize before the next step.
     */
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

    /**
     * Builds a new solver and event solver, then runs __initializeSolver so the collision event
     * and settings are attached to the new one.
     */
    public void __setSolverClass(Class<?> solvClass) {
      __solverClass = solvClass; 
      __instantiateSolver();
      this.__initializeSolver();
    }

    private void __instantiateSolver() {
      // A fresh zero array followed by __pushState. Any nonzero model value, such as x = 0.5,
      // raises __mustReinitialize.
      __state = new double[5];
      __pushState();
      try {
        @SuppressWarnings("rawtypes")
        Class[] cc = new Class[] { ODE.class };
        Object[] args =new Object[] { this };
        // The solver class needs a constructor that takes exactly an ODE. Any failure is printed,
        // and __solver keeps its earlier value.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(cc).newInstance(args);
      } catch (Exception exc) { exc.printStackTrace(); }
      this.__eventSolver =  new ODEInterpolatorEventSolver(__solver);
    }

    public void __initializeSolver() {
      // dt is also the first step. The settings here are applied again on every step in __stepODE,
      // so a changed dt takes effect without a reinitialization.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      // The collision event is only attached here.
      if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      __eventSolver.addZenoEffectListener(this);
      __eventSolver.setEstimateFirstStep(false);
      // With exceptions off, __stepODE detects a failed step through a NaN return value.
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      __mustReinitialize = true;
    }

    private void __pushState() {
      // The index order here must match getRate, the event's action and the copy back in
      // __stepODE: 0 x, 1 vx, 2 y, 3 vy, 4 t.
      int i = 0;
      // Each line is two statements: the if only raises the flag, and the copy into __state always
      // happens.
      if (__state[i]!=x) __mustReinitialize = true; __state[i++] = x;
      if (__state[i]!=vx) __mustReinitialize = true; __state[i++] = vx;
      if (__state[i]!=y) __mustReinitialize = true; __state[i++] = y;
      if (__state[i]!=vy) __mustReinitialize = true; __state[i++] = vy;
      if (__state[i]!=t) __mustReinitialize = true; __state[i++] = t;
    }

    /**
     * Only raises the flag; the solver is reinitialized lazily on the next __stepODE.
     */
    public void __resetSolver() { 
      __mustReinitialize = true; 
    }

    /**
     * Yes suppresses further error prompts for this ODE object, which lasts until _resetModel
     * makes a new one. Cancel pauses the run. No continues, and the question comes back on the
     * next error.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage()); 
      Component component = _view.getComponent(_simulation.getMainWindow()); 
      int opt = JOptionPane.showConfirmDialog(component, 
          DipoleTrajectoryWrongSimulation.getEjsString("ODEError.Continue"), 
          DipoleTrajectoryWrongSimulation.getEjsString("Error"), 
          JOptionPane.YES_NO_CANCEL_OPTION);
      if (opt==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (opt==JOptionPane.CANCEL_OPTION) _pause();
    }

    void __stepODE() {
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5,1.0E-5);
      // Values edited in the view since the last step are picked up here. A change such as
      // dragging x raises the flag, and the solver restarts from the new state.
      __pushState();
      if (__mustReinitialize) { 
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double step = __eventSolver.step();
      int i = 0;
      // The solver advanced __state in place; it is copied back in the same order. An event action
      // during the step may already have set collision and paused.
      x = __state[i++];
      vx = __state[i++];
      y = __state[i++];
      vy = __state[i++];
      t = __state[i++];
      if (Double.isNaN(step)) __errorAction();
    }

    public double[] getState() { return __state; }

    /**
     * The acceleration is the field at (x, y) minus 0.1 times the velocity, with charge and mass
     * taken as 1.
     */
    public void getRate(double[] inState, double[] rate) {
      rate[rate.length-1] = 0;
      int i = -1;
      double x = inState[++i];
      double vx = inState[++i];
      double y = inState[++i];
      double vy = inState[++i];
      double t = inState[++i];

      // Field of the dipole at the test charge
      double[] E = getE(x, y);
      ex = E[0];
      ey = E[1];

      i = 0;
      rate[i++] = vx;
      rate[i++] = ex - 0.1*vx;
      rate[i++] = vy;
      rate[i++] = ey - 0.1*vy;
      rate[i++] = 1.0;


    }

    /**
     * Returning true is the answer given to the solver on every Zeno-effect report.
     */
    public boolean zenoEffectAction(GeneralStateEvent ev, double[] state) { return true; }

    /**
     * The collision event, with tolerance 1e-5 and at most 100 root-finding iterations.
     */
    private class _ODE_evolution1_Event1 implements GeneralStateEvent {
      public int getTypeOfEvent() { return 2; }
      public int getRootFindingMethod() { return 0; }
      public int getMaxIterations() { return 100; }
      public String toString() { return "Collision"; }
      public double getTolerance() { return 1.0E-5; }
      /**
       * The state fields are unpacked, but the value is computed from ex and ey, which getRate
       * last wrote.
       */
      public double evaluate(double[] state) {
        int i = 0;
        double x = state[i++];
        double vx = state[i++];
        double y = state[i++];
        double vy = state[i++];
        double t = state[i++];

      // This turns negative once ex²+ey² goes past 1000, that is |E| above about 31.6, and the
      // event then fires. For a charge of 3 that is about 0.31 from it.
      return(1000. -(ex*ex+ey*ey));
      }

      /**
       * The solver's state at the event point is copied into the model fields so userDefinedAction
       * sees it. The fields are then copied back so any change it makes reaches the solver.
       */
      public boolean action() {
        int i = 0;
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
        // A true collision makes _method_for_playPauseButton_enabled and
        // _method_for_stepButton_enabled return false until initialization clears it.
        collision = true;
      _pause();

      return(true);

      }

    }

  }

  /**
   * Replaced on every _resetModel; only the newest instance is in _privateOdesList under "Evol
   * Page".
   */
  private _ODE_evolution1 _ODEi_evolution1;

  private interface __PrivateODE extends ODE {
    public ODEInterpolatorEventSolver __getEventSolver();
    public void __setSolverClass(Class<?> solverClass);
    public void __initializeSolver();
  }

  //------------------------------------------------------------
  //--------PUBLIC METHODS--------------------
  //------------------------------------------------------------

  public void computeField() {
    // Grid coordinates come from the view's vectorField2D, so this needs the view's controls to
    // exist and the arrays to be nx by ny. It is called from _initialization1, the slider drag and
    // the separation field action.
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
   * Sums the fields of the two charges and returns {Ex, Ey, |E|}. For example, with s = 1 at the
   * start point (0.5, 0): r² = 0.5 and r³ ≈ 0.354 for both charges. The x parts cancel (±4.24),
   * and the y parts add to about -8.49. So E ≈ (0, -8.49) and |E| ≈ 8.49.
   */
  public double[] getE(double x, double y) {
    double[] E = new double[3];
    for(int i = 0; i < 2; i++) {

      // For i = 0, yPrime = y - s/2, measured from the +3 charge at s/2. For i = 1, yPrime = y +
      // s/2, measured from the -3 charge at -s/2.
      double yPrime = y + (-s/2+i*s);
      double q = 3*Math.pow(-1,i);
      double rSq = x*x + yPrime*yPrime;
      // r³, so q*x/r³ gives an inverse-square magnitude along the direction from the charge.
      double rCb = rSq *Math.sqrt(rSq);
      // When the point coincides with a charge, both components are set to 0 instead of dividing
      // by zero, and any sum so far is dropped.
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

  //------------------------------------------------------------
  //--------METHODS USED AS ACTION OF INTERFACE--------------------
  //------------------------------------------------------------

  public double _method_for_fieldPlottingPanel_minimumX() {
    // Only the lower bound goes through a method; the view binds maximumX and maximumY directly to
    // size.
    return -size;
  }

  public double _method_for_fieldPlottingPanel_minimumY() {
    return -size;
  }

  /**
   * Read by the view as the +3 charge's y, so the drawing moves with s on the next update.
   */
  public double _method_for_positiveCharge_y() {
    return s/2;
  }

  public double _method_for_negativeCharge_y() {
    return -s/2;
  }

  public boolean _method_for_playPauseButton_enabled() {
    // Play is allowed only while no collision has stopped the run.
    return !collision ;
  }

  /**
   * Play and pause start or stop the simulation's run loop; the button's face follows _isPaused.
   */
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  public boolean _method_for_stepButton_enabled() {
    return !collision ;
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  /**
   * Recomputes the grid while the slider is dragged; the slider itself limits s to 0..1.5.
   */
  public void _method_for_separationSlider_dragaction() {
    computeField();
  }

  /**
   * A typed value is clamped into [0, 1.5] before the grid is recomputed. For example, 2.0 becomes
   * 1.5 and -0.3 becomes 0.
   */
  public void _method_for_separationField_action() {
    s = Math.max(s, 0);
    s = Math.min(s, 1.5);
    computeField();
  }

}
