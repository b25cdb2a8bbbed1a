package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_Corrected_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlFunction;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
* This class draws and controls the display for the ElectricPotentialTrajectoryWrong_Corrected simulation.
*/
class ElectricPotentialTrajectoryWrong_CorrectedView extends EjsControl
		implements View {
	/**
	 * Set once in the constructor; propagateValues() reads the play and pause state from it.
	 */
	private ElectricPotentialTrajectoryWrong_CorrectedSimulation 	_simulation;
	private ElectricPotentialTrajectoryWrong_Corrected 	_model;
		
	// STARTS HERE WITH THE VISUAL COMPONENTS
	public Component mainFrame;
	/**
	 * All widget fields are assigned only in createControl(). They stay null until the constructor
	 * has run it.
	 */
	public PlottingPanel2D scalarFieldPlottingPanel;
	public Plot2DWrapper scalarField;
	public VectorField vectorField;
	public ElementTrail chargeTrail;
	public Group chargeGroup;
	public ElementShape shape;
	public ElementShape collisionTextBox;
	public ElementText collisionText;
	public JPanel lowerPanel;
	public JPanel controlPanel;
	public JButton playPauseButton;
	public JButton stepButton;
	public JButton resetButton;
	public JCheckBox energyPlotCheckBox;
	public JPanel varPanel;
	public JPanel xPanel;
	public JTextField xField;
	public JLabel xLabel;
	public JPanel yPanel;
	public JTextField yField;
	public JLabel yLabel;
	public JPanel vxPanel;
	public JTextField vxField;
	public JLabel vxLabel;
	public JPanel vyPanel;
	public JTextField vyField;
	public JLabel vyLabel;
	public JPanel topPanel;
	public JCheckBox showEFieldBox;
	public JPanel fPanel;
	public JLabel fLabel;
	public FunctionTextField function;
	public Component plotFrame;
	public JPanel buttonPanel;
	public JButton dataToolButton;
	public JButton clearDataButton;
	public PlottingPanel2D energyPlottingPanel;
	public ElementTrail KETrail;
	public ElementTrail PETrail;

	// **************************** 
	// *        Constructor       * 
	// **************************** 
	 
/** Main constructor of the view */
	public ElectricPotentialTrajectoryWrong_CorrectedView(ElectricPotentialTrajectoryWrong_CorrectedSimulation simulation, String _interfaceName, Frame _frame) {
		// The superclass is given the simulation, interface name and frame before any field of
		// this class is set.
		super(simulation,_interfaceName,_frame);
		_simulation = simulation;
		// The cast requires simulation.getModel() to return this model class; any other model
		// fails here with a ClassCastException.
		_model = (ElectricPotentialTrajectoryWrong_Corrected) simulation.getModel();
		// The model gets its back reference to this view before any control is created, so model
		// code that runs during construction can already reach the view object. Its widget fields
		// are still null at that point.
		_model._view = this;
		// These target names are what the action strings such as
		// "_model._method_for_stepButton_action()" and the %_model...% property expressions refer
		// to. Renaming either one breaks every such string.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and before any control exists, so the first
		// update() pushes freshly reset model values into the view.
		_model._resetModel();
		initialize();
		// While the view is being built, updates are not passed back to the simulation. The last
		// line turns this back on only after the controls exist and the solvers are initialised.
		setUpdateSimulation(false);

		// If the jnlp.codebase property is not set, System.getProperty returns null and the URL
		// constructor throws. The empty catch then leaves the user codebase unchanged and
		// construction continues.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { }

		// This first update runs before any control exists. The second update, after createControl(),
		// fills the newly created controls from the model.
		update();
		// Creates and initializes the control
		if(SwingUtilities.isEventDispatchThread()) createControl(); else
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					// This runs on the event dispatch thread while the calling thread waits in
					// invokeAndWait.
					public void run() { 
						createControl();
					}
				});
			} 
			catch (InvocationTargetException exc) { exc.printStackTrace(); } 
			catch (InterruptedException exc) { exc.printStackTrace(); }
		// Menu entries are added after createControl(), once the elements they list exist.
		addElementsMenuEntries();
		// The solvers are initialised only after createControl(), once the controls they may read
		// from or drive exist.
		_model._initializeSolvers();
		
		update();
		setUpdateSimulation(true);

		// Each listener name has to match exactly the strings tested in read(String) and
		// blockVariable(String) and the names passed to setValue in propagateValues(). A name that
		// differs in any one place stops that variable from syncing in that direction.
		addListener("showField", "apply(\"showField\")"); //$NON-NLS-1$
		addListener("range", "apply(\"range\")"); //$NON-NLS-1$
		addListener("m", "apply(\"m\")"); //$NON-NLS-1$
		addListener("scalarData", "apply(\"scalarData\")"); //$NON-NLS-1$
		addListener("xGradData", "apply(\"xGradData\")"); //$NON-NLS-1$
		addListener("yGradData", "apply(\"yGradData\")"); //$NON-NLS-1$
		addListener("gradMax", "apply(\"gradMax\")"); //$NON-NLS-1$
		addListener("showEnergy", "apply(\"showEnergy\")"); //$NON-NLS-1$
		addListener("t", "apply(\"t\")"); //$NON-NLS-1$
		addListener("dt", "apply(\"dt\")"); //$NON-NLS-1$
		addListener("x", "apply(\"x\")"); //$NON-NLS-1$
		addListener("y", "apply(\"y\")"); //$NON-NLS-1$
		addListener("vx", "apply(\"vx\")"); //$NON-NLS-1$
		addListener("vy", "apply(\"vy\")"); //$NON-NLS-1$
		addListener("ex", "apply(\"ex\")"); //$NON-NLS-1$
		addListener("ey", "apply(\"ey\")"); //$NON-NLS-1$
		addListener("PE", "apply(\"PE\")"); //$NON-NLS-1$
		addListener("KE", "apply(\"KE\")"); //$NON-NLS-1$
		addListener("collision", "apply(\"collision\")"); //$NON-NLS-1$
		addListener("Vcheck", "apply(\"Vcheck\")"); //$NON-NLS-1$

	}

	/**
	 * All reading is done per variable in read(String), so this overload does nothing.
	 */
	public void read() {
	}

/** Using the given values modify the corresponding variable */
	public void read(String _name) {
		// The name tests are independent ifs, not else-ifs. They rely on every variable name being
		// distinct, so that one call updates at most one model field. After copying, the
		// variable's flag is set true again, so propagateValues() resumes writing it.
		if("showField".equals(_name)) {
			_model.showField = getBoolean("showField"); //$NON-NLS-1$
			__showField_canBeChanged__ = true;
		}
		// range is also the upper bound of both axes of the scalar field plot, the scalar field
		// and the vector field, so a new value here changes all three.
		if("range".equals(_name)) {
			_model.range = getDouble("range"); //$NON-NLS-1$
			__range_canBeChanged__ = true;
		}
		if("m".equals(_name)) {
			// m is read as an int, unlike the other numeric variables, which are read as doubles.
			_model.m = getInt("m"); //$NON-NLS-1$
			__m_canBeChanged__ = true;
		}
		if("scalarData".equals(_name)) {
			// The incoming array is copied element by element into the model's existing array, not
			// assigned, so the model keeps the same array object. Each dimension is clipped to the
			// smaller size. For example, a 3x5 value copied into a 4x4 model array fills rows 0 to
			// 2, columns 0 to 3; row 3 keeps its old values and column 4 of the value is ignored.
			double[][] value = (double[][]) getValue("scalarData").getObject(); //$NON-NLS-1$
			int size1 = value.length;
			if(size1>_model.scalarData.length) size1 = _model.scalarData.length;
			for(int i1 = 0; i1<size1; i1++) {
				int size2 = value[i1].length;
				if(size2>_model.scalarData[i1].length) size2 = _model.scalarData[i1].length;
				for(int i2 = 0; i2<size2; i2++) {
					_model.scalarData[i1][i2] = value[i1][i2];
				}
			}
			__scalarData_canBeChanged__ = true;
		}
		if("xGradData".equals(_name)) {
			double[][] value = (double[][]) getValue("xGradData").getObject(); //$NON-NLS-1$
			int size1 = value.length;
			if(size1>_model.xGradData.length) size1 = _model.xGradData.length;
			for(int i1 = 0; i1<size1; i1++) {
				int size2 = value[i1].length;
				if(size2>_model.xGradData[i1].length) size2 = _model.xGradData[i1].length;
				for(int i2 = 0; i2<size2; i2++) {
					_model.xGradData[i1][i2] = value[i1][i2];
				}
			}
			__xGradData_canBeChanged__ = true;
		}
		if("yGradData".equals(_name)) {
			double[][] value = (double[][]) getValue("yGradData").getObject(); //$NON-NLS-1$
			int size1 = value.length;
			if(size1>_model.yGradData.length) size1 = _model.yGradData.length;
			for(int i1 = 0; i1<size1; i1++) {
				int size2 = value[i1].length;
				if(size2>_model.yGradData[i1].length) size2 = _model.yGradData[i1].length;
				for(int i2 = 0; i2<size2; i2++) {
					_model.yGradData[i1][i2] = value[i1][i2];
				}
			}
			__yGradData_canBeChanged__ = true;
		}
		if("gradMax".equals(_name)) {
			_model.gradMax = getDouble("gradMax"); //$NON-NLS-1$
			__gradMax_canBeChanged__ = true;
		}
		// showEnergy controls whether plotFrame is visible.
		if("showEnergy".equals(_name)) {
			_model.showEnergy = getBoolean("showEnergy"); //$NON-NLS-1$
			__showEnergy_canBeChanged__ = true;
		}
		if("t".equals(_name)) {
			_model.t = getDouble("t"); //$NON-NLS-1$
			__t_canBeChanged__ = true;
		}
		// dt is copied like the other scalars. Nothing in this class displays it.
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt"); //$NON-NLS-1$
			__dt_canBeChanged__ = true;
		}
		if("x".equals(_name)) {
			_model.x = getDouble("x"); //$NON-NLS-1$
			__x_canBeChanged__ = true;
		}
		if("y".equals(_name)) {
			_model.y = getDouble("y"); //$NON-NLS-1$
			__y_canBeChanged__ = true;
		}
		if("vx".equals(_name)) {
			_model.vx = getDouble("vx"); //$NON-NLS-1$
			__vx_canBeChanged__ = true;
		}
		if("vy".equals(_name)) {
			_model.vy = getDouble("vy"); //$NON-NLS-1$
			__vy_canBeChanged__ = true;
		}
		if("ex".equals(_name)) {
			_model.ex = getDouble("ex"); //$NON-NLS-1$
			__ex_canBeChanged__ = true;
		}
		if("ey".equals(_name)) {
			_model.ey = getDouble("ey"); //$NON-NLS-1$
			__ey_canBeChanged__ = true;
		}
		if("PE".equals(_name)) {
			_model.PE = getDouble("PE"); //$NON-NLS-1$
			__PE_canBeChanged__ = true;
		}
		if("KE".equals(_name)) {
			_model.KE = getDouble("KE"); //$NON-NLS-1$
			__KE_canBeChanged__ = true;
		}
		// collision controls the visibility of both collisionTextBox and collisionText.
		if("collision".equals(_name)) {
			_model.collision = getBoolean("collision"); //$NON-NLS-1$
			__collision_canBeChanged__ = true;
		}
		if("Vcheck".equals(_name)) {
			_model.Vcheck = getBoolean("Vcheck"); //$NON-NLS-1$
			__Vcheck_canBeChanged__ = true;
		}
	}

// Flags to indicate if this variable can be modified
	private boolean __showField_canBeChanged__ = true, 
		__range_canBeChanged__ = true, 
		__m_canBeChanged__ = true, 
		__scalarData_canBeChanged__ = true, 
		__xGradData_canBeChanged__ = true, 
		__yGradData_canBeChanged__ = true, 
		__gradMax_canBeChanged__ = true, 
		__showEnergy_canBeChanged__ = true, 
		__t_canBeChanged__ = true, 
		__dt_canBeChanged__ = true, 
		__x_canBeChanged__ = true, 
		__y_canBeChanged__ = true, 
		__vx_canBeChanged__ = true, 
		__vy_canBeChanged__ = true, 
		__ex_canBeChanged__ = true, 
		__ey_canBeChanged__ = true, 
		__PE_canBeChanged__ = true, 
		__KE_canBeChanged__ = true, 
		__collision_canBeChanged__ = true, 
		__Vcheck_canBeChanged__ = true;

	/** Update the variables that can be modified */ 
	@Override
	public void propagateValues() {
		// The run state is pushed on every pass without any flag. playPauseButton binds to
		// _isPaused, so its icon follows the simulation state.
		setValue("_isPlaying", _simulation.isPlaying()); //$NON-NLS-1$
		setValue("_isPaused", _simulation.isPaused()); //$NON-NLS-1$
		// When a variable has been blocked, its model value is not written to the view on this
		// pass. This keeps a value the user is editing from being overwritten. The flag is set
		// true again by read(name) or reset().
		if(__showField_canBeChanged__) {
			setValue("showField", _model.showField); //$NON-NLS-1$
		}
		if(__range_canBeChanged__) {
			setValue("range", _model.range); //$NON-NLS-1$
		}
		if(__m_canBeChanged__) {
			setValue("m", _model.m); //$NON-NLS-1$
		}
		if(__scalarData_canBeChanged__) {
			setValue("scalarData", _model.scalarData); //$NON-NLS-1$
		}
		if(__xGradData_canBeChanged__) {
			setValue("xGradData", _model.xGradData); //$NON-NLS-1$
		}
		if(__yGradData_canBeChanged__) {
			setValue("yGradData", _model.yGradData); //$NON-NLS-1$
		}
		if(__gradMax_canBeChanged__) {
			setValue("gradMax", _model.gradMax); //$NON-NLS-1$
		}
		if(__showEnergy_canBeChanged__) {
			setValue("showEnergy", _model.showEnergy); //$NON-NLS-1$
		}
		if(__t_canBeChanged__) {
			setValue("t", _model.t); //$NON-NLS-1$
		}
		if(__dt_canBeChanged__) {
			setValue("dt", _model.dt); //$NON-NLS-1$
		}
		if(__x_canBeChanged__) {
			setValue("x", _model.x); //$NON-NLS-1$
		}
		if(__y_canBeChanged__) {
			setValue("y", _model.y); //$NON-NLS-1$
		}
		if(__vx_canBeChanged__) {
			setValue("vx", _model.vx); //$NON-NLS-1$
		}
		if(__vy_canBeChanged__) {
			setValue("vy", _model.vy); //$NON-NLS-1$
		}
		if(__ex_canBeChanged__) {
			setValue("ex", _model.ex); //$NON-NLS-1$
		}
		if(__ey_canBeChanged__) {
			setValue("ey", _model.ey); //$NON-NLS-1$
		}
		if(__PE_canBeChanged__) {
			setValue("PE", _model.PE); //$NON-NLS-1$
		}
		if(__KE_canBeChanged__) {
			setValue("KE", _model.KE); //$NON-NLS-1$
		}
		if(__collision_canBeChanged__) {
			setValue("collision", _model.collision); //$NON-NLS-1$
		}
		if(__Vcheck_canBeChanged__) {
			setValue("Vcheck", _model.Vcheck); //$NON-NLS-1$
		}
	}

	/** Block the defined variables from being modified */ 
	public void blockVariable(String _name) {
		// Blocking lasts until read(name) for the same variable or a call to reset(). Until then
		// propagateValues() skips that variable. An unknown name changes no flag.
		if("showField".equals(_name)) { //$NON-NLS-1$
			__showField_canBeChanged__ = false;
		}
		if("range".equals(_name)) { //$NON-NLS-1$
			__range_canBeChanged__ = false;
		}
		if("m".equals(_name)) { //$NON-NLS-1$
			__m_canBeChanged__ = false;
		}
		if("scalarData".equals(_name)) { //$NON-NLS-1$
			__scalarData_canBeChanged__ = false;
		}
		if("xGradData".equals(_name)) { //$NON-NLS-1$
			__xGradData_canBeChanged__ = false;
		}
		if("yGradData".equals(_name)) { //$NON-NLS-1$
			__yGradData_canBeChanged__ = false;
		}
		if("gradMax".equals(_name)) { //$NON-NLS-1$
			__gradMax_canBeChanged__ = false;
		}
		if("showEnergy".equals(_name)) { //$NON-NLS-1$
			__showEnergy_canBeChanged__ = false;
		}
		if("t".equals(_name)) { //$NON-NLS-1$
			__t_canBeChanged__ = false;
		}
		if("dt".equals(_name)) { //$NON-NLS-1$
			__dt_canBeChanged__ = false;
		}
		if("x".equals(_name)) { //$NON-NLS-1$
			__x_canBeChanged__ = false;
		}
		if("y".equals(_name)) { //$NON-NLS-1$
			__y_canBeChanged__ = false;
		}
		if("vx".equals(_name)) { //$NON-NLS-1$
			__vx_canBeChanged__ = false;
		}
		if("vy".equals(_name)) { //$NON-NLS-1$
			__vy_canBeChanged__ = false;
		}
		if("ex".equals(_name)) { //$NON-NLS-1$
			__ex_canBeChanged__ = false;
		}
		if("ey".equals(_name)) { //$NON-NLS-1$
			__ey_canBeChanged__ = false;
		}
		if("PE".equals(_name)) { //$NON-NLS-1$
			__PE_canBeChanged__ = false;
		}
		if("KE".equals(_name)) { //$NON-NLS-1$
			__KE_canBeChanged__ = false;
		}
		if("collision".equals(_name)) { //$NON-NLS-1$
			__collision_canBeChanged__ = false;
		}
		if("Vcheck".equals(_name)) { //$NON-NLS-1$
			__Vcheck_canBeChanged__ = false;
		}
	}

	// ****************************** 
	// *    Creation of the GUI     * 
	// ****************************** 

	/** Main customized method to create the interface */
	private void createControl() {
		// This frame is added first, is never made visible, and is not touched again in reset().
		addElement(new ControlFrame(),"_TOP_SECRET_") //$NON-NLS-1$
				.setProperty("waitForReset", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("background", "green") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("size", "100,100"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Elements refer to their parent by name, so a parent must be added before its children.
		// This frame is therefore created before every panel placed in it. Property values wrapped
		// in % are computed by the named model method. Bare names such as range or showField bind
		// to the model variables pushed in propagateValues().
		mainFrame = (Component) addElement(new ControlFrame(),"mainFrame") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("exit", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("onExit", "_model._onExit()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("waitForReset", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "Scalar Field and Gradient") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("location", "13,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("size", "507,519") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// Autoscaling is off, so the axes stay fixed from the model-computed minimum up to range.
		// square keeps x and y units the same length on screen.
		scalarFieldPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"scalarFieldPlottingPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "mainFrame") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleX", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleY", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumX", "%_model._method_for_scalarFieldPlottingPanel_minimumX()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumX", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumY", "%_model._method_for_scalarFieldPlottingPanel_minimumY()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumY", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("square", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "What is Wrong? Corrected") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleX", "x") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleY", "y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fixedGutters", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The contour colours follow scalarData with autoscaleZ on. The colour range therefore
		// tracks the current data, not a fixed scale.
		scalarField = (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "scalarFieldPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("z", "scalarData") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleZ", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumX", "%_model._method_for_scalarField_minimumX()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumX", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumY", "%_model._method_for_scalarField_minimumY()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumY", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("plotType", "CONTOUR") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("colormode", "REDBLUESHADE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("gridcolor", "LIGHTGRAY") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The arrows are shown only while showField is true. Their colour scale runs from 0 to
		// gradMax, so gradMax must be kept in step with xGradData and yGradData.
		vectorField = (VectorField) addElement(new ControlVectorField2D(),"vectorField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "scalarFieldPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumX", "%_model._method_for_vectorField_minimumX()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumX", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimumY", "%_model._method_for_vectorField_minimumY()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximumY", "range") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("xcomponent", "xGradData") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("ycomponent", "yGradData") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("length", "%_model._method_for_vectorField_length()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "showField") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("minimum", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("maximum", "gradMax") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The trail follows x and y. With norepeat it does not add a point when the position has
		// not changed, for example while paused.
		chargeTrail = (ElementTrail) addElement(new ControlTrail2D(),"chargeTrail") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "scalarFieldPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputX", "x") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputY", "y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The group is placed at (x,y). Its children use coordinates relative to it, so the shape
		// at (0,0) sits on the charge.
		chargeGroup = (Group) addElement(new ControlGroup2D(),"chargeGroup") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "scalarFieldPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("x", "x") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		shape = (ElementShape) addElement(new ControlShape2D(),"shape") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "chargeGroup") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fillColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The box is drawn 0.2 units below the charge in plot units, and is shown only while
		// collision is true.
		collisionTextBox = (ElementShape) addElement(new ControlShape2D(),"collisionTextBox") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "chargeGroup") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "-.2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("sizeX", ".8") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("sizeY", ".15") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "collision") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("style", "ROUND_RECTANGLE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fillColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The text shares the box's offset of 0.2 below the charge. pixelSize keeps the font at a
		// fixed screen size whatever the axis range.
		collisionText = (ElementText) addElement(new ControlText2D(),"collisionText") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "chargeGroup") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "-.2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("pixelSize", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "collision") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "Collision") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("font", "Monospaced,PLAIN,12") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		lowerPanel = (JPanel) addElement(new ControlPanel(),"lowerPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "south") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "mainFrame") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "BORDER:0,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("borderType", "LOWERED_ETCHED") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "lowerPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "GRID:1,3,0,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("size", "120,25") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The button binds to _isPaused, which propagateValues() pushes on every pass. actionOn
		// and actionOff select which model method runs depending on that state.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "controlPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "_isPaused") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("enabled", "%_model._method_for_playPauseButton_enabled()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		stepButton = (JButton) addElement(new ControlButton(),"stepButton") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "controlPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("enabled", "%_model._method_for_stepButton_enabled()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_stepButton_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "east") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "controlPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_resetButton_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		energyPlotCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"energyPlotCheckBox") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "lowerPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "showEnergy") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "show energy") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		varPanel = (JPanel) addElement(new ControlPanel(),"varPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "east") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "lowerPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "GRID:1,2,0,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		xPanel = (JPanel) addElement(new ControlPanel(),"xPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "varPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The field shows and edits x. Its starting value 0.0 is set here and again in reset().
		// Whether it can be edited is decided by a model method on each update.
		xField = (JTextField) addElement(new ControlParsedNumberField(),"xField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "xPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "x") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("value", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("editable", "%_model._method_for_xField_editable()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_xField_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		xLabel = (JLabel) addElement(new ControlLabel(),"xLabel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "xPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", " x= ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		yPanel = (JPanel) addElement(new ControlPanel(),"yPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "varPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The starting value 1.0 is set here and again in reset(). Together with x = 0.0, this
		// places the charge where the default U is -1.
		yField = (JTextField) addElement(new ControlParsedNumberField(),"yField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "yPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("value", "1.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("editable", "%_model._method_for_yField_editable()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_yField_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		yLabel = (JLabel) addElement(new ControlLabel(),"yLabel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "yPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", " y= ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		vxPanel = (JPanel) addElement(new ControlPanel(),"vxPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "varPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		vxField = (JTextField) addElement(new ControlParsedNumberField(),"vxField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "vxPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "vx") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("value", "1.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("editable", "%_model._method_for_vxField_editable()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_vxField_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		vxLabel = (JLabel) addElement(new ControlLabel(),"vxLabel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "vxPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", " vx= ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		vyPanel = (JPanel) addElement(new ControlPanel(),"vyPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "varPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// Unlike the x, y and vx fields, no starting value is set here or in reset(). The field
		// shows whatever vy holds in the model.
		vyField = (JTextField) addElement(new ControlParsedNumberField(),"vyField") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "vyPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "vy") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("editable", "%_model._method_for_vyField_editable()%") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_vyField_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		vyLabel = (JLabel) addElement(new ControlLabel(),"vyLabel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "vyPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", " vy= ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		topPanel = (JPanel) addElement(new ControlPanel(),"topPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "north") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "mainFrame") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "FLOW:center,0,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("borderType", "LOWERED_ETCHED") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The box starts unselected, at creation and on reset, and binds to showField, which
		// controls the vector field's visibility.
		showEFieldBox = (JCheckBox) addElement(new ControlCheckBox(),"showEFieldBox") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "topPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("variable", "showField") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("selected", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "show E field") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		fPanel = (JPanel) addElement(new ControlPanel(),"fPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "topPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		fLabel = (JLabel) addElement(new ControlLabel(),"fLabel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "fPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "  U(x,y) = ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The expression is parsed with javaSyntax false, so ^ means power, not Java's bitwise
		// XOR, and x and y are the independent variables. With the default field values x = 0.0
		// and y = 1.0, U = -1/(0+1)^0.5 = -1. At (3,4), U = -1/5 = -0.2. At the origin the
		// expression divides by zero.
		function = (FunctionTextField) addElement(new ControlFunction(),"function") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "fPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("value", "-1/(x*x+y*y)^(0.5)") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("independent", "x,y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("javaSyntax", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_function_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "20") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// The energy frame is shown only while showEnergy is true. showEnergy is bound to
		// energyPlotCheckBox. waitForReset is set on this frame as on the main frame.
		plotFrame = (Component) addElement(new ControlFrame(),"plotFrame") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("waitForReset", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "Energy Plot") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "border") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "showEnergy") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("location", "532,5") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("size", "490,310") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "south") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "plotFrame") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("layout", "FLOW:center,0,0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("borderType", "LOWERED_ETCHED") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "west") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "buttonPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_dataToolButton_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		clearDataButton = (JButton) addElement(new ControlButton(),"clearDataButton") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "east") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "buttonPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("action", "_model._method_for_clearDataButton_action()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// Both axes autoscale, so the plot widens as t grows and as KE and PE change.
		energyPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"energyPlottingPanel") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("position", "center") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("parent", "plotFrame") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleX", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleY", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "Energy vs Time") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleX", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleY", "KE, PE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// Kinetic energy is plotted against t in blue. norepeat skips a point when t and KE are
		// both unchanged.
		KETrail = (ElementTrail) addElement(new ControlTrail2D(),"KETrail") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "energyPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputX", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputY", "KE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "BLUE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("xLabel", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("yLabel", "KE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
		// Potential energy is plotted against t in red, on the same axes as KETrail.
		PETrail = (ElementTrail) addElement(new ControlTrail2D(),"PETrail") //$NON-NLS-1$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				.setProperty("parent", "energyPlottingPanel") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputX", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("inputY", "PE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("xLabel", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("yLabel", "PE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.getObject();
	}

	/** Main customized method to update the interface */
	@Override
	public void reset() {
		// reset() sets again only the constant properties. Bound variables and %method% properties
		// are not listed, because their values come from the model on each update.
		getElement("mainFrame") //$NON-NLS-1$
				.setProperty("title", "Scalar Field and Gradient") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("scalarFieldPlottingPanel") //$NON-NLS-1$
				.setProperty("autoscaleX", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleY", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("square", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "What is Wrong? Corrected") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleX", "x") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleY", "y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fixedGutters", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("scalarField") //$NON-NLS-1$
				.setProperty("autoscaleZ", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("plotType", "CONTOUR") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("visible", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("colormode", "REDBLUESHADE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("gridcolor", "LIGHTGRAY"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("vectorField") //$NON-NLS-1$
				.setProperty("minimum", "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("chargeTrail") //$NON-NLS-1$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// These lookups without setProperty change nothing; only the element's name is resolved.
		getElement("chargeGroup"); //$NON-NLS-1$
		getElement("shape") //$NON-NLS-1$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "YELLOW") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fillColor", "YELLOW"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("collisionTextBox") //$NON-NLS-1$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "-.2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("sizeX", ".8") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("sizeY", ".15") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("style", "ROUND_RECTANGLE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("fillColor", "YELLOW"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("collisionText") //$NON-NLS-1$
				.setProperty("x", "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("y", "-.2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("pixelSize", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "Collision") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("font", "Monospaced,PLAIN,12"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("lowerPanel") //$NON-NLS-1$
				.setProperty("borderType", "LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("controlPanel") //$NON-NLS-1$
				.setProperty("size", "120,25"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("playPauseButton") //$NON-NLS-1$
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("stepButton") //$NON-NLS-1$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("resetButton") //$NON-NLS-1$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("energyPlotCheckBox") //$NON-NLS-1$
				.setProperty("text", "show energy"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("varPanel"); //$NON-NLS-1$
		getElement("xPanel"); //$NON-NLS-1$
		getElement("xField") //$NON-NLS-1$
				.setProperty("value", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("xLabel") //$NON-NLS-1$
				.setProperty("text", " x= "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("yPanel"); //$NON-NLS-1$
		getElement("yField") //$NON-NLS-1$
				.setProperty("value", "1.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("yLabel") //$NON-NLS-1$
				.setProperty("text", " y= "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("vxPanel"); //$NON-NLS-1$
		getElement("vxField") //$NON-NLS-1$
				.setProperty("value", "1.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("vxLabel") //$NON-NLS-1$
				.setProperty("text", " vx= "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("vyPanel"); //$NON-NLS-1$
		getElement("vyField") //$NON-NLS-1$
				.setProperty("format", "0.0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("vyLabel") //$NON-NLS-1$
				.setProperty("text", " vy= "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("topPanel") //$NON-NLS-1$
				.setProperty("borderType", "LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("showEFieldBox") //$NON-NLS-1$
				.setProperty("selected", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("text", "show E field"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("fPanel"); //$NON-NLS-1$
		getElement("fLabel") //$NON-NLS-1$
				.setProperty("text", "  U(x,y) = "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("function") //$NON-NLS-1$
				.setProperty("value", "-1/(x*x+y*y)^(0.5)") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("independent", "x,y") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("javaSyntax", "false") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("columns", "20"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("plotFrame") //$NON-NLS-1$
				.setProperty("title", "Energy Plot"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("buttonPanel") //$NON-NLS-1$
				.setProperty("borderType", "LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("dataToolButton") //$NON-NLS-1$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("clearDataButton") //$NON-NLS-1$
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("energyPlottingPanel") //$NON-NLS-1$
				.setProperty("autoscaleX", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("autoscaleY", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("title", "Energy vs Time") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleX", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("titleY", "KE, PE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("KETrail") //$NON-NLS-1$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "BLUE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("xLabel", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("yLabel", "KE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("PETrail") //$NON-NLS-1$
				.setProperty("norepeat", "true") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineColor", "RED") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("lineWidth", "2") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("xLabel", "t") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.setProperty("yLabel", "PE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Every block flag is cleared before super.reset(), so a variable blocked during the
		// previous run is again written from the model once the reset completes.
		__showField_canBeChanged__ = true; 
		__range_canBeChanged__ = true; 
		__m_canBeChanged__ = true; 
		__scalarData_canBeChanged__ = true; 
		__xGradData_canBeChanged__ = true; 
		__yGradData_canBeChanged__ = true; 
		__gradMax_canBeChanged__ = true; 
		__showEnergy_canBeChanged__ = true; 
		__t_canBeChanged__ = true; 
		__dt_canBeChanged__ = true; 
		__x_canBeChanged__ = true; 
		__y_canBeChanged__ = true; 
		__vx_canBeChanged__ = true; 
		__vy_canBeChanged__ = true; 
		__ex_canBeChanged__ = true; 
		__ey_canBeChanged__ = true; 
		__PE_canBeChanged__ = true; 
		__KE_canBeChanged__ = true; 
		__collision_canBeChanged__ = true; 
		__Vcheck_canBeChanged__ = true; 
		super.reset();
	}

}
