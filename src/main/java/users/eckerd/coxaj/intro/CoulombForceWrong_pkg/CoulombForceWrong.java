package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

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

/**
 * Model for a set of point charges. Every per-charge array holds nmax slots, and only indices 0 to
 * n-1 are active charges.
 */
public class CoulombForceWrong extends Model {

  public CoulombForceWrongSimulation _simulation = null;
  public CoulombForceWrongView _view = null;
  public CoulombForceWrong _model = this;

/** Returns the name of the Ejs model used to create this simulation. */
  public static String _getEjsModel() { return "users/eckerd/coxaj/intro/CoulombForceWrong.xml"; }

/** Returns the name of the directory where the Ejs model is located. */
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
  
/** Returns a preferred applet size defined in the EJS model file */
  public static Dimension _getEjsAppletDimension() { return new Dimension(472, 556); }
  
/** Returns a reference to the set of files used by this Ejs model */
  public static Set<String> _getEjsResources() {
  	// A HashSet drops the repeated HTML path, so the set holds four entries.
  	Set set = new HashSet<String>();
  	set.add("users/eckerd/coxaj/intro/CoulombForceWrong/CoulombForceWrong.html");
    set.add("users/eckerd/coxaj/intro/CoulombForceWrong/coulombForce.jpg");
    set.add("users/eckerd/coxaj/intro/CoulombForceWrong/CoulombForceWrong.html");
    set.add("users/eckerd/coxaj/intro/CoulombForceWrong/ejsPage.css");
    set.add("users/eckerd/coxaj/intro/CoulombForceWrong/testCharge.jpg");
  	return set;
  }

/** Initializes the simulation from the command line arguments */
	public static void _common_initialization(String[] args) {
  	String look = null;
  	boolean decorated = true;
  	if (args!=null) for (int i = 0; i<args.length;i++) {
  		// The flag takes the following argument as its value. As the last argument it is ignored.
  		if (args[i].equals("-_lookAndFeel") && i+1<args.length) look = args[++i];
  		else if (args[i].equals("-_decorateWindows")) decorated = true;
  		else if (args[i].equals("-_doNotDecorateWindows")) decorated = false;
  	}
  	if (look!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorated, look);
	org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
	boolean setPath = false; 	// Whether to set/reset the Ejs library path
	try { 						// This program is being run for EJS
		if (System.getProperty("osp_ejs")!=null) {
			org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
			setPath = true;
		}
	} catch(Exception exc) { 	// This program is not under EJS
		setPath = false;
	}
	try {
  	// A missing "screen" property makes parseInt throw; the catch below keeps the default screen.
  	int screenToUse = Integer.parseInt(System.getProperty("screen"));
  	EjsControl.setDefaultScreen(screenToUse);
 	}catch(Exception ex) { }				// Might not exist. It is OK
  // Reset the path for the EJS libraries
	if (!setPath) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
	} // end of common_initialization
  /** The main method to run this program as an application. */
  public static void main(String[] args) {
    _common_initialization(args);
    new CoulombForceWrong(args);
  }
  
/** The main method to run this program in shared mode. */
  public static JComponent getModelPane(String[] args, JFrame jFrame) {
  	_common_initialization(args);
    CoulombForceWrong model = new CoulombForceWrong("mainFrame",jFrame,null,null,args,true);
    return (JComponent) model._getView().getComponent("mainFrame");
  }
  
  /** Constructor for applet running in the browser. */
  public CoulombForceWrong() { this(null,null,null,null,null,false); }

  /** Standard constructor for the CoulombForceWrong program. */
  public CoulombForceWrong(String[] args) { this(null,null,null,null,args,true); }

  /** Standard constructor for the CoulombForceWrong program. */
  public CoulombForceWrong(String windowName,Frame parent,URL codeBase,LauncherApplet launcher,String[] args, boolean doAutoplayFirst) {
    super();
    __theArguments = args;
    __theApplet = launcher;
    
    NumberFormat formatter =  NumberFormat.getInstance();
    if (formatter instanceof DecimalFormat) { // Set the decimal mark to a dot (.)
      ((DecimalFormat) formatter).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation constructor also stores itself and its view into this model's fields, so
    // those fields are set before this assignment.
    _simulation = new CoulombForceWrongSimulation(this,windowName,parent,codeBase,doAutoplayFirst);
    _view = (CoulombForceWrongView) _simulation.getView();
    // Arguments are applied only after the simulation and view exist.
    _simulation.processArguments(args); // Process the command line parameters (if any)
  }

/** Returns the associated view */
  @Override
  public View _getView() { return _view; }

/** Returns the associated simulation */
  @Override
  public Simulation _getSimulation() { return _simulation; }

/** Returns the number of steps between displays */
  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }

/** Resets the entire model */
  @Override
  public void _resetModel() {
		// Arrays are reallocated at nmax length, so addCharge can fill slots up to index 5 without
		// growing them. StrData supplies one colour name per slot.
		_isEnabled_initialization1 = true;
		n = 2;
		nmax = 6;
		q0 = 1.0;
		q = new double[nmax];
		x = new double[nmax];
		y = new double[nmax];
		xForce = new double[nmax];
		yForce = new double[nmax];
		elecForce = new double[nmax];
		forceValue = new String[nmax];
		color = new int[nmax];
		r = new double[nmax];
		size = 1.0;
		xmin = -size;
		xmax = size;
		ymin = -size;
		ymax = size;
		colorStr = "";
		// The text "null" matches no colour in setQ, so qLabel keeps its value until a real colour
		// is chosen.
		colorValue = "null";
		qLabel = 0;
		StrData = new String[] {"red","green","blue","yellow","cyan","magneta"};
	}

/** Initializes all solvers */
  @Override
  public void _initializeSolvers() {
  }

/** Initializes the entire model */
  @Override
  public void _initializeModel() {
		// This relies on _resetModel having allocated the arrays first.
		if (_isEnabled_initialization1) _initialization1();
		_resetSolvers();
	}

/** Resets all solvers */
  @Override
  public void _resetSolvers() {
		_external.resetIC();
	}

/** Evaluates the derivatives and updates the solvers */
  @Override
  public void _stepModel() {
	}

/** Updates to the Model */
  @Override
  public void _updateModel() {
	}

/** Cleans up memory */
  @Override
  public void _freeMemory() {
		// After this, any action touching the arrays needs _resetModel to run again.
		q = null;
		x = null;
		y = null;
		xForce = null;
		yForce = null;
		elecForce = null;
		forceValue = null;
		color = null;
		r = null;
		StrData = null;
		System.gc();
	}

/** 
 * Returns the init command for the corresponding external simulation
 * @param indexStr
 */
  public String _externalInitCommand(String indexStr) {
		return null;
	}

/** 
 * Custom code to send data to the external simulation
 * @param first
 * @param ext
 */
  public void _externalSetValues(boolean first, ExternalApp ext) {
	}

/** 
 * Custom code to read data from an external simulation
 * @param first
 * @param ext
 */
  public void _externalGetValues(boolean first, ExternalApp ext) {
	}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public int n = 2;
  public int nmax = 6;
  public double q0 = 1.0;
  public double[] q;
  public double[] x;
  public double[] y;
  public double[] xForce;
  public double[] yForce;
  public double[] elecForce;
  public String[] forceValue;
  public int[] color;
  public double[] r;
  public double size = 1.0;
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public String colorStr = "";
  public String colorValue = "null";
  public int qLabel = 0;
  public String[] StrData;
  private boolean _isEnabled_initialization1 = true;

/** Enables or disables the given page */
  public void _setPageEnabled(String pageName, boolean enabled) {
		boolean found = false;
		if ("Init Page".equals(pageName)) {
			_isEnabled_initialization1 = enabled;
			found = true;
		}
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

/** initialization action */
  public void _initialization1() {
	 	n = 2;
	 	for(int i = 0; i < n; i++){  // initializes Variables
  			q[i] = 1.0;
	 		// Positions are uniform in [-1, 1), matching the ±size bounds with size = 1.
	 		x[i] = -1. + 2.*Math.random();
	 		y[i] = -1. + 2.*Math.random();
	 		color[i] = i;
	 		// The disc size scales with charge. For example, q = 1 gives 0.1.
	 		r[i] = (q[i]/10.);
	 		forceValue[i] = "F";
	 		colorStr = colorStr + StrData[i]+";";
	 	}
	 	// Forces and labels are computed right away, so the first display shows them.
	 	calcF();
	}

/** calcF action */
  public void calcF() {
		for(int i = 0; i < n;i++){
			xForce[i] = 0;
			yForce[i] = 0;
			elecForce[i] = 0;
			
			// The selected charge is refreshed from q0 on every pass, so q0 always overrides
			// q[qLabel].
			q[qLabel] = q0;
			
			for(int j = 0; j < n ; j++){ 
				if(i != j){
					// The difference points from j to i, so a positive magnitude pushes i away
					// from j.
					double xdif = x[i] - x[j];  // calculates squared distance
					double ydif = y[i] - y[j];
					double diff = xdif*xdif + ydif*ydif;
					// If two charges coincide, this is 0 and the components below become NaN.
					double idiff = Math.sqrt(diff);
				
					double xhat = xdif/idiff;
					double yhat = ydif/idiff;
					double cube = diff*idiff;
					// The magnitude uses only q[i] over the squared distance. For example, q = 1
					// at distance 0.5 gives 4.
					double mag = q[i]/diff;
					
					xForce[i] += mag*xhat; //calculates force
					yForce[i] += mag*yhat;
				}
			}

			// Net magnitude of the summed components. For example, (3, 4) gives 5.
			elecForce[i] = Math.sqrt(xForce[i]*xForce[i] + yForce[i]*yForce[i]);

			forceValue[i]= " F=" + _view.format(elecForce[i],"0.0");
		}
	}

/** addCharge action */
  public void addCharge() {
  	// True once n reaches 6, when every slot is in use.
  	if (n>(nmax-1)) {
  		_view.alert("addChargeButton", "Too many charges", "Model is limited to 6 charges."); 
  	}
  	else {
  		x[n] = -1.0+2.0* Math.random();
  		y[n] = -1.0+2.0* Math.random();
  		color[n] = n;
  		q[n] = 1.0;
  		r[n] =( q[n]/10.0);
  		// StrData[n] is read before n grows, so the index stays within 0 to 5.
  		colorStr = colorStr + StrData[n]+";";
  		n = (n + 1);
  	}
  	// Forces are recomputed even when the alert was shown.
  	calcF();
	}

/** setQ action */
  public void setQ() {
  	// colorValue must match a StrData entry exactly. Any other value leaves qLabel unchanged.
  	if(colorValue.equals("red")){
  		qLabel = 0;
  	}
  	else if(colorValue.equals("green")){
  		qLabel = 1;
  	}
  	else if(colorValue.equals("blue")){
  		qLabel = 2;
  	}
  	else if(colorValue.equals("yellow")){
  		qLabel = 3;
  	}
  	else if(colorValue.equals("cyan")){
  		qLabel = 4;
  	}
  	else if(colorValue.equals("magneta")){
  		qLabel = 5;
  	}
  	// qLabel can point past n-1 when that colour has not been added yet. The write stays inside
  	// the nmax-long arrays, and calcF skips that slot.
  	q[qLabel] = q0;
  	r[qLabel] = q[qLabel]/10.0;
  	calcF();
	}

/** Minimum X of vectorFieldPlottingPanel */
  public double _method_for_vectorFieldPlottingPanel_minimumX() {
  	// Returns -size directly instead of reading xmin.
  	return -size;
  }

/** Minimum Y of vectorFieldPlottingPanel */
  public double _method_for_vectorFieldPlottingPanel_minimumY() {
  	return -size;
  }

/** Method for shapeSet dragAction */
  public void _method_for_shapeSet_dragAction() {
  	calcF();
  }

/** Method for resetButton action */
  public void _method_for_resetButton_action() {
  	_reset();
  }

/** Method for addChargeButton action */
  public void _method_for_addChargeButton_action() {
  	addCharge();
  }

/** Method for chargeSlider dragaction */
  public void _method_for_chargeSlider_dragaction() {
  	r[qLabel] = q0/10.0;
  	calcF();
  }

/** Method for comboBox action */
  public void _method_for_comboBox_action() {
  	setQ();
  }

}
