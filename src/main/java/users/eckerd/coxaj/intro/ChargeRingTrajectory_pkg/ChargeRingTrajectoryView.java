/*
 * Shows a test charge moving near a ring of charges, and keeps that display in step with a model
 * object. The display has two windows: a main window with a 3D scene, playback buttons, a radius
 * slider and fields for position and velocity, and a second window that plots x and vx against t.
 * The constructor links the view and the model both ways and builds every element through
 * createControl on the Swing event thread. It then registers listeners for nineteen model
 * variables. propagateValues pushes model fields into the named view variables, and read(String)
 * copies a changed view variable back into the model. A flag for each variable, cleared by
 * blockVariable and set again by read and reset, decides which variables propagateValues may
 * overwrite.
 */
package users.eckerd.coxaj.intro.ChargeRingTrajectory_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * Element creation, variable storage and property binding come from the EJS control this class
 * extends. Each instance serves one model, and the constructor points that model back at the
 * instance through its _view field.
 */
class ChargeRingTrajectoryView extends EjsControl implements View {
/**
 * Simulation passed to the constructor. It supplies the play and pause state, the translated
 * strings and the model, and it is registered as the "_simulation" target.
 */
private ChargeRingTrajectorySimulation _simulation;
/**
 * Model taken from the simulation by cast. read and propagateValues read and write its public
 * fields directly, and action and property strings in createControl call its methods by name.
 */
private ChargeRingTrajectory _model;

 /**
  * Component references stay null until createControl has run. Each one holds the object behind
  * the element registered under the same name, cast to the type that element returns.
  */
 public java.awt.Component ChargeRing;
 public org.opensourcephysics.display3d.core.DrawingPanel3D drawingPanelCharges;
 public org.opensourcephysics.display3d.core.Group chargeRingSet3D;
 public org.opensourcephysics.drawing3d.VectorField vectorField3D;
 public org.opensourcephysics.display3d.core.ElementCircle testCharge;
 public org.opensourcephysics.drawing3d.MultiTrail testChargeTrail3D;
 public javax.swing.JPanel controlPanel;
 public javax.swing.JPanel buttonsPanel;
 public javax.swing.JButton playPauseButton;
 public javax.swing.JButton stepButton;
 public javax.swing.JButton resetButton;
 public javax.swing.JPanel ringPanel;
 public org.colos.ejs.library.control.swing.JSliderDouble ringRadiusSlider;
 public javax.swing.JLabel ringRadiusLabel;
 public javax.swing.JTextField ringRadiusField;
 public javax.swing.JPanel showFieldPanel;
 public javax.swing.JCheckBox showFieldCheckBox;
 public javax.swing.JPanel topPanel;
 public javax.swing.JPanel xPanel;
 public javax.swing.JLabel xLabel;
 /**
  * This text field is bound to the variable x. It is not the model's three-dimensional array
  * xField, which read(String) handles under the same name.
  */
 public javax.swing.JTextField xField;
 public javax.swing.JLabel vxLabel;
 public javax.swing.JTextField vxField;
 public javax.swing.JPanel yPanel;
 public javax.swing.JLabel yLabel;
 public javax.swing.JTextField yField;
 public javax.swing.JLabel vyLabel;
 public javax.swing.JTextField vyField;
 public javax.swing.JPanel zPanel;
 public javax.swing.JLabel zLabel;
 public javax.swing.JTextField zField;
 public javax.swing.JLabel vzLabel;
 public javax.swing.JTextField vzField;
 public java.awt.Component plottingFrame;
 public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
 public org.opensourcephysics.drawing2d.ElementTrail xTrail;
 public org.opensourcephysics.drawing2d.ElementTrail vxTrail;
 public javax.swing.JPanel buttonsPanel2;
 public javax.swing.JButton dataToolButton;
 public javax.swing.JButton clearButton;

 /**
  * One flag per model variable mirrored in the view, nineteen in all. While a flag is true,
  * propagateValues copies that model field into the view. blockVariable clears the flag, and
  * read(String) for the same name or reset sets it again. Every flag starts true.
  */
 private boolean __t_canBeChanged__ = true;
 private boolean __dt_canBeChanged__ = true;
 private boolean __x_canBeChanged__ = true;
 private boolean __y_canBeChanged__ = true;
 private boolean __z_canBeChanged__ = true;
 private boolean __vx_canBeChanged__ = true;
 private boolean __vy_canBeChanged__ = true;
 private boolean __vz_canBeChanged__ = true;
 private boolean __size_canBeChanged__ = true;
 private boolean __nCharges_canBeChanged__ = true;
 private boolean __aRing_canBeChanged__ = true;
 private boolean __yLocation_canBeChanged__ = true;
 private boolean __zLocation_canBeChanged__ = true;
 private boolean __n_canBeChanged__ = true;
 private boolean __xField_canBeChanged__ = true;
 private boolean __yField_canBeChanged__ = true;
 private boolean __zField_canBeChanged__ = true;
 private boolean __eField_canBeChanged__ = true;
 private boolean __showE_canBeChanged__ = true;

 public ChargeRingTrajectoryView(ChargeRingTrajectorySimulation simulation, String _lang_mainClassName, java.awt.Frame _lang_awtFrame) {
	super(simulation,_lang_mainClassName,_lang_awtFrame);
	_simulation = simulation;
	// The cast assumes the simulation's model is a ChargeRingTrajectory. Any other model type
	// throws ClassCastException here, before any element exists.
	_model = (ChargeRingTrajectory) simulation.getModel();
	// Gives the model a back reference to this view before anything else is built, so model code
	// run during the reset below can already reach it.
	_model._view = this;
	// Registering both objects as targets lets the action and property strings in createControl
	// that begin with "_model." resolve against this simulation and this model.
	addTarget("_simulation",_simulation);
	addTarget("_model",_model);
	// The model is reset before initialize and the first update, so the first values this view
	// receives are the model's reset values.
	_model._resetModel();

	initialize();
	// Updating the simulation stays off while the view is built. It is switched on again only
	// after the solvers are initialized and a second update has run.
	setUpdateSimulation(false);
	// Uses the jnlp.codebase system property as the user codebase. If the property is absent or is
	// not a valid URL, the exception is swallowed and no codebase is set; startup continues either
	// way.
	try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception _jnlp_ex) {}

	// This first update runs before any element exists, so it only touches the view's variables
	// and not the on-screen components.
	update();

	// The elements are Swing objects, so createControl runs on the event dispatch thread. It is
	// called directly when the constructor is already on that thread; otherwise invokeAndWait
	// blocks the constructor until every element has been built.
	if (javax.swing.SwingUtilities.isEventDispatchThread()) {
		createControl();
	}
	else {
		try {
			javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
				public void run() {
					createControl();
				}
			});
		}
		catch(java.lang.reflect.InvocationTargetException _lang_ite) {
			_lang_ite.printStackTrace();
		}
		catch(java.lang.InterruptedException _lang_ie) {
			_lang_ie.printStackTrace();
		}
	}

	// Runs only after createControl has returned, so every element is registered by the time the
	// menu entries are added.
	addElementsMenuEntries();
	// Solvers are set up only once the view is complete. The update that follows runs before
	// simulation updating is switched back on.
	_model._initializeSolvers();
	update();
	setUpdateSimulation(true);
	// Each listener runs apply with the variable's own name whenever that view variable changes.
	// read(String) has a branch for each of these same nineteen names. Because the listeners are
	// added last, nothing set during construction can reach them.
	addListener("t","apply(\"t\")");
	addListener("dt","apply(\"dt\")");
	addListener("x","apply(\"x\")");
	addListener("y","apply(\"y\")");
	addListener("z","apply(\"z\")");
	addListener("vx","apply(\"vx\")");
	addListener("vy","apply(\"vy\")");
	addListener("vz","apply(\"vz\")");
	addListener("size","apply(\"size\")");
	addListener("nCharges","apply(\"nCharges\")");
	addListener("aRing","apply(\"aRing\")");
	addListener("yLocation","apply(\"yLocation\")");
	addListener("zLocation","apply(\"zLocation\")");
	addListener("n","apply(\"n\")");
	addListener("xField","apply(\"xField\")");
	addListener("yField","apply(\"yField\")");
	addListener("zField","apply(\"zField\")");
	addListener("eField","apply(\"eField\")");
	addListener("showE","apply(\"showE\")");
 }

 /**
  * Does nothing. Values come back into the model one variable at a time through read(String).
  */
 public void read() {
 }

 /**
  * Copies one named view variable into the model and sets that variable's propagation flag true
  * again. Names are compared with equals on the literal, so a null or unknown name matches no
  * branch and changes nothing. Scalars go through getDouble, getInt or getBoolean. Array variables
  * are copied element by element into the model's existing arrays. The branches are separate ifs
  * rather than else-if, but since the names differ, at most one of them can match.
  */
 public void read(String _lang_variable) {
	if ("t".equals(_lang_variable)) {
		_model.t = getDouble("t");
		__t_canBeChanged__ = true;
	}
	if ("dt".equals(_lang_variable)) {
		_model.dt = getDouble("dt");
		__dt_canBeChanged__ = true;
	}
	if ("x".equals(_lang_variable)) {
		_model.x = getDouble("x");
		__x_canBeChanged__ = true;
	}
	if ("y".equals(_lang_variable)) {
		_model.y = getDouble("y");
		__y_canBeChanged__ = true;
	}
	if ("z".equals(_lang_variable)) {
		_model.z = getDouble("z");
		__z_canBeChanged__ = true;
	}
	if ("vx".equals(_lang_variable)) {
		_model.vx = getDouble("vx");
		__vx_canBeChanged__ = true;
	}
	if ("vy".equals(_lang_variable)) {
		_model.vy = getDouble("vy");
		__vy_canBeChanged__ = true;
	}
	if ("vz".equals(_lang_variable)) {
		_model.vz = getDouble("vz");
		__vz_canBeChanged__ = true;
	}
	if ("size".equals(_lang_variable)) {
		_model.size = getDouble("size");
		__size_canBeChanged__ = true;
	}
	if ("nCharges".equals(_lang_variable)) {
		// nCharges is read as an int. Changing it here does not resize yLocation or zLocation;
		// they keep the length the model gave them.
		_model.nCharges = getInt("nCharges");
		__nCharges_canBeChanged__ = true;
	}
	if ("aRing".equals(_lang_variable)) {
		_model.aRing = getDouble("aRing");
		__aRing_canBeChanged__ = true;
	}
	if ("yLocation".equals(_lang_variable)) {
		// Copies into the model's existing array rather than replacing it, up to the shorter of
		// the two lengths. With a view array of 5 and a model array of 3, only indices 0 to 2 are
		// copied. With a view array of 2 and a model array of 3, index 2 keeps its old model
		// value.
		double[] tmp_rvar_yLocation = (double[]) getValue("yLocation").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_yLocation.length;
		if (i_iter_max>_model.yLocation.length) i_iter_max = _model.yLocation.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			_model.yLocation[i_iter_index] = tmp_rvar_yLocation[i_iter_index];
		}
		__yLocation_canBeChanged__ = true;
	}
	if ("zLocation".equals(_lang_variable)) {
		// Same bounded copy as yLocation, so the length of the model's zLocation array never
		// changes here.
		double[] tmp_rvar_zLocation = (double[]) getValue("zLocation").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_zLocation.length;
		if (i_iter_max>_model.zLocation.length) i_iter_max = _model.zLocation.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			_model.zLocation[i_iter_index] = tmp_rvar_zLocation[i_iter_index];
		}
		__zLocation_canBeChanged__ = true;
	}
	if ("n".equals(_lang_variable)) {
		_model.n = getInt("n");
		__n_canBeChanged__ = true;
	}
	if ("xField".equals(_lang_variable)) {
		// This is the model's three-dimensional array, not the text field that shares the name.
		// The copy is clamped at each level separately: for every i the j bound is the shorter of
		// the two rows, and for every i and j the k bound is the shorter of the two innermost
		// arrays. A view array of 4 by 4 by 4 copied into a model array of 3 by 5 by 4 therefore
		// fills 3 by 4 by 4 cells and leaves the rest unchanged.
		double[][][] tmp_rvar_xField = (double[][][]) getValue("xField").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_xField.length;
		if (i_iter_max>_model.xField.length) i_iter_max = _model.xField.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			int j_iter_max, j_iter_index;
			j_iter_max = tmp_rvar_xField[i_iter_index].length;
			if (j_iter_max>_model.xField[i_iter_index].length) j_iter_max = _model.xField[i_iter_index].length;
			for(j_iter_index=0; j_iter_index<j_iter_max; j_iter_index++) {
				int k_iter_max, k_iter_index;
				k_iter_max = tmp_rvar_xField[i_iter_index][j_iter_index].length;
				if (k_iter_max>_model.xField[i_iter_index][j_iter_index].length) k_iter_max = _model.xField[i_iter_index][j_iter_index].length;
				for(k_iter_index=0; k_iter_index<k_iter_max; k_iter_index++) {
					_model.xField[i_iter_index][j_iter_index][k_iter_index] = tmp_rvar_xField[i_iter_index][j_iter_index][k_iter_index];
				}
			}
		}
		__xField_canBeChanged__ = true;
	}
	if ("yField".equals(_lang_variable)) {
		// Same three-level clamped copy as xField, here into yField, which supplies the vector
		// field's y components.
		double[][][] tmp_rvar_yField = (double[][][]) getValue("yField").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_yField.length;
		if (i_iter_max>_model.yField.length) i_iter_max = _model.yField.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			int j_iter_max, j_iter_index;
			j_iter_max = tmp_rvar_yField[i_iter_index].length;
			if (j_iter_max>_model.yField[i_iter_index].length) j_iter_max = _model.yField[i_iter_index].length;
			for(j_iter_index=0; j_iter_index<j_iter_max; j_iter_index++) {
				int k_iter_max, k_iter_index;
				k_iter_max = tmp_rvar_yField[i_iter_index][j_iter_index].length;
				if (k_iter_max>_model.yField[i_iter_index][j_iter_index].length) k_iter_max = _model.yField[i_iter_index][j_iter_index].length;
				for(k_iter_index=0; k_iter_index<k_iter_max; k_iter_index++) {
					_model.yField[i_iter_index][j_iter_index][k_iter_index] = tmp_rvar_yField[i_iter_index][j_iter_index][k_iter_index];
				}
			}
		}
		__yField_canBeChanged__ = true;
	}
	if ("zField".equals(_lang_variable)) {
		// Same three-level clamped copy as xField, here into zField, which supplies the vector
		// field's z components.
		double[][][] tmp_rvar_zField = (double[][][]) getValue("zField").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_zField.length;
		if (i_iter_max>_model.zField.length) i_iter_max = _model.zField.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			int j_iter_max, j_iter_index;
			j_iter_max = tmp_rvar_zField[i_iter_index].length;
			if (j_iter_max>_model.zField[i_iter_index].length) j_iter_max = _model.zField[i_iter_index].length;
			for(j_iter_index=0; j_iter_index<j_iter_max; j_iter_index++) {
				int k_iter_max, k_iter_index;
				k_iter_max = tmp_rvar_zField[i_iter_index][j_iter_index].length;
				if (k_iter_max>_model.zField[i_iter_index][j_iter_index].length) k_iter_max = _model.zField[i_iter_index][j_iter_index].length;
				for(k_iter_index=0; k_iter_index<k_iter_max; k_iter_index++) {
					_model.zField[i_iter_index][j_iter_index][k_iter_index] = tmp_rvar_zField[i_iter_index][j_iter_index][k_iter_index];
				}
			}
		}
		__zField_canBeChanged__ = true;
	}
	if ("eField".equals(_lang_variable)) {
		// Same three-level clamped copy as xField, here into eField, which is bound to the vector
		// field's magnitude.
		double[][][] tmp_rvar_eField = (double[][][]) getValue("eField").getObject();
		int i_iter_max, i_iter_index;
		i_iter_max = tmp_rvar_eField.length;
		if (i_iter_max>_model.eField.length) i_iter_max = _model.eField.length;
		for(i_iter_index=0; i_iter_index<i_iter_max; i_iter_index++) {
			int j_iter_max, j_iter_index;
			j_iter_max = tmp_rvar_eField[i_iter_index].length;
			if (j_iter_max>_model.eField[i_iter_index].length) j_iter_max = _model.eField[i_iter_index].length;
			for(j_iter_index=0; j_iter_index<j_iter_max; j_iter_index++) {
				int k_iter_max, k_iter_index;
				k_iter_max = tmp_rvar_eField[i_iter_index][j_iter_index].length;
				if (k_iter_max>_model.eField[i_iter_index][j_iter_index].length) k_iter_max = _model.eField[i_iter_index][j_iter_index].length;
				for(k_iter_index=0; k_iter_index<k_iter_max; k_iter_index++) {
					_model.eField[i_iter_index][j_iter_index][k_iter_index] = tmp_rvar_eField[i_iter_index][j_iter_index][k_iter_index];
				}
			}
		}
		__eField_canBeChanged__ = true;
	}
	if ("showE".equals(_lang_variable)) {
		// The show-field checkbox writes showE, and the vector field's visible property reads it.
		// A change made with the checkbox therefore reaches the model here.
		_model.showE = getBoolean("showE");
		__showE_canBeChanged__ = true;
	}
 }

 /**
  * Pushes model state into the view. Each model variable is pushed only while its flag is true, so
  * a variable blocked by blockVariable keeps its view value whatever the model holds.
  */
 public void propagateValues() {
	// _isPlaying and _isPaused are set on every call with no flag. They are not among the nineteen
	// variables and have no branch in read(String). The play-pause button and the editable state
	// of vyField depend on _isPaused.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	if (__t_canBeChanged__) setValue("t",_model.t);
	if (__dt_canBeChanged__) setValue("dt",_model.dt);
	if (__x_canBeChanged__) setValue("x",_model.x);
	if (__y_canBeChanged__) setValue("y",_model.y);
	if (__z_canBeChanged__) setValue("z",_model.z);
	if (__vx_canBeChanged__) setValue("vx",_model.vx);
	if (__vy_canBeChanged__) setValue("vy",_model.vy);
	if (__vz_canBeChanged__) setValue("vz",_model.vz);
	if (__size_canBeChanged__) setValue("size",_model.size);
	if (__nCharges_canBeChanged__) setValue("nCharges",_model.nCharges);
	if (__aRing_canBeChanged__) setValue("aRing",_model.aRing);
	// Array variables are handed over as the model's array objects every time their flag is on,
	// even when only one element has changed.
	if (__yLocation_canBeChanged__) setValue("yLocation",_model.yLocation);
	if (__zLocation_canBeChanged__) setValue("zLocation",_model.zLocation);
	if (__n_canBeChanged__) setValue("n",_model.n);
	if (__xField_canBeChanged__) setValue("xField",_model.xField);
	if (__yField_canBeChanged__) setValue("yField",_model.yField);
	if (__zField_canBeChanged__) setValue("zField",_model.zField);
	if (__eField_canBeChanged__) setValue("eField",_model.eField);
	if (__showE_canBeChanged__) setValue("showE",_model.showE);
 }

 /**
  * Keeps propagateValues from overwriting one view variable, so the view holds its own value for
  * it. Only read(String) for the same name, or reset, turns propagation back on. An unknown or
  * null name blocks nothing.
  */
 public void blockVariable(String _lang_variable) {
	if ("t".equals(_lang_variable)) __t_canBeChanged__ = false;
	if ("dt".equals(_lang_variable)) __dt_canBeChanged__ = false;
	if ("x".equals(_lang_variable)) __x_canBeChanged__ = false;
	if ("y".equals(_lang_variable)) __y_canBeChanged__ = false;
	if ("z".equals(_lang_variable)) __z_canBeChanged__ = false;
	if ("vx".equals(_lang_variable)) __vx_canBeChanged__ = false;
	if ("vy".equals(_lang_variable)) __vy_canBeChanged__ = false;
	if ("vz".equals(_lang_variable)) __vz_canBeChanged__ = false;
	if ("size".equals(_lang_variable)) __size_canBeChanged__ = false;
	if ("nCharges".equals(_lang_variable)) __nCharges_canBeChanged__ = false;
	if ("aRing".equals(_lang_variable)) __aRing_canBeChanged__ = false;
	if ("yLocation".equals(_lang_variable)) __yLocation_canBeChanged__ = false;
	if ("zLocation".equals(_lang_variable)) __zLocation_canBeChanged__ = false;
	if ("n".equals(_lang_variable)) __n_canBeChanged__ = false;
	if ("xField".equals(_lang_variable)) __xField_canBeChanged__ = false;
	if ("yField".equals(_lang_variable)) __yField_canBeChanged__ = false;
	if ("zField".equals(_lang_variable)) __zField_canBeChanged__ = false;
	if ("eField".equals(_lang_variable)) __eField_canBeChanged__ = false;
	if ("showE".equals(_lang_variable)) __showE_canBeChanged__ = false;
 }

	/**
	 * Builds every element in one pass. Each addElement call registers a control under a name;
	 * later elements refer to it through their parent property, and reset finds it again through
	 * getElement by that name. A property value that is one of the model variable names, such as
	 * "size" or "aRing", ties the property to that variable. A value inside percent signs calls a
	 * model method. translateString supplies the default text for a key that a translation may
	 * replace. Every visible element gets updateAfterModelAction() as its second action.
	 */
	private void createControl() { 
		// A frame registered under this fixed name with visible set to false. No other element
		// names it as parent, and reset does not touch it.
		org.colos.ejs.library.control.swing.ControlFrame _lang_control0 = (org.colos.ejs.library.control.swing.ControlFrame)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_");
		_lang_control0.setProperty("waitForReset","true");
		_lang_control0.setProperty("visible","false");
		_lang_control0.setProperty("background","green");
		_lang_control0.setProperty("size","100,100");

		// Main window that holds the 3D panel at center, the control strip at south and the
		// coordinate strip at north. Exit is set to true, and onExit names the model's _onExit
		// method.
		org.colos.ejs.library.control.swing.ControlFrame _lang_control1 = (org.colos.ejs.library.control.swing.ControlFrame)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"ChargeRing");
		_lang_control1.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control1.setProperty("exit","true");
		_lang_control1.setProperty("onExit","_model._onExit()");
		_lang_control1.setProperty("waitForReset","true");
		_lang_control1.setProperty("title",_simulation.translateString("View.ChargeRing.title","\"Ring of Charge\""));
		_lang_control1.setProperty("layout","border");
		_lang_control1.setProperty("visible","true");
		_lang_control1.setProperty("location","11,8");
		// Size comes from a translatable default of 437 by 404, so a translation file can change
		// the window size along with its texts.
		_lang_control1.setProperty("size",_simulation.translateString("View.ChargeRing.size","\"437,404\""));
		ChargeRing = (java.awt.Component) _lang_control1.getObject();

		// The 3D panel's bounds come from the model. Each minimum is a model method, and each
		// maximum is the variable size, so changing size moves all three upper bounds together.
		org.colos.ejs.library.control.display3d.ControlDrawingPanel3D _lang_control2 = (org.colos.ejs.library.control.display3d.ControlDrawingPanel3D)addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(),"drawingPanelCharges");
		_lang_control2.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control2.setProperty("position","center");
		_lang_control2.setProperty("parent","ChargeRing");
		_lang_control2.setProperty("minimumX","%_model._method_for_drawingPanelCharges_minimumX()%");
		_lang_control2.setProperty("maximumX","size");
		_lang_control2.setProperty("minimumY","%_model._method_for_drawingPanelCharges_minimumY()%");
		_lang_control2.setProperty("maximumY","size");
		_lang_control2.setProperty("minimumZ","%_model._method_for_drawingPanelCharges_minimumZ()%");
		_lang_control2.setProperty("maximumZ","size");
		// The camera values are fixed numbers, and reset sets the same seven numbers again. Any
		// change here must be made in reset too, or a reset will bring the old camera back.
		_lang_control2.setProperty("cameraAzimuth","-1.1079457828344341");
		_lang_control2.setProperty("cameraAltitude","0.4569367984779025");
		_lang_control2.setProperty("cameraFocusX","0.4000000000000001");
		_lang_control2.setProperty("cameraFocusY","1.4000000000000004");
		_lang_control2.setProperty("cameraFocusZ","-3.2000000000000006");
		_lang_control2.setProperty("cameraRotation","0.0");
		_lang_control2.setProperty("cameraDistanceToScreen","59.400000000000006");
		drawingPanelCharges = (org.opensourcephysics.display3d.core.DrawingPanel3D) _lang_control2.getObject();

		// Draws one circle per charge. numberOfElements follows nCharges, y and z follow the model
		// arrays yLocation and zLocation, and x is fixed at 0, so every charge lies in the plane x
		// = 0. Position interaction is disabled for these circles.
		org.colos.ejs.library.control.display3d.ControlCircleSet3D _lang_control3 = (org.colos.ejs.library.control.display3d.ControlCircleSet3D)addElement(new org.colos.ejs.library.control.display3d.ControlCircleSet3D(),"chargeRingSet3D");
		_lang_control3.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control3.setProperty("parent","drawingPanelCharges");
		_lang_control3.setProperty("numberOfElements","nCharges");
		_lang_control3.setProperty("x","0");
		_lang_control3.setProperty("y","yLocation");
		_lang_control3.setProperty("z","zLocation");
		_lang_control3.setProperty("sizeX","1");
		_lang_control3.setProperty("sizeY","1");
		_lang_control3.setProperty("sizeZ","1");
		_lang_control3.setProperty("enabledPosition","false");
		_lang_control3.setProperty("fillColor","0,127,0");
		chargeRingSet3D = (org.opensourcephysics.display3d.core.Group) _lang_control3.getObject();

		// Draws arrows over a box whose six bounds are model methods. The x, y and z components
		// come from xField, yField and zField, and the magnitude comes from eField. Autoscale is
		// off, with a fixed range of 0 to 3 split into 15 levels, and invisibleLevel is 1. The
		// field is shown only while showE is true.
		org.colos.ejs.library.control.display3d.ControlVectorField3DSimple _lang_control4 = (org.colos.ejs.library.control.display3d.ControlVectorField3DSimple)addElement(new org.colos.ejs.library.control.display3d.ControlVectorField3DSimple(),"vectorField3D");
		_lang_control4.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control4.setProperty("parent","drawingPanelCharges");
		_lang_control4.setProperty("minimumX","%_model._method_for_vectorField3D_minimumX()%");
		_lang_control4.setProperty("maximumX","%_model._method_for_vectorField3D_maximumX()%");
		_lang_control4.setProperty("minimumY","%_model._method_for_vectorField3D_minimumY()%");
		_lang_control4.setProperty("maximumY","%_model._method_for_vectorField3D_maximumY()%");
		_lang_control4.setProperty("minimumZ","%_model._method_for_vectorField3D_minimumZ()%");
		_lang_control4.setProperty("maximumZ","%_model._method_for_vectorField3D_maximumZ()%");
		_lang_control4.setProperty("xcomponent","xField");
		_lang_control4.setProperty("ycomponent","yField");
		_lang_control4.setProperty("zcomponent","zField");
		_lang_control4.setProperty("length","1");
		_lang_control4.setProperty("visible","showE");
		_lang_control4.setProperty("magnitude","eField");
		_lang_control4.setProperty("autoscale","false");
		_lang_control4.setProperty("minimum","0");
		_lang_control4.setProperty("maximum","3");
		_lang_control4.setProperty("levels","15");
		_lang_control4.setProperty("invisibleLevel","1");
		vectorField3D = (org.opensourcephysics.drawing3d.VectorField) _lang_control4.getObject();

		// Draws the test charge at the model's x, y and z. Unlike the ring circles, its position
		// interaction is enabled.
		org.colos.ejs.library.control.display3d.ControlElement3DCircle _lang_control5 = (org.colos.ejs.library.control.display3d.ControlElement3DCircle)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCircle(),"testCharge");
		_lang_control5.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control5.setProperty("parent","drawingPanelCharges");
		_lang_control5.setProperty("x","x");
		_lang_control5.setProperty("y","y");
		_lang_control5.setProperty("z","z");
		_lang_control5.setProperty("sizeX","1");
		_lang_control5.setProperty("sizeY","1");
		_lang_control5.setProperty("sizeZ","1");
		_lang_control5.setProperty("enabledPosition","true");
		_lang_control5.setProperty("fillColor","YELLOW");
		testCharge = (org.opensourcephysics.display3d.core.ElementCircle) _lang_control5.getObject();

		// A trail fed by the same x, y and z as the test charge, so its path is drawn from the
		// values the view receives on each update.
		org.colos.ejs.library.control.display3d.ControlElement3DTrail _lang_control6 = (org.colos.ejs.library.control.display3d.ControlElement3DTrail)addElement(new org.colos.ejs.library.control.display3d.ControlElement3DTrail(),"testChargeTrail3D");
		_lang_control6.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control6.setProperty("parent","drawingPanelCharges");
		_lang_control6.setProperty("inputX","x");
		_lang_control6.setProperty("inputY","y");
		_lang_control6.setProperty("inputZ","z");
		_lang_control6.setProperty("lineWidth","2");
		testChargeTrail3D = (org.opensourcephysics.drawing3d.MultiTrail) _lang_control6.getObject();

		// Bottom strip of the main window. It holds the playback buttons at west, the radius
		// controls at center and the show-field checkbox at east.
		org.colos.ejs.library.control.swing.ControlPanel _lang_control7 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel");
		_lang_control7.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control7.setProperty("position","south");
		_lang_control7.setProperty("parent","ChargeRing");
		_lang_control7.setProperty("layout","border");
		_lang_control7.setProperty("borderType","LOWERED_ETCHED");
		controlPanel = (javax.swing.JPanel) _lang_control7.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control8 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel");
		_lang_control8.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control8.setProperty("position","west");
		_lang_control8.setProperty("parent","controlPanel");
		_lang_control8.setProperty("layout","FLOW:center,0,0");
		buttonsPanel = (javax.swing.JPanel) _lang_control8.getObject();

		// Two-state button tied to _isPaused, which propagateValues sets from the simulation on
		// every call. Each state has its own image and its own model action.
		org.colos.ejs.library.control.swing.ControlTwoStateButton _lang_control9 = (org.colos.ejs.library.control.swing.ControlTwoStateButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton");
		_lang_control9.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control9.setProperty("parent","buttonsPanel");
		_lang_control9.setProperty("variable","_isPaused");
		// The button size and images pass through translateString like the texts, so each of them
		// can be replaced per language as well.
		_lang_control9.setProperty("size",_simulation.translateString("View.playPauseButton.size","\"33,24\""));
		_lang_control9.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""));
		_lang_control9.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()");
		_lang_control9.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		_lang_control9.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()");
		playPauseButton = (javax.swing.JButton) _lang_control9.getObject();

		org.colos.ejs.library.control.swing.ControlButton _lang_control10 = (org.colos.ejs.library.control.swing.ControlButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton");
		_lang_control10.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control10.setProperty("parent","buttonsPanel");
		_lang_control10.setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
		_lang_control10.setProperty("action","_model._method_for_stepButton_action()");
		_lang_control10.setProperty("size",_simulation.translateString("View.stepButton.size","\"33,24\""));
		stepButton = (javax.swing.JButton) _lang_control10.getObject();

		org.colos.ejs.library.control.swing.ControlButton _lang_control11 = (org.colos.ejs.library.control.swing.ControlButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton");
		_lang_control11.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control11.setProperty("position","west");
		_lang_control11.setProperty("parent","buttonsPanel");
		_lang_control11.setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
		_lang_control11.setProperty("action","_model._method_for_resetButton_action()");
		_lang_control11.setProperty("size",_simulation.translateString("View.resetButton.size","\"33,24\""));
		resetButton = (javax.swing.JButton) _lang_control11.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control12 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"ringPanel");
		_lang_control12.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control12.setProperty("position","center");
		_lang_control12.setProperty("parent","controlPanel");
		_lang_control12.setProperty("layout","border");
		ringPanel = (javax.swing.JPanel) _lang_control12.getObject();

		// The slider and the number field to its right both bind aRing, so a change made in one
		// reaches the other through the shared variable. The slider runs from a fixed 2.0 up to
		// the current size, and each control calls its own model action.
		org.colos.ejs.library.control.swing.ControlSlider _lang_control13 = (org.colos.ejs.library.control.swing.ControlSlider)addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"ringRadiusSlider");
		_lang_control13.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control13.setProperty("position","center");
		_lang_control13.setProperty("parent","ringPanel");
		_lang_control13.setProperty("variable","aRing");
		_lang_control13.setProperty("minimum","2.0");
		_lang_control13.setProperty("maximum","size");
		_lang_control13.setProperty("action","_model._method_for_ringRadiusSlider_action()");
		_lang_control13.setProperty("tooltip",_simulation.translateString("View.ringRadiusSlider.tooltip","\"Radius of Ring of Charge\""));
		ringRadiusSlider = (org.colos.ejs.library.control.swing.JSliderDouble) _lang_control13.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control14 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"ringRadiusLabel");
		_lang_control14.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control14.setProperty("position","west");
		_lang_control14.setProperty("parent","ringPanel");
		_lang_control14.setProperty("text",_simulation.translateString("View.ringRadiusLabel.text","\" R \""));
		ringRadiusLabel = (javax.swing.JLabel) _lang_control14.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control15 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"ringRadiusField");
		_lang_control15.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control15.setProperty("position","east");
		_lang_control15.setProperty("parent","ringPanel");
		_lang_control15.setProperty("variable","aRing");
		// The format "0.0" shows one decimal place; for example, a radius of 3.14 appears as 3.1.
		// The two columns only set the field's preferred width.
		_lang_control15.setProperty("format",_simulation.translateString("View.ringRadiusField.format","\"0.0\""));
		_lang_control15.setProperty("action","_model._method_for_ringRadiusField_action()");
		_lang_control15.setProperty("columns","2");
		_lang_control15.setProperty("tooltip",_simulation.translateString("View.ringRadiusField.tooltip","\"Radius of ring of charge.\""));
		ringRadiusField = (javax.swing.JTextField) _lang_control15.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control16 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"showFieldPanel");
		_lang_control16.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control16.setProperty("position","east");
		_lang_control16.setProperty("parent","controlPanel");
		_lang_control16.setProperty("layout","border");
		showFieldPanel = (javax.swing.JPanel) _lang_control16.getObject();

		// The checkbox writes showE, the same variable that sets the vector field's visibility, so
		// ticking it shows or hides the arrows.
		org.colos.ejs.library.control.swing.ControlCheckBox _lang_control17 = (org.colos.ejs.library.control.swing.ControlCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showFieldCheckBox");
		_lang_control17.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control17.setProperty("position","center");
		_lang_control17.setProperty("parent","showFieldPanel");
		_lang_control17.setProperty("variable","showE");
		_lang_control17.setProperty("text",_simulation.translateString("View.showFieldCheckBox.text","\"Show Field\""));
		_lang_control17.setProperty("tooltip",_simulation.translateString("View.showFieldCheckBox.tooltip","\"Show/Hide Electric Field.\""));
		showFieldCheckBox = (javax.swing.JCheckBox) _lang_control17.getObject();

		// Top strip of the main window with three panels side by side, one row each for x, y and
		// z, each row holding a position field and a velocity field.
		org.colos.ejs.library.control.swing.ControlPanel _lang_control18 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"topPanel");
		_lang_control18.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control18.setProperty("position","north");
		_lang_control18.setProperty("parent","ChargeRing");
		_lang_control18.setProperty("layout","FLOW:center,0,0");
		_lang_control18.setProperty("borderType","LOWERED_ETCHED");
		topPanel = (javax.swing.JPanel) _lang_control18.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control19 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"xPanel");
		_lang_control19.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control19.setProperty("position","west");
		_lang_control19.setProperty("parent","topPanel");
		_lang_control19.setProperty("layout","FLOW:left,0,0");
		xPanel = (javax.swing.JPanel) _lang_control19.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control20 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"xLabel");
		_lang_control20.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control20.setProperty("position","north");
		_lang_control20.setProperty("parent","xPanel");
		_lang_control20.setProperty("text",_simulation.translateString("View.xLabel.text","\"x=\""));
		xLabel = (javax.swing.JLabel) _lang_control20.getObject();

		// A text field bound to x, shown with one decimal place. A model method decides whether it
		// can be edited.
		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control21 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"xField");
		_lang_control21.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control21.setProperty("position","center");
		_lang_control21.setProperty("parent","xPanel");
		_lang_control21.setProperty("variable","x");
		_lang_control21.setProperty("format",_simulation.translateString("View.xField.format","\"0.0\""));
		_lang_control21.setProperty("editable","%_model._method_for_xField_editable()%");
		_lang_control21.setProperty("columns","2");
		xField = (javax.swing.JTextField) _lang_control21.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control22 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"vxLabel");
		_lang_control22.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control22.setProperty("parent","xPanel");
		_lang_control22.setProperty("text",_simulation.translateString("View.vxLabel.text","\" vx=\""));
		vxLabel = (javax.swing.JLabel) _lang_control22.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control23 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"vxField");
		_lang_control23.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control23.setProperty("parent","xPanel");
		_lang_control23.setProperty("variable","vx");
		_lang_control23.setProperty("format",_simulation.translateString("View.vxField.format","\"0.0\""));
		// Editability comes from a model method, the same way as for the x, y and z fields.
		_lang_control23.setProperty("editable","%_model._method_for_vxField_editable()%");
		_lang_control23.setProperty("columns","2");
		vxField = (javax.swing.JTextField) _lang_control23.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control24 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"yPanel");
		_lang_control24.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control24.setProperty("position","center");
		_lang_control24.setProperty("parent","topPanel");
		_lang_control24.setProperty("layout","FLOW:left,0,0");
		yPanel = (javax.swing.JPanel) _lang_control24.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control25 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"yLabel");
		_lang_control25.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control25.setProperty("position","north");
		_lang_control25.setProperty("parent","yPanel");
		_lang_control25.setProperty("text",_simulation.translateString("View.yLabel.text","\"  y=\""));
		yLabel = (javax.swing.JLabel) _lang_control25.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control26 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"yField");
		_lang_control26.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control26.setProperty("position","center");
		_lang_control26.setProperty("parent","yPanel");
		_lang_control26.setProperty("variable","y");
		_lang_control26.setProperty("format",_simulation.translateString("View.yField.format","\"0.0\""));
		_lang_control26.setProperty("editable","%_model._method_for_yField_editable()%");
		_lang_control26.setProperty("columns","2");
		yField = (javax.swing.JTextField) _lang_control26.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control27 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"vyLabel");
		_lang_control27.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control27.setProperty("parent","yPanel");
		_lang_control27.setProperty("text",_simulation.translateString("View.vyLabel.text","\" vy=\""));
		vyLabel = (javax.swing.JLabel) _lang_control27.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control28 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"vyField");
		_lang_control28.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control28.setProperty("parent","yPanel");
		_lang_control28.setProperty("variable","vy");
		_lang_control28.setProperty("format",_simulation.translateString("View.vyField.format","\"0.0\""));
		// Unlike the other five position and velocity fields, this field's editable state follows
		// _isPaused directly instead of a model method.
		_lang_control28.setProperty("editable","_isPaused");
		_lang_control28.setProperty("columns","2");
		vyField = (javax.swing.JTextField) _lang_control28.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control29 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"zPanel");
		_lang_control29.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control29.setProperty("position","east");
		_lang_control29.setProperty("parent","topPanel");
		_lang_control29.setProperty("layout","FLOW:left,0,0");
		zPanel = (javax.swing.JPanel) _lang_control29.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control30 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"zLabel");
		_lang_control30.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control30.setProperty("position","north");
		_lang_control30.setProperty("parent","zPanel");
		_lang_control30.setProperty("text",_simulation.translateString("View.zLabel.text","\" z=\""));
		zLabel = (javax.swing.JLabel) _lang_control30.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control31 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"zField");
		_lang_control31.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control31.setProperty("position","center");
		_lang_control31.setProperty("parent","zPanel");
		_lang_control31.setProperty("variable","z");
		_lang_control31.setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""));
		_lang_control31.setProperty("editable","%_model._method_for_zField_editable()%");
		_lang_control31.setProperty("columns","2");
		zField = (javax.swing.JTextField) _lang_control31.getObject();

		org.colos.ejs.library.control.swing.ControlLabel _lang_control32 = (org.colos.ejs.library.control.swing.ControlLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"vzLabel");
		_lang_control32.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control32.setProperty("parent","zPanel");
		_lang_control32.setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz=\""));
		vzLabel = (javax.swing.JLabel) _lang_control32.getObject();

		org.colos.ejs.library.control.swing.ControlParsedNumberField _lang_control33 = (org.colos.ejs.library.control.swing.ControlParsedNumberField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"vzField");
		_lang_control33.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control33.setProperty("parent","zPanel");
		_lang_control33.setProperty("variable","vz");
		_lang_control33.setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""));
		_lang_control33.setProperty("editable","%_model._method_for_vzField_editable()%");
		_lang_control33.setProperty("columns","2");
		vzField = (javax.swing.JTextField) _lang_control33.getObject();

		// Second window for the plots. The main window spans y from 8 to 412 (8 plus its height of
		// 404), and this frame starts at y 448, so it opens below the main window.
		org.colos.ejs.library.control.swing.ControlFrame _lang_control34 = (org.colos.ejs.library.control.swing.ControlFrame)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"plottingFrame");
		_lang_control34.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control34.setProperty("waitForReset","true");
		_lang_control34.setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Data Plot\""));
		_lang_control34.setProperty("layout","border");
		_lang_control34.setProperty("visible","true");
		_lang_control34.setProperty("location","-2,448");
		_lang_control34.setProperty("size",_simulation.translateString("View.plottingFrame.size","\"450,300\""));
		plottingFrame = (java.awt.Component) _lang_control34.getObject();

		// Both axes autoscale, so the plotted range follows whatever points the two trails hold.
		// The axis titles pass through translateString.
		org.colos.ejs.library.control.swing.ControlPlottingPanel _lang_control35 = (org.colos.ejs.library.control.swing.ControlPlottingPanel)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel");
		_lang_control35.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control35.setProperty("position","center");
		_lang_control35.setProperty("parent","plottingFrame");
		_lang_control35.setProperty("autoscaleX","true");
		_lang_control35.setProperty("autoscaleY","true");
		_lang_control35.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Position and Velocity vs. Time\""));
		_lang_control35.setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t (ms)\""));
		_lang_control35.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(cm), vx (cm/ms)\""));
		_lang_control35.setProperty("font","Arial,PLAIN,12");
		plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) _lang_control35.getObject();

		// Plots x against t, keeping at most 400 points, with norepeat set, as a blue line of
		// width 2.
		org.colos.ejs.library.control.drawing2d.ControlTrail2D _lang_control36 = (org.colos.ejs.library.control.drawing2d.ControlTrail2D)addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"xTrail");
		_lang_control36.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control36.setProperty("parent","plottingPanel");
		_lang_control36.setProperty("inputX","t");
		_lang_control36.setProperty("inputY","x");
		_lang_control36.setProperty("maximumPoints","400");
		_lang_control36.setProperty("norepeat","true");
		_lang_control36.setProperty("lineColor","BLUE");
		_lang_control36.setProperty("lineWidth","2");
		xTrail = (org.opensourcephysics.drawing2d.ElementTrail) _lang_control36.getObject();

		// Plots vx against t on the same panel, with the same 400-point cap and norepeat setting
		// as xTrail, as a red line so the two curves can be told apart.
		org.colos.ejs.library.control.drawing2d.ControlTrail2D _lang_control37 = (org.colos.ejs.library.control.drawing2d.ControlTrail2D)addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"vxTrail");
		_lang_control37.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control37.setProperty("parent","plottingPanel");
		_lang_control37.setProperty("inputX","t");
		_lang_control37.setProperty("inputY","vx");
		_lang_control37.setProperty("maximumPoints","400");
		_lang_control37.setProperty("norepeat","true");
		_lang_control37.setProperty("lineColor","RED");
		_lang_control37.setProperty("lineWidth","2");
		vxTrail = (org.opensourcephysics.drawing2d.ElementTrail) _lang_control37.getObject();

		org.colos.ejs.library.control.swing.ControlPanel _lang_control38 = (org.colos.ejs.library.control.swing.ControlPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel2");
		_lang_control38.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control38.setProperty("position","south");
		_lang_control38.setProperty("parent","plottingFrame");
		_lang_control38.setProperty("layout","FLOW:center,0,0");
		_lang_control38.setProperty("borderType","LOWERED_ETCHED");
		buttonsPanel2 = (javax.swing.JPanel) _lang_control38.getObject();

		// Both buttons in this strip only call model methods; this view takes no further action
		// when they are pressed.
		org.colos.ejs.library.control.swing.ControlButton _lang_control39 = (org.colos.ejs.library.control.swing.ControlButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"dataToolButton");
		_lang_control39.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control39.setProperty("parent","buttonsPanel2");
		_lang_control39.setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
		_lang_control39.setProperty("action","_model._method_for_dataToolButton_action()");
		dataToolButton = (javax.swing.JButton) _lang_control39.getObject();

		org.colos.ejs.library.control.swing.ControlButton _lang_control40 = (org.colos.ejs.library.control.swing.ControlButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"clearButton");
		_lang_control40.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
		_lang_control40.setProperty("parent","buttonsPanel2");
		_lang_control40.setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""));
		_lang_control40.setProperty("action","_model._method_for_clearButton_action()");
		clearButton = (javax.swing.JButton) _lang_control40.getObject();
	}

	/**
	 * Sets the fixed-valued properties back to the values createControl gave them. It then sets
	 * every propagation flag true and finally calls the library reset. Properties bound to model
	 * variables or to model methods are not set here: numberOfElements, the ring's y and z, the
	 * vector field bounds, the slider maximum and the editable states all follow the model
	 * instead.
	 */
	public void reset() { 
		getElement("ChargeRing").setProperty("title",_simulation.translateString("View.ChargeRing.title","\"Ring of Charge\""));
		getElement("ChargeRing").setProperty("visible","true");
		// The same seven camera numbers as in createControl, so a reset returns the 3D view to its
		// starting camera position after the user has rotated it.
		getElement("drawingPanelCharges").setProperty("cameraAzimuth","-1.1079457828344341");
		getElement("drawingPanelCharges").setProperty("cameraAltitude","0.4569367984779025");
		getElement("drawingPanelCharges").setProperty("cameraFocusX","0.4000000000000001");
		getElement("drawingPanelCharges").setProperty("cameraFocusY","1.4000000000000004");
		getElement("drawingPanelCharges").setProperty("cameraFocusZ","-3.2000000000000006");
		getElement("drawingPanelCharges").setProperty("cameraRotation","0.0");
		getElement("drawingPanelCharges").setProperty("cameraDistanceToScreen","59.400000000000006");
		// The ring gets back only its constant x, sizes, position setting and color.
		// numberOfElements, y and z stay bound to nCharges, yLocation and zLocation.
		getElement("chargeRingSet3D").setProperty("x","0");
		getElement("chargeRingSet3D").setProperty("sizeX","1");
		getElement("chargeRingSet3D").setProperty("sizeY","1");
		getElement("chargeRingSet3D").setProperty("sizeZ","1");
		getElement("chargeRingSet3D").setProperty("enabledPosition","false");
		getElement("chargeRingSet3D").setProperty("fillColor","0,127,0");
		getElement("vectorField3D").setProperty("length","1");
		getElement("vectorField3D").setProperty("autoscale","false");
		getElement("vectorField3D").setProperty("minimum","0");
		getElement("vectorField3D").setProperty("maximum","3");
		getElement("vectorField3D").setProperty("levels","15");
		getElement("vectorField3D").setProperty("invisibleLevel","1");
		getElement("testCharge").setProperty("sizeX","1");
		getElement("testCharge").setProperty("sizeY","1");
		getElement("testCharge").setProperty("sizeZ","1");
		getElement("testCharge").setProperty("enabledPosition","true");
		getElement("testCharge").setProperty("fillColor","YELLOW");
		getElement("testChargeTrail3D").setProperty("lineWidth","2");
		getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
		getElement("buttonsPanel");
		getElement("playPauseButton").setProperty("size",_simulation.translateString("View.playPauseButton.size","\"33,24\""));
		getElement("playPauseButton").setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""));
		getElement("playPauseButton").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\""));
		getElement("stepButton").setProperty("size",_simulation.translateString("View.stepButton.size","\"33,24\""));
		getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
		getElement("resetButton").setProperty("size",_simulation.translateString("View.resetButton.size","\"33,24\""));
		getElement("ringPanel");
		// Only the slider's fixed minimum of 2.0 is restored here; its maximum stays bound to
		// size.
		getElement("ringRadiusSlider").setProperty("minimum","2.0");
		getElement("ringRadiusSlider").setProperty("tooltip",_simulation.translateString("View.ringRadiusSlider.tooltip","\"Radius of Ring of Charge\""));
		getElement("ringRadiusLabel").setProperty("text",_simulation.translateString("View.ringRadiusLabel.text","\" R \""));
		getElement("ringRadiusField").setProperty("format",_simulation.translateString("View.ringRadiusField.format","\"0.0\""));
		getElement("ringRadiusField").setProperty("columns","2");
		getElement("ringRadiusField").setProperty("tooltip",_simulation.translateString("View.ringRadiusField.tooltip","\"Radius of ring of charge.\""));
		getElement("showFieldPanel");
		getElement("showFieldCheckBox").setProperty("text",_simulation.translateString("View.showFieldCheckBox.text","\"Show Field\""));
		getElement("showFieldCheckBox").setProperty("tooltip",_simulation.translateString("View.showFieldCheckBox.tooltip","\"Show/Hide Electric Field.\""));
		getElement("topPanel").setProperty("borderType","LOWERED_ETCHED");
		getElement("xPanel");
		getElement("xLabel").setProperty("text",_simulation.translateString("View.xLabel.text","\"x=\""));
		getElement("xField").setProperty("format",_simulation.translateString("View.xField.format","\"0.0\""));
		getElement("xField").setProperty("columns","2");
		getElement("vxLabel").setProperty("text",_simulation.translateString("View.vxLabel.text","\" vx=\""));
		getElement("vxField").setProperty("format",_simulation.translateString("View.vxField.format","\"0.0\""));
		getElement("vxField").setProperty("columns","2");
		getElement("yPanel");
		getElement("yLabel").setProperty("text",_simulation.translateString("View.yLabel.text","\"  y=\""));
		getElement("yField").setProperty("format",_simulation.translateString("View.yField.format","\"0.0\""));
		getElement("yField").setProperty("columns","2");
		getElement("vyLabel").setProperty("text",_simulation.translateString("View.vyLabel.text","\" vy=\""));
		getElement("vyField").setProperty("format",_simulation.translateString("View.vyField.format","\"0.0\""));
		getElement("vyField").setProperty("columns","2");
		getElement("zPanel");
		getElement("zLabel").setProperty("text",_simulation.translateString("View.zLabel.text","\" z=\""));
		getElement("zField").setProperty("format",_simulation.translateString("View.zField.format","\"0.0\""));
		getElement("zField").setProperty("columns","2");
		getElement("vzLabel").setProperty("text",_simulation.translateString("View.vzLabel.text","\" vz=\""));
		getElement("vzField").setProperty("format",_simulation.translateString("View.vzField.format","\"0.0\""));
		getElement("vzField").setProperty("columns","2");
		// Both windows are made visible again, so a frame the user closed reappears after a reset.
		getElement("plottingFrame").setProperty("title",_simulation.translateString("View.plottingFrame.title","\"Data Plot\""));
		getElement("plottingFrame").setProperty("visible","true");
		getElement("plottingPanel").setProperty("autoscaleX","true");
		getElement("plottingPanel").setProperty("autoscaleY","true");
		getElement("plottingPanel").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Position and Velocity vs. Time\""));
		getElement("plottingPanel").setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"t (ms)\""));
		getElement("plottingPanel").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"x(cm), vx (cm/ms)\""));
		getElement("plottingPanel").setProperty("font","Arial,PLAIN,12");
		// The caps of 400 points and the line styles are restored for both trails.
		getElement("xTrail").setProperty("maximumPoints","400");
		getElement("xTrail").setProperty("norepeat","true");
		getElement("xTrail").setProperty("lineColor","BLUE");
		getElement("xTrail").setProperty("lineWidth","2");
		getElement("vxTrail").setProperty("maximumPoints","400");
		getElement("vxTrail").setProperty("norepeat","true");
		getElement("vxTrail").setProperty("lineColor","RED");
		getElement("vxTrail").setProperty("lineWidth","2");
		getElement("buttonsPanel2").setProperty("borderType","LOWERED_ETCHED");
		getElement("dataToolButton").setProperty("image",_simulation.translateString("View.dataToolButton.image","\"/org/opensourcephysics/resources/controls/images/wrench_monkey.gif\""));
		getElement("clearButton").setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""));
		// All nineteen flags are set true before the library reset runs, so after a reset no
		// variable stays blocked and propagateValues pushes every model field again.
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__z_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__vz_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__nCharges_canBeChanged__ = true;
		__aRing_canBeChanged__ = true;
		__yLocation_canBeChanged__ = true;
		__zLocation_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__xField_canBeChanged__ = true;
		__yField_canBeChanged__ = true;
		__zField_canBeChanged__ = true;
		__eField_canBeChanged__ = true;
		__showE_canBeChanged__ = true;
		super.reset();
	}

}
