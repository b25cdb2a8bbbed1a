package users.eckerd.coxaj.intro.ChargeRingTrajectory_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class ChargeRingTrajectory extends Model
{

public ChargeRingTrajectorySimulation _simulation=null;
public ChargeRingTrajectoryView _view=null;
public ChargeRingTrajectory _model=this;

/**
 * Constructs a Model which is enclosed in the given Simulation.
 */
public ChargeRingTrajectory() {
  this (null, null, null, null, null, false);
}

/**
 * Main method for this Model.
 * @param args String[] command-line arguments.
 */
static public void main (String[] args)
	{
		_common_initialization (args);
		new ChargeRingTrajectory (args);
	}

/**
 * "-_lookAndFeel" consumes the following argument as its value. The window-decoration flags only
 * take effect when a look and feel is given.
 */
public static void _common_initialization (String[] args)
{
	String lookAndFeel = null;
	boolean decorateWindows = true;
	if (args != null) {
  	for (int i=0; i<args.length; i++) {
  		if (args[i].equals ("-_lookAndFeel") && i+1<args.length) {
  			lookAndFeel = args[++i];
  		}
  		else if (args[i].equals ("-_decorateWindows")) {
  			decorateWindows = true;
  		}
  		else if (args[i].equals ("-_doNotDecorateWindows")) {
  			decorateWindows = false;
  		}
		}
	}
  if (lookAndFeel!=null) OSPRuntime.setLookAndFeel (decorateWindows, lookAndFeel);
	ResourceLoader.addSearchPath ("users/eckerd/coxaj/intro/");
  boolean ejsRun = false;
  try {
   	ejsRun = (System.getProperty ("osp_ejs")!=null);
   	if (ejsRun) Simulation.setPathToLibrary ("C:/EJS_4.2/bin/config/");
  }
  catch (Exception exc) { ejsRun = false; }
  try { EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty("screen"))); }
  catch (Exception exc) { /* Do nothing */ }
	// The library path is set whether or not the osp_ejs property is present.
	if (!ejsRun) Simulation.setPathToLibrary ("C:/EJS_4.2/bin/config/");
}

/**
 * Returns the resources used by this model.
 * @return Set <String>
 */
public static Set <String> _getEjsResources ()
{
	Set resources = new HashSet <String> ();
	resources.add ("users/eckerd/coxaj/intro/ChargeRingTrajectory/ChargeRingTrajectory.html");
	resources.add ("users/eckerd/coxaj/intro/ChargeRingTrajectory/chargeRingTrajectory.jpg");
	resources.add ("users/eckerd/coxaj/intro/ChargeRingTrajectory/ejsPage.css");
	resources.add ("users/eckerd/coxaj/intro/ChargeRingTrajectory/ChargeRingTrajectory.html");
	return resources;
}

/**
 * Method to obtain a JComponent from the given code when run under swing.
 * @param args  String[]
 * @param base  JFrame base frame that acts as a container
 * @return JComponent
 */
public static JComponent getModelPane (String[] args, JFrame base)
{
  _common_initialization (args);
	ChargeRingTrajectory model = new ChargeRingTrajectory ("ChargeRing", base, null, null, args, true);
	return (JComponent) model._getView ().getComponent ("ChargeRing");
}

/**
 * Returns the path to the EJS model.
 * @return String
 */
static public String _getEjsModel () { return "users/eckerd/coxaj/intro/ChargeRingTrajectory.xml"; }
static public String _getModelDirectory () { return "users/eckerd/coxaj/intro/"; }

/**
 * Get the preferred dimensiones for the Applet version when it stands alone (not from the html page)
 * @return Dimension
 */
public static Dimension _getEjsAppletDimension () {  return new Dimension (437,427); }
/**
 * Constructs a Model which is enclosed in the given or automatically created Model.
 */
public ChargeRingTrajectory (String[] args) {
	this (null, null, null, null, args, true);
}

/**
 * Constructs a Simulation, a View, and a Model.
 * @param name String
 * @param frame Frame
 * @param url URL
 * @param applet LauncherApplet
 * @param args String[]
 * @param autoplayFirst boolean
 */
public ChargeRingTrajectory (String name, Frame frame, URL url, LauncherApplet applet, String[] args,
	boolean autoplayFirst)
{
	__theArguments = args; // Store these in order to save the state of not-reset experiments
	__theApplet = applet;
  NumberFormat fmt = NumberFormat.getInstance();
  if (fmt instanceof DecimalFormat) {
  	java.text.DecimalFormatSymbols decimalPointSymb = ((DecimalFormat) fmt).getDecimalFormatSymbols();
  	decimalPointSymb.setDecimalSeparator ('.');
  }
  // The Simulation constructor creates the view and runs reset, so _view is already set when the
  // cast below runs.
  _simulation = new ChargeRingTrajectorySimulation (this, name, frame, url, autoplayFirst);
  _view = (ChargeRingTrajectoryView) _simulation.getView (); // exists now!!
  _simulation.processArguments (args);
}

/**
 * Gets the View of this Model.
 * @return View
 */
public View _getView () { return _view; }

/**
 * Gets the simulation for this Model.
 * @return Simulation
 */
public Simulation _getSimulation () { return _simulation; }

/**
 * Gets the preferred number of steps per display.
 * @return int
 */
public int _getPreferredStepsPerDisplay () {
  return 1;
}

/**
 * Reset
 */
public void _resetModel () {
	_isEnabled_initialization1 = true;
	_isEnabled_evolution1 = true;
	// t (ms)  Time since start - simulation time units are arbitrary
    t = 0.0; // arbitrary time units
    dt = 0.05; // time step
    // x (cm)  distance from ring along ring's axis
    x = 5.0; // initial distance in cm
    // y (cm)  position in the ring's plane
    y = 0.0; // initial y position in cm
    // z (cm)  position in the ring's plane
    z = 0.0; // initial z position in cm
    // vx  velocity of test charge along the ring's axis
    vx = 0.0; //initial velocity of test charge
    vy = 0.0;
    vz = 0.0; 	// size (cm)    half the size of box where field is to be shown 
    size = 10.0;	// nCharges    number of charges in ring
    nCharges = 20;	// aRing (cm)    radius of charged ring
    aRing = 8.0; // initial radius of ring in cm
    // arrays to calculate field from ring     
	// yLocation (cm)
    yLocation = new double [nCharges]; // y position of each charge which makes up ring
    // zLocation (cm)
    zLocation = new double [nCharges]; // z position of each charge which makes up ring
    // number of field vectors to display    n    
    n = 7; // create n^3 vectors
    // xField, yField, zField, eField
    xField = new double [n][n][n]; // create 3 dimensional array
    yField = new double [n][n][n];
    zField = new double [n][n][n];
    eField = new double [n][n][n];
    showE = true; //  show/not show electric field
		// Initialize the Privates ODEs
    _ODEi_evolution1 = new _ODE_evolution1 ();
}

public void _initializeSolvers () {
	for (__PrivateODE ode : _privateOdesList.values ()) ode.__initializeSolver ();
}

public void _initializeModel () {
	if (_isEnabled_initialization1)
		_initialization1 ();
    _resetSolvers ();
}

/**
 * Besides the ODE, this also resets the initial conditions held by the external-application
 * handler.
 */
public void _resetSolvers () {
 _ODEi_evolution1.__resetSolver ();
	_external.resetIC ();
}

public void _stepModel () {
  if (_isEnabled_evolution1)
   _ODEi_evolution1.__stepODE ();
}

/** Updates the model. */
public void _updateModel () {
	
}

/**
 * After this call, stepping, getE or showField would fail until a reset reallocates the arrays and
 * the ODE.
 */
public void _freeMemory () {
	yLocation=null;
	zLocation=null;
	xField = null;
	yField = null;
	zField = null;
	eField = null;

	_ODEi_evolution1 = null;   
	System.gc (); // prompts garbage collector to run
}

protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE> ();

/**
 * Gets the event solver for a given ODE in the Model.
 * Returns null if the solver has not been initialized or if the ODE name does not exist.
 * @param odeName the name of the ODE
 * @return ODEInterpolatorEventSolver
 */
public ODEInterpolatorEventSolver _getEventSolver (final String odeName) {
	try {
		__PrivateODE ode = _privateOdesList.get (odeName);
		return ode.__getEventSolver ();
	} catch (Exception exc) { return null; }
}

/**
 * Sets the solver class for the ODE with the given name.
 * @param odeName the name of the ODE
 * @param solverClass Class
 */
public void _setSolverClass (final String odeName, Class<?> solverClass) {
	try {
		__PrivateODE ode = _privateOdesList.get (odeName);
		ode.__setSolverClass (solverClass);
	} catch (Exception exc) {
		System.err.println ("There is no ODE with this name "+odeName);
	}
}

// ------------------------------
// Inner class for each ODE
// ------------------------------
private interface __PrivateODE extends ODE {
	public ODEInterpolatorEventSolver __getEventSolver ();
	public void __setSolverClass (Class<?> solverClass);
	public void __initializeSolver ();
}

// Inner class for ODE evolution1

private class _ODE_evolution1 implements __PrivateODE {

	private ODESolverInterpolator __solver = null;
	private ODEInterpolatorEventSolver __eventSolver = null;
	private Class<?> __solverClass = null;
	private double[] __state = null; 		// state
	private boolean __ignoreErrors = false;
	private boolean __mustReinitialize = true;


	/**
	 * Registers under "Evol Page", the same name _setPageEnabled uses. Each reset builds a new
	 * instance, and put replaces the previous one under that key.
	 */
	_ODE_evolution1 () {
		__solverClass = CashKarp45.class;
		__instantiateSolver ();
		_privateOdesList.put ("Evol Page", this);
	}
	
	public ODEInterpolatorEventSolver __getEventSolver () { return __eventSolver; }

	public void __setSolverClass (Class<?> solverClass) {
		__solverClass = solverClass;
		__instantiateSolver ();
		__initializeSolver ();
	}
	
	/**
	 * The solver class must declare a constructor taking a single ODE argument. If the reflective
	 * call fails, the trace is printed and the event solver is still built around whatever
	 * __solver then holds.
	 */
	private void __instantiateSolver () {
		__state = new double[7];
		__pushState ();
		try {
			Class<?>[] types = { ODE.class };
			Object[] params = { this };
			java.lang.reflect.Constructor<?> cc = __solverClass.getDeclaredConstructor (types);
			__solver = (ODESolverInterpolator) cc.newInstance (params);
		} catch (Exception exc) {
			exc.printStackTrace ();
		}
		__eventSolver = new ODEInterpolatorEventSolver (__solver);
	}

	public void __initializeSolver () {
		__eventSolver.initialize (dt);
				__eventSolver.setBestInterpolation (false);
				__eventSolver.setMaximumInternalSteps (10000);
				__eventSolver.setEstimateFirstStep (false);
		__eventSolver.setEnableExceptions (false);
		__eventSolver.setTolerances (1.0E-5, 1.0E-5);
		__mustReinitialize = true;
	}

	/**
	 * Sets __mustReinitialize whenever a model variable differs from the solver's copy, for
	 * example after the user edits x while paused. The solver then restarts from the edited values
	 * instead of continuing its own step history.
	 */
	private void __pushState () {
		int i = 0;
		if (__state[i] != x) __mustReinitialize = true;
        __state[i++] = x;
		if (__state[i] != vx) __mustReinitialize = true;
        __state[i++] = vx;
		if (__state[i] != y) __mustReinitialize = true;
        __state[i++] = y;
		if (__state[i] != vy) __mustReinitialize = true;
        __state[i++] = vy;
		if (__state[i] != z) __mustReinitialize = true;
        __state[i++] = z;
		if (__state[i] != vz) __mustReinitialize = true;
        __state[i++] = vz;
		if (__state[i] != t) __mustReinitialize = true;
        __state[i++] = t;
	}
	
	public void __resetSolver () { __mustReinitialize = true; }

	private void __errorAction () {
		if (__ignoreErrors) return;
		System.err.println (__eventSolver.getErrorMessage ());
		int option = JOptionPane.showConfirmDialog (_view.getComponent (_simulation.getMainWindow ()),
			_simulation.getEjsString ("ODEError.Continue"), _simulation.getEjsString ("Error"),
			JOptionPane.YES_NO_CANCEL_OPTION);
		if (option==JOptionPane.YES_OPTION) __ignoreErrors = true;
		else if (option==JOptionPane.CANCEL_OPTION) _pause ();
	}

	/**
	 * Step size, step limit and tolerances are reapplied on every call, so changes made between
	 * steps take effect on the next one. The step is dt per call.
	 */
	void __stepODE () {
		__eventSolver.setStepSize (dt);
		__eventSolver.setInternalStepSize (dt);
		__eventSolver.setMaximumInternalSteps (10000);
		__eventSolver.setTolerances (1.0E-5, 1.0E-5);
		__pushState ();
		if (__mustReinitialize) {
			__eventSolver.reinitialize ();
			__mustReinitialize = false;
		}
		double step = __eventSolver.step ();
		int i = 0;
        x = __state[i++];
        vx = __state[i++];
        y = __state[i++];
        vy = __state[i++];
        z = __state[i++];
        vz = __state[i++];
        t = __state[i++];
		// A NaN step means the solver failed. The dialog's Yes option suppresses all later
		// reports, Cancel pauses the run, and No continues but asks again on the next failure.
		if (Double.isNaN (step))__errorAction ();
	}

	public double[] getState () { return __state; }

	/**
	 * The state order x, vx, y, vy, z, vz, t must match both __pushState and the unpacking in
	 * __stepODE. Acceleration is taken equal to the field, so the charge-to-mass factor is folded
	 * into the -10.0 in getE. A rate of 1.0 for t makes t advance with solver time.
	 */
	public void getRate (double[] _state_, double[] rate) {
		rate[rate.length-1] = 0.0; // frequently the last rate is 0, so it is done here
	    double x;
	    double vx;
	    double y;
	    double vy;
	    double z;
	    double vz;
	    double t;
		int i = -1;
		x=_state_[++i];
		vx=_state_[++i];
		y=_state_[++i];
		vy=_state_[++i];
		z=_state_[++i];
		vz=_state_[++i];
		t=_state_[++i];
		double[] e = getE (x, y, z); 
		double Ex = e[0];
		double Ey = e[1];
		double Ez = e[2];
		i=0;
		rate[i++]=vx;
		rate[i++]=Ex;
		rate[i++]=vy;
		rate[i++]=Ey;
		rate[i++]=vz;
		rate[i++]=Ez;
		rate[i++]=1.0;
	}

}

public String _externalInitCommand (final String init) { return null; }

public void _externalSetValues (final boolean reset, final ExternalApp external) { }

public void _externalGetValues (final boolean reset, final ExternalApp external) { }

private ExternalAppsHandler _external = new ExternalAppsHandler (this);


/* declare  variables here as public */ 

/** Time since start - simulation time units are arbitrary */
public double t = 0.0; // arbitrary time units
/** time step */
public double dt = 0.05; // time step
/** distance from ring along ring's axis */
public double x = 5.0; // initial distance in cm
/** position in the ring's plane */
public double y = 0.0; // initial y position in cm
/** position in the ring's plane */
public double z = 0.0; // initial z position in cm
/** velocity of test charge along the ring's axis */
public double vx = 0.0; //initial velocity of test charge
public double vy = 0.0;
public double vz = 0.0;
/** half the size of box where field is to be shown */ 
public double size = 10.0;
/** number of charges in ring */
public int nCharges = 20;
/** radius of charged ring */
public double aRing = 8.0; // initial radius of ring in cm
// arrays to calculate field from ring
/** y position of each charge which makes up ring */
public double[] yLocation;
/** z position of each charge which makes up ring */
public double[] zLocation;
/** number of field vectors to display */    
public int n = 7; // create n^3 vectors
public double[][][] xField;
public double[][][] yField;
public double[][][] zField;
public double[][][] eField;
/** show/not show electric field */
public boolean showE = true;

/* declare internal variables here as private */ 

private boolean _isEnabled_initialization1 = true, _isEnabled_evolution1 = true;

private _ODE_evolution1 _ODEi_evolution1;


// ------------------------------
// Enabling a Page
// ------------------------------
public void _setPageEnabled (String page, boolean yesNo) {
	boolean notFound = true;
	if ("Init Page".equals (page)) { 
		_isEnabled_initialization1 = yesNo; 
		notFound = false;
	}
	// Disabling or enabling evolution also forces the solvers to reinitialize on the next step.
	if ("Evol Page".equals (page)) { 
		_isEnabled_evolution1 = yesNo; 
		_resetSolvers ();
		notFound = false;
	}
	if (notFound)
		System.out.println ("_setPageEnabled() warning. Page not found: "+page);				  
}

/** Method called during initialization of the system */
public void _initialization1 () {
	// t (ms)  Time since start - simulation time units are arbitrary
    t = 0.0;
    // yLocation (cm)
    // zLocation (cm)
    double theta1 = 2*Math.PI/nCharges;
    	for (int i1 = 0; i1<nCharges; i1++) {
    	yLocation[i1] = aRing*Math.cos(theta1*i1);
    	zLocation[i1] = aRing*Math.sin(theta1*i1);
    	}
    // showE    show/not show electric field
    showField();
}

	static {
		ToolForData.setTool (new ToolForDataFull ());
}

/**
 * Fills an n×n×n grid from the view's vectorField3D coordinates, which span ±0.9·size (±9 for size
 * 10). With n = 7 that is 343 points, each summing 20 charges, so 6860 terms per call.
 */
public void showField () {
      // Determines electric field vector at grid of points
      // in 3-dimensional space about the ring of charge
      // Calculation of field is inside a triple-nested loop
      // Outer loop goes over locations along x-direction
      // middle loop goes over locations along y-direction
      // innermost loop goes over locations along z-direction
      // Increasing dimensions or loop sizes will slow down model.

      double Eij[] = new double[3];
      for (int ix = 0; ix<n; ix++) {
        double xij = _view.vectorField3D.indexToX (ix);
        for (int iy = 0; iy<n; iy++) {
          double yij = _view.vectorField3D.indexToY (iy);
          for (int iz = 0; iz<n; iz++) {
            double zij = _view.vectorField3D.indexToZ (iz);
            Eij = getE (xij, yij, zij);
            xField[ix][iy][iz] = Eij[0];
            yField[ix][iy][iz] = Eij[1];
            zField[ix][iy][iz] = Eij[2];
            eField[ix][iy][iz] = Math.sqrt(Eij[0]*Eij[0] + Eij[1]*Eij[1] + Eij[2]*Eij[2]);
          }
        }
      }
                            
}

/**
 * Sums the field of nCharges equal point charges sitting on a ring of radius aRing in the x=0
 * plane. After its sqrt step, rijk3 holds r cubed, so each term is -10·r/|r|³. The minus sign makes
 * each term point toward its charge. Example: at (5,0,0) with aRing 8, r² = 25+64 = 89 and r³ ≈
 * 839.6, so each charge adds about -0.0596 to Ex. Twenty charges give Ex ≈ -1.19, while Ey and Ez
 * cancel. A point exactly on a charge gives rijk3 = 0 and infinite or NaN components.
 */
public double[] getE (double xij, double yij, double zij) {
      double Ex=0, Ey=0, Ez=0;   // x, y and z components of electric field vector
      double rijk3, ryij, rzij;
      double result[] = new double[3];
      for (int j1 = 0; j1<nCharges; j1++) {
        ryij = yij - yLocation[j1]; // y distance from charge j to test point ij
        rzij = zij - zLocation[j1];        
        rijk3 = xij*xij + ryij*ryij + rzij*rzij;
        rijk3 *= Math.sqrt(rijk3);
        Ex += -10.0*xij/rijk3;
        Ey += -10.0*ryij/rijk3;
        Ez += -10.0*rzij/rijk3;
      }
      
      result[0] =  Ex;
      result[1] =  Ey;
      result[2] =  Ez;
      return (result);	
}

	public double _method_for_drawingPanelCharges_minimumX() {
		return -size;
	}

	public double _method_for_drawingPanelCharges_minimumY() {
		return -size;
	}

	public double _method_for_drawingPanelCharges_minimumZ() {
		return -size;
	}

	public double _method_for_vectorField3D_minimumX() {
		return -0.9*size;
	}

	public double _method_for_vectorField3D_maximumX() {
		return 0.9*size;
	}

	public double _method_for_vectorField3D_minimumY() {
		return -0.9*size;
	}

	public double _method_for_vectorField3D_maximumY() {
		return 0.9*size;
	}

	public double _method_for_vectorField3D_minimumZ() {
		return -0.9*size;
	}

	public double _method_for_vectorField3D_maximumZ() {
		return 0.9*size;
	}

	public void _method_for_playPauseButton_actionOn() {
		_play ();
		}

	public void _method_for_playPauseButton_actionOff() {
		_pause ();
	}

	public void _method_for_stepButton_action() {
		_step ();
	}

	public void _method_for_resetButton_action() {
		_reset ();
	}

	/**
	 * Re-initializes so the charge positions and field are recomputed for the new radius.
	 */
	public void _method_for_ringRadiusSlider_action() {
		_initialize();
		}

	/**
	 * Keeps the typed radius within 2 to 10 cm before rebuilding the ring and field. Example: 12
	 * becomes 10 and 1 becomes 2.
	 */
	public void _method_for_ringRadiusField_action() {
		aRing = Math.max(aRing,2.);
		aRing = Math.min (aRing,10.);
		_initialize(); 
		}

	/**
	 * Position and velocity fields can be edited only while paused. __pushState then picks up the
	 * change on the next step.
	 */
	public boolean _method_for_xField_editable() {
		return _isPaused();
	}

	public boolean _method_for_vxField_editable() {
		return _isPaused();
	}

	public boolean _method_for_yField_editable() {
		return _isPaused();
	}

	public boolean _method_for_zField_editable() {
		return _isPaused();
	}

	public boolean _method_for_vzField_editable() {
		return _isPaused();
	}

	public void _method_for_dataToolButton_action() {
		this._tools.showDataTool (_view.xTrail);
	}

	public void _method_for_clearButton_action() {
		_view.clearData();
	}

} // End of class ChargeRingTrajectory
