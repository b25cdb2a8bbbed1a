/*
 * Builds and drives the Swing interface of a particle simulation: a contour plot of a potential
 * U(x,y) typed in as a formula, an optional gradient arrow field, the particle's yellow trail and
 * marker, playback buttons, editable x, y, vx and vy fields, and a separate energy-versus-time
 * window. The constructor links the view to its simulation and model, builds every element on the
 * Swing event thread and then registers a listener per shared variable. Twenty shared variables
 * carry values both ways. read(String) copies an edited interface value into the model and
 * unblocks that variable, while propagateValues pushes model values out for every variable that
 * blockVariable has not blocked. reset restores the constant element properties, unblocks all
 * variables and then hands over to EjsControl.reset.
 */
package users.eckerd.coxaj.intro.ElectricPotentialTrajectoryWrong_pkg;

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
 * EjsControl subclass that serves as the model's View: it owns the references to the interface
 * elements and one "can be changed" flag per shared variable, and it keeps those flags consistent
 * across read, propagateValues, blockVariable and reset.
 */
class ElectricPotentialTrajectoryWrongView extends EjsControl implements View {

/**
 * Constructor ElectricPotentialTrajectoryWrongView
 *
 * @param _simulation ElectricPotentialTrajectoryWrongSimulation The simulation
 * @param _name String The name
 * @param _frame Frame The frame (if any)
 */
public ElectricPotentialTrajectoryWrongView(ElectricPotentialTrajectoryWrongSimulation _simulation,String _name,Frame _frame) {
		// The superclass receives the simulation, name and frame before anything else, because
		// every later call (addTarget, addElement, addListener) relies on state it sets up.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The model comes from the simulation rather than being created here, so view and
		// simulation share one model instance.
		_model = (ElectricPotentialTrajectoryWrong) _simulation.getModel();
		// Gives the model a back-pointer to this view, so model code can reach the element fields
		// declared below.
		_model._view = this;
		// Registers the simulation and the model under the names "_simulation" and "_model".
		// Property strings in createControl, such as "_model._method_for_stepButton_action()",
		// refer to these names, so both registrations must happen before createControl runs.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() so the shared variables it exposes already hold
		// their starting values when they are taken in.
		_model._resetModel(); 	// Initializes the shared variables
		initialize();    	// Sets variables from the model as shared variables
		// Simulation updates stay switched off while the interface is half built. They are
		// switched back on at the end of the constructor, once both update() passes are done.
		setUpdateSimulation(false);
		try{
			// When the "jnlp.codebase" system property is absent, getProperty returns null and the
			// URL constructor throws. The empty catch absorbs that, so the user codebase is simply
			// left unset outside a JNLP launch.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		}catch(Exception exc) { }
		// This first update() runs before any control exists, so it only brings the shared values
		// up to date.
		update();			// Updates  the view for the first time
		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly. Otherwise invokeAndWait blocks until the
		// build finishes, so the following lines never see missing elements.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
				// An exception thrown inside createControl reaches here as an
				// InvocationTargetException and is only printed. Construction then carries on with
				// whatever elements were created before the failure.
				SwingUtilities.invokeAndWait( new Runnable() {
					@Override
					public void run() {
						createControl();
					}
				});
			} 
			catch(InvocationTargetException exc) { exc.printStackTrace(); }
			catch(InterruptedException exc) { exc.printStackTrace(); }
		}
		// Menu entries for the elements are added only after createControl has registered them.
		addElementsMenuEntries();
		// Solvers are initialized after the interface exists and before the second update().
		_model._initializeSolvers();   	// Tells the model to initialize its solver
		// This second update() lets the newly built controls show the current model values before
		// updates to the simulation are enabled again.
		update();
		setUpdateSimulation(true);
		// One listener is registered for each of the twenty shared variables; a change to a
		// variable runs the script apply("name") with that variable's name. The names here must
		// match the ones handled in read, propagateValues and blockVariable.
		addListener("showField","apply(\"showField\")");
		addListener("range","apply(\"range\")");
		addListener("m","apply(\"m\")");
		addListener("scalarData","apply(\"scalarData\")");
		addListener("xGradData","apply(\"xGradData\")");
		addListener("yGradData","apply(\"yGradData\")");
		addListener("gradMax","apply(\"gradMax\")");
		addListener("showEnergy","apply(\"showEnergy\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("ex","apply(\"ex\")");
		addListener("ey","apply(\"ey\")");
		addListener("PE","apply(\"PE\")");
		addListener("KE","apply(\"KE\")");
		addListener("collision","apply(\"collision\")");
		addListener("Vcheck","apply(\"Vcheck\")");
}

/**
 * Does nothing; variables are read one at a time by read(String).
 */
@Override
public void read() {
}

/**
 * Copies the value of a view variable into the corresponding model variable.
 * @param _variable java.lang.String The variable name 
 */
@Override
public void read(String _variable) {
		// The tests are separate if statements rather than an else-if chain. Because the names are
		// distinct, at most one branch runs, and an unknown name changes nothing. Each branch
		// copies the value and then sets the variable's flag back to true, which undoes any
		// earlier blockVariable so propagateValues resumes pushing it.
		if ("showField".equals(_variable)) {
			_model.showField = getBoolean("showField");
			__showField_canBeChanged__ = true;
		}
		if ("range".equals(_variable)) {
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if ("m".equals(_variable)) {
			// m is an int in the model, so getInt is used here where the other numeric variables
			// use getDouble.
			_model.m = getInt("m");
			__m_canBeChanged__ = true;
		}
		if ("scalarData".equals(_variable)) {
			// The cast needs a double[][] value. Values are copied into the model's existing
			// arrays, so the model keeps its own array objects and never takes the reference from
			// the view.
			double[][] src = (double[][]) getValue("scalarData").getObject();
			// Only the overlapping region is copied: rows up to the smaller row count, and within
			// each row, columns up to the smaller length. Example: a 3×5 source into a 2×4 model
			// array copies rows 0–1 and columns 0–3. The third source row and the last source
			// column are ignored. When the source is smaller, the model cells outside it keep
			// their old values.
			int fidx = src.length>_model.scalarData.length? _model.scalarData.length: src.length;
			for(int i=0; i<fidx; i++) {
				int sidx = src[i].length>_model.scalarData[i].length? _model.scalarData[i].length: src[i].length;
				System.arraycopy(src[i],0, _model.scalarData[i],0, sidx);
			}
			__scalarData_canBeChanged__ = true;
		}
		if ("xGradData".equals(_variable)) {
			// Same overlap-only copy as for scalarData, here into the model's xGradData array.
			double[][] src = (double[][]) getValue("xGradData").getObject();
			int fidx = src.length>_model.xGradData.length? _model.xGradData.length: src.length;
			for(int i=0; i<fidx; i++) {
				int sidx = src[i].length>_model.xGradData[i].length? _model.xGradData[i].length: src[i].length;
				System.arraycopy(src[i],0, _model.xGradData[i],0, sidx);
			}
			__xGradData_canBeChanged__ = true;
		}
		if ("yGradData".equals(_variable)) {
			// Same overlap-only copy as for scalarData, here into the model's yGradData array.
			double[][] src = (double[][]) getValue("yGradData").getObject();
			int fidx = src.length>_model.yGradData.length? _model.yGradData.length: src.length;
			for(int i=0; i<fidx; i++) {
				int sidx = src[i].length>_model.yGradData[i].length? _model.yGradData[i].length: src[i].length;
				System.arraycopy(src[i],0, _model.yGradData[i],0, sidx);
			}
			__yGradData_canBeChanged__ = true;
		}
		if ("gradMax".equals(_variable)) {
			// gradMax also drives the vectorField "maximum" property set in createControl.
			_model.gradMax = getDouble("gradMax");
			__gradMax_canBeChanged__ = true;
		}
		if ("showEnergy".equals(_variable)) {
			_model.showEnergy = getBoolean("showEnergy");
			__showEnergy_canBeChanged__ = true;
		}
		if ("t".equals(_variable)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_variable)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("x".equals(_variable)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_variable)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("vx".equals(_variable)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("vy".equals(_variable)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("ex".equals(_variable)) {
			_model.ex = getDouble("ex");
			__ex_canBeChanged__ = true;
		}
		if ("ey".equals(_variable)) {
			_model.ey = getDouble("ey");
			__ey_canBeChanged__ = true;
		}
		if ("PE".equals(_variable)) {
			_model.PE = getDouble("PE");
			__PE_canBeChanged__ = true;
		}
		if ("KE".equals(_variable)) {
			_model.KE = getDouble("KE");
			__KE_canBeChanged__ = true;
		}
		if ("collision".equals(_variable)) {
			// collision controls whether the "Collision" box and label in chargeGroup are shown.
			_model.collision = getBoolean("collision");
			__collision_canBeChanged__ = true;
		}
		if ("Vcheck".equals(_variable)) {
			// Vcheck is copied like the other booleans; no element built in createControl binds to
			// it directly.
			_model.Vcheck = getBoolean("Vcheck");
			__Vcheck_canBeChanged__ = true;
		}
}

/**
 * Synchronizes the view with the model.
 * Sets the values of the interface variables to the values of the corresponding simulation variables,
 * skipping those currently blocked.
 */
@Override
public void propagateValues() {
	// _isPlaying and _isPaused are pushed on every call and have no block flag. playPauseButton
	// binds its state to _isPaused, so the button image keeps up with the simulation.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	// A variable is pushed only while its flag is true. A variable blocked through blockVariable
	// keeps its interface value until read(name) or reset sets the flag back to true.
	if (__showField_canBeChanged__) setValue("showField", _model.showField);
	if (__range_canBeChanged__) setValue("range", _model.range);
	if (__m_canBeChanged__) setValue("m", _model.m);
	// The arrays are handed over by reference, so the interface refers to the model's own arrays
	// rather than to a copy made here.
	if (__scalarData_canBeChanged__) setValue("scalarData", _model.scalarData);
	if (__xGradData_canBeChanged__) setValue("xGradData", _model.xGradData);
	if (__yGradData_canBeChanged__) setValue("yGradData", _model.yGradData);
	if (__gradMax_canBeChanged__) setValue("gradMax", _model.gradMax);
	if (__showEnergy_canBeChanged__) setValue("showEnergy", _model.showEnergy);
	if (__t_canBeChanged__) setValue("t", _model.t);
	if (__dt_canBeChanged__) setValue("dt", _model.dt);
	if (__x_canBeChanged__) setValue("x", _model.x);
	if (__y_canBeChanged__) setValue("y", _model.y);
	if (__vx_canBeChanged__) setValue("vx", _model.vx);
	if (__vy_canBeChanged__) setValue("vy", _model.vy);
	if (__ex_canBeChanged__) setValue("ex", _model.ex);
	if (__ey_canBeChanged__) setValue("ey", _model.ey);
	if (__PE_canBeChanged__) setValue("PE", _model.PE);
	if (__KE_canBeChanged__) setValue("KE", _model.KE);
	if (__collision_canBeChanged__) setValue("collision", _model.collision);
	if (__Vcheck_canBeChanged__) setValue("Vcheck", _model.Vcheck);
}

/**
 * Each flag starts as true, so every variable is pushed by propagateValues until blockVariable
 * clears its flag. read(String) and reset are the only places that set a flag back to true.
 */
private boolean __showField_canBeChanged__ = true;
private boolean __range_canBeChanged__ = true;
private boolean __m_canBeChanged__ = true;
private boolean __scalarData_canBeChanged__ = true;
private boolean __xGradData_canBeChanged__ = true;
private boolean __yGradData_canBeChanged__ = true;
private boolean __gradMax_canBeChanged__ = true;
private boolean __showEnergy_canBeChanged__ = true;
private boolean __t_canBeChanged__ = true;
private boolean __dt_canBeChanged__ = true;
private boolean __x_canBeChanged__ = true;
private boolean __y_canBeChanged__ = true;
private boolean __vx_canBeChanged__ = true;
private boolean __vy_canBeChanged__ = true;
private boolean __ex_canBeChanged__ = true;
private boolean __ey_canBeChanged__ = true;
private boolean __PE_canBeChanged__ = true;
private boolean __KE_canBeChanged__ = true;
private boolean __collision_canBeChanged__ = true;
private boolean __Vcheck_canBeChanged__ = true;

/**
 * Tells the view which variables are being changed by this view, so their value in the interface is not affected
 * @param _name java.lang.String The variable name
 */
@Override
public void blockVariable(String _name) {
		// Only the flag of the named variable is cleared, and an unknown name leaves every flag
		// unchanged. This stops propagateValues from overwriting a value that the interface is
		// currently changing.
		if ("showField".equals(_name)) __showField_canBeChanged__ = false;
		if ("range".equals(_name)) __range_canBeChanged__ = false;
		if ("m".equals(_name)) __m_canBeChanged__ = false;
		if ("scalarData".equals(_name)) __scalarData_canBeChanged__ = false;
		if ("xGradData".equals(_name)) __xGradData_canBeChanged__ = false;
		if ("yGradData".equals(_name)) __yGradData_canBeChanged__ = false;
		if ("gradMax".equals(_name)) __gradMax_canBeChanged__ = false;
		if ("showEnergy".equals(_name)) __showEnergy_canBeChanged__ = false;
		if ("t".equals(_name)) __t_canBeChanged__ = false;
		if ("dt".equals(_name)) __dt_canBeChanged__ = false;
		if ("x".equals(_name)) __x_canBeChanged__ = false;
		if ("y".equals(_name)) __y_canBeChanged__ = false;
		if ("vx".equals(_name)) __vx_canBeChanged__ = false;
		if ("vy".equals(_name)) __vy_canBeChanged__ = false;
		if ("ex".equals(_name)) __ex_canBeChanged__ = false;
		if ("ey".equals(_name)) __ey_canBeChanged__ = false;
		if ("PE".equals(_name)) __PE_canBeChanged__ = false;
		if ("KE".equals(_name)) __KE_canBeChanged__ = false;
		if ("collision".equals(_name)) __collision_canBeChanged__ = false;
		if ("Vcheck".equals(_name)) __Vcheck_canBeChanged__ = false;
}

/**
 * Creates the visible interface
 */
private void createControl() {
		// TOP_SECRET

		addElement(new ControlFrame(),"_TOP_SECRET_")
				.setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// mainFrame
		mainFrame =  (java.awt.Component) addElement(new ControlFrame(),"mainFrame")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Scalar Field and Gradient").setProperty("layout","border").setProperty("visible","true").setProperty("location","13,0").setProperty("size","507,519").getObject();
		// Axis limits are fixed, not autoscaled. Each minimum comes from a model method and each
		// maximum is bound to range, so the visible window follows range. "square" keeps equal
		// scales on x and y.
		scalarFieldPlottingPanel =  (PlottingPanel2D) addElement(new ControlPlottingPanel(),"scalarFieldPlottingPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_scalarFieldPlottingPanel_minimumX()%").setProperty("maximumX","range").setProperty("minimumY","%_model._method_for_scalarFieldPlottingPanel_minimumY()%").setProperty("maximumY","range").setProperty("square","true").setProperty("title","What is Wrong?").setProperty("titleX","x").setProperty("titleY","y").setProperty("fixedGutters","false").getObject();
		// The contour plot takes its values from scalarData and spans the same model-computed
		// minimum up to range as its panel, so the colored grid lines up with the axes. Only the
		// color scale (z) is autoscaled.
		scalarField =  (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","scalarFieldPlottingPanel").setProperty("z","scalarData").setProperty("autoscaleZ","true").setProperty("minimumX","%_model._method_for_scalarField_minimumX()%").setProperty("maximumX","range").setProperty("minimumY","%_model._method_for_scalarField_minimumY()%").setProperty("maximumY","range").setProperty("plotType","CONTOUR").setProperty("visible","true").setProperty("colormode","REDBLUESHADE").setProperty("gridcolor","LIGHTGRAY").getObject();
		// The arrows use xGradData and yGradData as their components over the same bounds as the
		// contour plot. The arrow length comes from a model method, and visibility is bound to
		// showField, so the "show E field" check box switches the arrows on and off.
		vectorField =  (VectorField) addElement(new ControlVectorField2D(),"vectorField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","scalarFieldPlottingPanel").setProperty("minimumX","%_model._method_for_vectorField_minimumX()%").setProperty("maximumX","range").setProperty("minimumY","%_model._method_for_vectorField_minimumY()%").setProperty("maximumY","range").setProperty("xcomponent","xGradData").setProperty("ycomponent","yGradData").setProperty("length","%_model._method_for_vectorField_length()%").setProperty("visible","showField").setProperty("minimum","0").setProperty("maximum","gradMax").getObject();
		// The trail adds a point at (x, y) whenever those variables change. "norepeat" keeps a
		// point that repeats the previous one from being added.
		chargeTrail =  (ElementTrail) addElement(new ControlTrail2D(),"chargeTrail")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","scalarFieldPlottingPanel").setProperty("inputX","x").setProperty("inputY","y").setProperty("norepeat","true").setProperty("lineColor","YELLOW").setProperty("lineWidth","2").getObject();
		// Children of this group are placed relative to the group's own position, which is bound
		// to (x, y). That is why shape sits at 0,0, on the particle, and the collision box and
		// text sit at -.2, just below it.
		chargeGroup =  (Group) addElement(new ControlGroup2D(),"chargeGroup")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","scalarFieldPlottingPanel").setProperty("x","x").setProperty("y","y").getObject();
		shape =  (ElementShape) addElement(new ControlShape2D(),"shape")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","chargeGroup").setProperty("x","0").setProperty("y","0").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
		// Visibility is bound to collision, so this box and the text in the next element appear
		// only while the model reports a collision.
		collisionTextBox =  (ElementShape) addElement(new ControlShape2D(),"collisionTextBox")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","chargeGroup").setProperty("x","0").setProperty("y","-.2").setProperty("sizeX",".8").setProperty("sizeY",".15").setProperty("visible","collision").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW").getObject();
		collisionText =  (ElementText) addElement(new ControlText2D(),"collisionText")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","chargeGroup").setProperty("x","0").setProperty("y","-.2").setProperty("pixelSize","true").setProperty("visible","collision").setProperty("text","Collision").setProperty("font","Monospaced,PLAIN,12").getObject();
		lowerPanel =  (JPanel) addElement(new ControlPanel(),"lowerPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","BORDER:0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		// The three-cell grid holds the play/pause, step and reset buttons.
		controlPanel =  (JPanel) addElement(new ControlPanel(),"controlPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","lowerPanel").setProperty("layout","GRID:1,3,0,0").setProperty("size","120,25").getObject();
		// The two-state button shows the play image while _isPaused is true and the pause image
		// otherwise, and it runs the matching model action on each click. Whether it is enabled
		// comes from a model method.
		playPauseButton =  (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("variable","_isPaused").setProperty("enabled","%_model._method_for_playPauseButton_enabled()%").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
		stepButton =  (JButton) addElement(new ControlButton(),"stepButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("enabled","%_model._method_for_stepButton_enabled()%").setProperty("action","_model._method_for_stepButton_action()").getObject();
		resetButton =  (JButton) addElement(new ControlButton(),"resetButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();
		// Bound to showEnergy, which also controls the visibility of plotFrame, so checking the
		// box opens the energy window.
		energyPlotCheckBox =  (JCheckBox) addElement(new ControlCheckBox(),"energyPlotCheckBox")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","lowerPanel").setProperty("variable","showEnergy").setProperty("text","show energy").getObject();
		varPanel =  (JPanel) addElement(new ControlPanel(),"varPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","lowerPanel").setProperty("layout","GRID:1,2,0,0").getObject();
		xPanel =  (JPanel) addElement(new ControlPanel(),"xPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","varPanel").setProperty("layout","border").getObject();
		// Parsed number field bound to x with one decimal place. Whether it can be edited, and
		// what happens after an entry, come from model methods. The same pattern is used for y, vx
		// and vy below.
		xField =  (JTextField) addElement(new ControlParsedNumberField(),"xField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","xPanel").setProperty("variable","x").setProperty("value","0.0").setProperty("format","0.0").setProperty("editable","%_model._method_for_xField_editable()%").setProperty("action","_model._method_for_xField_action()").setProperty("columns","3").getObject();
		xLabel =  (JLabel) addElement(new ControlLabel(),"xLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","xPanel").setProperty("text"," x= ").getObject();
		yPanel =  (JPanel) addElement(new ControlPanel(),"yPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","varPanel").setProperty("layout","border").getObject();
		// Same pattern as xField, bound to y and starting at 1.0.
		yField =  (JTextField) addElement(new ControlParsedNumberField(),"yField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","yPanel").setProperty("variable","y").setProperty("value","1.0").setProperty("format","0.0").setProperty("editable","%_model._method_for_yField_editable()%").setProperty("action","_model._method_for_yField_action()").setProperty("columns","3").getObject();
		yLabel =  (JLabel) addElement(new ControlLabel(),"yLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","yPanel").setProperty("text"," y= ").getObject();
		vxPanel =  (JPanel) addElement(new ControlPanel(),"vxPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","varPanel").setProperty("layout","border").getObject();
		// Same pattern as xField, bound to vx and starting at 1.0.
		vxField =  (JTextField) addElement(new ControlParsedNumberField(),"vxField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","vxPanel").setProperty("variable","vx").setProperty("value","1.0").setProperty("format","0.0").setProperty("editable","%_model._method_for_vxField_editable()%").setProperty("action","_model._method_for_vxField_action()").setProperty("columns","3").getObject();
		vxLabel =  (JLabel) addElement(new ControlLabel(),"vxLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","vxPanel").setProperty("text"," vx= ").getObject();
		vyPanel =  (JPanel) addElement(new ControlPanel(),"vyPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","varPanel").setProperty("layout","border").getObject();
		// Same pattern as xField, bound to vy, but it sets no starting value property.
		vyField =  (JTextField) addElement(new ControlParsedNumberField(),"vyField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","vyPanel").setProperty("variable","vy").setProperty("format","0.0").setProperty("editable","%_model._method_for_vyField_editable()%").setProperty("action","_model._method_for_vyField_action()").setProperty("columns","3").getObject();
		vyLabel =  (JLabel) addElement(new ControlLabel(),"vyLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","vyPanel").setProperty("text"," vy= ").getObject();
		topPanel =  (JPanel) addElement(new ControlPanel(),"topPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","mainFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		// Bound to showField, the variable that controls vectorField visibility. It starts
		// unselected.
		showEFieldBox =  (JCheckBox) addElement(new ControlCheckBox(),"showEFieldBox")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","topPanel").setProperty("variable","showField").setProperty("selected","false").setProperty("text","show E field").getObject();
		fPanel =  (JPanel) addElement(new ControlPanel(),"fPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","topPanel").setProperty("layout","border").getObject();
		fLabel =  (JLabel) addElement(new ControlLabel(),"fLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","fPanel").setProperty("text","  U(x,y) = ").getObject();
		// Holds the potential formula with x and y as its independent variables. javaSyntax
		// "false" means the expression uses "^" for powers. The default value is -1/sqrt(x²+y²).
		// Entering a formula runs a model action.
		function =  (FunctionTextField) addElement(new ControlFunction(),"function")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","fPanel").setProperty("value","-1/(x*x+y*y)^(0.5)").setProperty("independent","x,y").setProperty("javaSyntax","false").setProperty("action","_model._method_for_function_action()").setProperty("columns","20").getObject();
		// This separate window has visibility bound to showEnergy rather than fixed to true, and
		// it is placed to the right of mainFrame.
		plotFrame =  (java.awt.Component) addElement(new ControlFrame(),"plotFrame")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Energy Plot").setProperty("layout","border").setProperty("visible","showEnergy").setProperty("location","532,5").setProperty("size","490,310").getObject();
		buttonPanel =  (JPanel) addElement(new ControlPanel(),"buttonPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","plotFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		// Runs the model's data-tool action for the energy plot.
		dataToolButton =  (JButton) addElement(new ControlButton(),"dataToolButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("action","_model._method_for_dataToolButton_action()").getObject();
		// Runs the model's action for clearing the energy plot data.
		clearDataButton =  (JButton) addElement(new ControlButton(),"clearDataButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("action","_model._method_for_clearDataButton_action()").getObject();
		// Unlike the field panel, both axes autoscale, because time and energy have no fixed
		// range.
		energyPlottingPanel =  (PlottingPanel2D) addElement(new ControlPlottingPanel(),"energyPlottingPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plotFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","Energy vs Time").setProperty("titleX","t").setProperty("titleY","KE, PE").getObject();
		// Kinetic energy plotted against t in blue. PETrail below plots PE against t in red on the
		// same axes.
		KETrail =  (ElementTrail) addElement(new ControlTrail2D(),"KETrail")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","energyPlottingPanel").setProperty("inputX","t").setProperty("inputY","KE").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").setProperty("xLabel","t").setProperty("yLabel","KE").getObject();
		PETrail =  (ElementTrail) addElement(new ControlTrail2D(),"PETrail")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","energyPlottingPanel").setProperty("inputX","t").setProperty("inputY","PE").setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").setProperty("xLabel","t").setProperty("yLabel","PE").getObject();
}

/**
 * Restores the constant properties of the elements and unblocks all variables
 */
@Override
public void reset() {
		// Only constant properties from createControl are set again here. Properties bound to
		// variables or to %…% model expressions are left alone, since the next propagation
		// refreshes them.
		getElement("mainFrame")
				.setProperty("title","Scalar Field and Gradient").setProperty("visible","true");
		getElement("scalarFieldPlottingPanel")
				.setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("title","What is Wrong?").setProperty("titleX","x").setProperty("titleY","y").setProperty("fixedGutters","false");
		getElement("scalarField")
				.setProperty("autoscaleZ","true").setProperty("plotType","CONTOUR").setProperty("visible","true").setProperty("colormode","REDBLUESHADE").setProperty("gridcolor","LIGHTGRAY");
		// vectorField has only one constant property, "minimum"; its other properties are bound to
		// variables or model methods.
		getElement("vectorField")
				.setProperty("minimum","0");
		getElement("chargeTrail")
				.setProperty("norepeat","true").setProperty("lineColor","YELLOW").setProperty("lineWidth","2");
		// Elements with no constant properties are still looked up, but nothing is set on them.
		getElement("chargeGroup");
		getElement("shape")
				.setProperty("x","0").setProperty("y","0").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
		getElement("collisionTextBox")
				.setProperty("x","0").setProperty("y","-.2").setProperty("sizeX",".8").setProperty("sizeY",".15").setProperty("style","ROUND_RECTANGLE").setProperty("fillColor","YELLOW");
		getElement("collisionText")
				.setProperty("x","0").setProperty("y","-.2").setProperty("pixelSize","true").setProperty("text","Collision").setProperty("font","Monospaced,PLAIN,12");
		getElement("lowerPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("controlPanel")
				.setProperty("size","120,25");
		getElement("playPauseButton")
				.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("stepButton")
				.setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
		getElement("resetButton")
				.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("energyPlotCheckBox")
				.setProperty("text","show energy");
		getElement("varPanel");
		getElement("xPanel");
		getElement("xField")
				.setProperty("value","0.0").setProperty("format","0.0").setProperty("columns","3");
		getElement("xLabel")
				.setProperty("text"," x= ");
		getElement("yPanel");
		getElement("yField")
				.setProperty("value","1.0").setProperty("format","0.0").setProperty("columns","3");
		getElement("yLabel")
				.setProperty("text"," y= ");
		getElement("vxPanel");
		getElement("vxField")
				.setProperty("value","1.0").setProperty("format","0.0").setProperty("columns","3");
		getElement("vxLabel")
				.setProperty("text"," vx= ");
		getElement("vyPanel");
		// vyField has no starting value in createControl, so only its format and column count are
		// restored.
		getElement("vyField")
				.setProperty("format","0.0").setProperty("columns","3");
		getElement("vyLabel")
				.setProperty("text"," vy= ");
		getElement("topPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("showEFieldBox")
				.setProperty("selected","false").setProperty("text","show E field");
		getElement("fPanel");
		getElement("fLabel")
				.setProperty("text","  U(x,y) = ");
		getElement("function")
				.setProperty("value","-1/(x*x+y*y)^(0.5)").setProperty("independent","x,y").setProperty("javaSyntax","false").setProperty("columns","20");
		getElement("plotFrame")
				.setProperty("title","Energy Plot");
		getElement("buttonPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("dataToolButton")
				.setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
		getElement("clearDataButton")
				.setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif");
		getElement("energyPlottingPanel")
				.setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","Energy vs Time").setProperty("titleX","t").setProperty("titleY","KE, PE");
		getElement("KETrail")
				.setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2").setProperty("xLabel","t").setProperty("yLabel","KE");
		getElement("PETrail")
				.setProperty("norepeat","true").setProperty("lineColor","RED").setProperty("lineWidth","2").setProperty("xLabel","t").setProperty("yLabel","PE");
		// Every block flag is set back to true, so after a reset propagateValues pushes all model
		// values again.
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
		// The superclass reset is called last, after the constant properties and the flags have
		// been restored.
		super.reset();
}

// Elements of the view
public Component mainFrame;
/**
 * Element references are assigned only inside createControl and stay null until it has run. Each
 * holds the underlying Swing or drawing object behind the named element.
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

/**
 * Set once in the constructor. propagateValues uses it to read the playing and paused state.
 */
private ElectricPotentialTrajectoryWrongSimulation _simulation = null;
/**
 * Set once in the constructor from the simulation's model. read writes to its fields and
 * propagateValues reads from them.
 */
private ElectricPotentialTrajectoryWrong _model = null;
}
