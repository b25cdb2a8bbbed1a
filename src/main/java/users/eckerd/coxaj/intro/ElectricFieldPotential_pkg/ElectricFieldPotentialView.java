/*
 * Builds and binds the display for an electric field and potential simulation: a contour window
 * whose slider picks a z slice, plus two 3D windows, one for a line charge inside a cylinder and
 * one for a charged sphere, each with a draggable test charge, a force arrow and a label. The
 * constructor links view and model, resets the model, builds the controls on the event dispatch
 * thread, then registers a listener for each of eight shared variables. Values go from model
 * fields to view variables in propagateValues and come back in read(String). blockVariable holds
 * back the model-to-view push for one variable until read of the same name copies the user's value
 * and lifts the hold. reset() reapplies the fixed properties and clears every hold before passing
 * on to the base class.
 */
package users.eckerd.coxaj.intro.ElectricFieldPotential_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlAnalyticVectorField3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DArrow;
import org.colos.ejs.library.control.display3d.ControlElement3DCircle;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlElement3DSphere;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.drawables.ControlAnalyticScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementArrow;
import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.ElementSphere;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing3d.VectorField;

/**
 * This class contains the GUI code for the simulation, including reset(), read() and propagateValues() methods.
 */
class ElectricFieldPotentialView extends EjsControl implements View {
  /**
   * Owning simulation, used for play and pause state, for translated strings and to reach the
   * model.
   */
  private ElectricFieldPotentialSimulation _simulation = null;
  /**
   * Set in the constructor by casting getModel(); every read and propagate step goes through it,
   * so it has to be set before any of them runs.
   */
  private ElectricFieldPotential _model = null; // points to the model
// Variables
  public Component Potential_Contour;
  /**
   * Handles to the objects that createControl builds, cast from each element's getObject(); the 3D
   * fields are typed by the display interfaces, not the control wrappers.
   */
  public JPanel sliderPanel;
  public JLabel z;
  public JSliderDouble slider;
  public JTextField field;
  public DrawingPanel2D drawingPanel;
  public Plot2DWrapper cylinderContour;
  public Plot2DWrapper sphereContour;
  public JPanel controlPanel;
  public JPanel radioPanel;
  public JRadioButton Point_Charge;
  public JRadioButton Line_Charge;
  public JButton resetButton;
  public Component LinearCharge;
  public DrawingPanel3D drawingPanelCylinder;
  public ElementCylinder planePotentialCylinder; 
  public VectorField EFieldVectorCylinder;
  public ElementCylinder cylinder;
  public Group TestCharge;
  public ElementCircle particle3D;
  public ElementText text3D;
  public ElementArrow arrow3D; 
  public ElementCylinder outerCylinder;
  public Component PointCharge;
  public DrawingPanel3D drawingPanelSphere;
  public ElementCylinder planePotentialSphere;
  public VectorField EFieldVectorSphere;
  public ElementSphere sphere;
  public Group TestCharge2;
  public ElementCircle particle3D2; 
  public ElementText text3D2; 
  public ElementArrow arrow3D2;
  public ElementSphere outerSphere;
// Internal variables
  private boolean __msgStr_canBeChanged__ = true, __forceStr_canBeChanged__ = true, __zPlane_canBeChanged__ = true, 
      __sphere_canBeChanged__ = true, __size_canBeChanged__ = true, __xq_canBeChanged__ = true, 
			__yq_canBeChanged__ = true, __zq_canBeChanged__ = true;
// Constructor
  public ElectricFieldPotentialView(ElectricFieldPotentialSimulation _simulation, String _name, Frame _frame) {
    // The base control gets the simulation, name and frame before this class stores its own
    // references.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (ElectricFieldPotential) _simulation.getModel();
    // Gives the model a back reference, so the model can reach this view once construction
    // finishes.
    _model._view = this;
    // Registers the simulation and the model under the names that the "_model._method_for_...()"
    // action and property strings below start with, so those strings can be resolved.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any control exists, so the first update() pushes its starting
    // values and not default field values.
    _model._resetModel(); // Init User Variables here
    initialize();
    // Off while the controls are built and turned back on only after the second update() below.
    setUpdateSimulation(false);
    try {
      // If jnlp.codebase is not set, getProperty returns null, the URL constructor throws, and the
      // empty catch leaves the codebase unset without stopping construction.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
      // Do Nothing
    }
    // First push of model values into view variables, made before createControl so the bound
    // properties find values when the elements are created.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, createControl is called directly. Otherwise invokeAndWait blocks until it is done, so
    // nothing below runs against half-built controls.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // A failure inside createControl or an interrupt is printed, not rethrown, and construction
      // goes on with whatever elements were added.
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
    } catch (InvocationTargetException exc) { exc.printStackTrace(); } 
    catch (InterruptedException exc) { exc.printStackTrace(); }
    // Runs only after createControl, so the menu entries can cover every element added there.
    addElementsMenuEntries();
    // Solvers are set up after the controls and the model reset, then a second update() syncs the
    // view with the state that follows.
    _model._initializeSolvers(); // Initialize ODE Solvers
    update();
    setUpdateSimulation(true);
    // Each listener applies the named view variable through apply(...). The eight names here match
    // the eight flag and field pairs used in read, propagateValues and blockVariable.
    addListener("msgStr","apply(\"msgStr\")");
    addListener("forceStr","apply(\"forceStr\")");
    addListener("zPlane","apply(\"zPlane\")");
    addListener("sphere","apply(\"sphere\")");
    addListener("size","apply(\"size\")");
    addListener("xq","apply(\"xq\")");
    addListener("yq","apply(\"yq\")");
    addListener("zq","apply(\"zq\")");
  }
  /**
   * No-argument form does nothing; only the per-variable form below moves values into the model.
   */
  public void read() { /* stub */ }
  /**
   * Copies one view variable into the matching model field and sets that variable's flag again, so
   * propagateValues pushes the model value on later passes. The tests are separate ifs, not
   * else-ifs, but each name matches at most one. An unknown name or null changes nothing, because
   * equals is called on the literal. For example, read("zPlane") stores getDouble("zPlane") in
   * _model.zPlane, and the next propagateValues sends it back out.
   */
  public void read(String _name) {
    if ("msgStr".equals(_name)) { _model.msgStr = getString("msgStr"); __msgStr_canBeChanged__ = true; }
    if ("forceStr".equals(_name)) { _model.forceStr = getString("forceStr"); __forceStr_canBeChanged__ = true; }
    if ("zPlane".equals(_name)) { _model.zPlane = getDouble("zPlane"); __zPlane_canBeChanged__ = true; }
    if ("sphere".equals(_name)) { _model.sphere = getBoolean("sphere"); __sphere_canBeChanged__ = true; }
    if ("size".equals(_name)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if ("xq".equals(_name)) { _model.xq = getDouble("xq"); __xq_canBeChanged__ = true; }
    if ("yq".equals(_name)) { _model.yq = getDouble("yq"); __yq_canBeChanged__ = true; }
    if ("zq".equals(_name)) { _model.zq = getDouble("zq"); __zq_canBeChanged__ = true; }
  }

  /**
   * Pushes model state into view variables: the two play-state values always, and each of the
   * eight fields only while its flag is true. This lets a variable the user is editing keep its
   * pending value until read(String) copies it into the model.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__msgStr_canBeChanged__) setValue("msgStr",_model.msgStr);
    if (__forceStr_canBeChanged__) setValue("forceStr",_model.forceStr);
    if (__zPlane_canBeChanged__) setValue("zPlane",_model.zPlane);
    if (__sphere_canBeChanged__) setValue("sphere",_model.sphere);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__xq_canBeChanged__) setValue("xq",_model.xq);
    if (__yq_canBeChanged__) setValue("yq",_model.yq);
    if (__zq_canBeChanged__) setValue("zq",_model.zq);
  }
  /**
   * Clears the flag for one named variable so propagateValues stops writing it. The flag stays
   * cleared until read with the same name or reset() sets it again. Unknown names are ignored.
   */
  public void blockVariable(String _name) {
    if ("msgStr".equals(_name)) __msgStr_canBeChanged__ = false;
    if ("forceStr".equals(_name)) __forceStr_canBeChanged__ = false;
    if ("zPlane".equals(_name)) __zPlane_canBeChanged__ = false;
    if ("sphere".equals(_name)) __sphere_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("xq".equals(_name)) __xq_canBeChanged__ = false;
    if ("yq".equals(_name)) __yq_canBeChanged__ = false;
    if ("zq".equals(_name)) __zq_canBeChanged__ = false;
  }

  /**
   * Creates every element once and links it to its parent by name, so a parent must be added
   * before its children. Each element gets the same second action, updateAfterModelAction(). A
   * plain variable name such as "size" or "zPlane" as a value binds a property to that shared
   * variable. A value wrapped in % signs calls a model method or reads a variable when the
   * property is set.
   */
  private void createControl() {
    // Invisible 100 by 100 frame, added before the visible frames.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window. Closing it exits and runs _model._onExit(). Title and size come through
    // translateString, with the quoted defaults used when no translation is found.
    Potential_Contour = (Component) addElement(new ControlFrame(),"Potential_Contour").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Potential_Contour.title","\"Equipotential Plot\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","11,226").setProperty("size",_simulation.translateString("View.Potential_Contour.size","\"339,389\"")).getObject();
    sliderPanel = (JPanel) addElement(new ControlPanel(),"sliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Potential_Contour").setProperty("layout","border").getObject();
    z = (JLabel) addElement(new ControlLabel(),"z").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","sliderPanel").setProperty("text",_simulation.translateString("View.z.text","\" z \"")).getObject();
    // Slider and the number field next to it share the variable zPlane, so moving the slider
    // updates the field. The slider's range comes from two model methods, not fixed numbers.
    slider = (JSliderDouble) addElement(new ControlSlider(),"slider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderPanel").setProperty("variable","zPlane").setProperty("value","0.0").setProperty("minimum","%_model._method_for_slider_minimum()%").setProperty("maximum","%_model._method_for_slider_maximum()%").getObject();
    // Read-only display of zPlane with one decimal place. It can't be typed into, so the slider is
    // the only control in this panel that changes the slice.
    field = (JTextField) addElement(new ControlParsedNumberField(),"field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","sliderPanel").setProperty("variable","zPlane").setProperty("value","0.0").setProperty("format",_simulation.translateString("View.field.format","\"+0.0\"")).setProperty("editable","false").getObject();
    // Axes don't autoscale. The maximum of each axis is bound to size and the minimum comes from a
    // model method, so both follow the model. Mouse press, drag and release call model methods,
    // and msgStr shows in the bottom-right message.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Potential_Contour").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_drawingPanel_minimumX()%").setProperty("maximumX","size").setProperty("minimumY","%_model._method_for_drawingPanel_minimumY()%").setProperty("maximumY","size").setProperty("square","true").setProperty("pressaction","_model._method_for_drawingPanel_pressaction()").setProperty("dragaction","_model._method_for_drawingPanel_dragaction()").setProperty("action","_model._method_for_drawingPanel_action()").setProperty("BRmessage","%msgStr%").setProperty("background","GRAY").getObject();
    // Line-charge potential sampled on a 40 by 40 grid as 5.2*ln(10/r) with r the distance from
    // the z axis. At r = 10 the log is 0, so z = 0, the bottom of the fixed 0 to 12 color range.
    // At r = 1 it gives 5.2*2.3026, about 11.97, just under the top. There is no zPlane term, so
    // the slider does not change this plot.
    cylinderContour = (Plot2DWrapper) addElement(new ControlAnalyticScalarField(),"cylinderContour").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("variable1","x").setProperty("points1","40").setProperty("variable2","y").setProperty("points2","40").setProperty("z","5.2*ln(10/(x*x+y*y)^.5)").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","12").setProperty("plotType","INTERPOLATED").setProperty("visible","%_model._method_for_cylinderContour_visible()%").setProperty("floorcolor","0").setProperty("ceilingcolor","1").setProperty("showgrid","false").getObject();
    // Sphere potential as 13.3*(1/R - 0.1), with R measured from the origin to (x, y, zPlane), so
    // the plot changes as the slice moves. With zPlane = 1 at x = y = 0 it gives 13.3*0.9, about
    // 11.97. With R = 10 it gives 0. It is visible only while sphere is true.
    sphereContour = (Plot2DWrapper) addElement(new ControlAnalyticScalarField(),"sphereContour").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("variable1","x").setProperty("points1","40").setProperty("variable2","y").setProperty("points2","40").setProperty("z","13.3*(1/(x*x+y*y+zPlane*zPlane)^(1/2)-.1)").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","12").setProperty("plotType","INTERPOLATED").setProperty("visible","sphere").setProperty("showgrid","false").getObject();
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Potential_Contour").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    radioPanel = (JPanel) addElement(new ControlPanel(),"radioPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("layout","HBOX").getObject();
    // Bound to sphere, so selecting it sets sphere true, which shows sphereContour, the
    // PointCharge window and TestCharge2. noUnselect is set. Turning it on or off runs the two
    // model methods.
    Point_Charge = (JRadioButton) addElement(new ControlRadioButton(),"Point_Charge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","radioPanel").setProperty("variable","sphere").setProperty("text",_simulation.translateString("View.Point_Charge.text","\"Sphere\"")).setProperty("noUnselect","true").setProperty("actionon","_model._method_for_Point_Charge_actionon()").setProperty("actionoff","_model._method_for_Point_Charge_actionoff()").setProperty("tooltip",_simulation.translateString("View.Point_Charge.tooltip","\"Spherical charge distribution.\"")).getObject();
    // Its variable comes from a model method, not from sphere directly, so which state counts as
    // selected is decided in the model. noUnselect is set here as on Point_Charge.
    Line_Charge = (JRadioButton) addElement(new ControlRadioButton(),"Line_Charge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","radioPanel").setProperty("variable","%_model._method_for_Line_Charge_variable()%").setProperty("text",_simulation.translateString("View.Line_Charge.text","\"Line\"")).setProperty("noUnselect","true").setProperty("actionon","_model._method_for_Line_Charge_actionon()").setProperty("actionoff","_model._method_for_Line_Charge_actionoff()").setProperty("tooltip",_simulation.translateString("View.Line_Charge.tooltip","\"Line charge distribution\"")).getObject();
    // Shows an icon read from a resource path and runs the model's reset method when pressed.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\"")).setProperty("action","_model._method_for_resetButton_action()").getObject();
    // Line-charge 3D window. Its visibility comes from a model method, while PointCharge uses the
    // sphere variable directly.
    LinearCharge = (Component) addElement(new ControlFrame(),"LinearCharge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.LinearCharge.title","\"Linear Charge\"")).setProperty("layout","border").setProperty("visible","%_model._method_for_LinearCharge_visible()%").setProperty("location","4,2").setProperty("size",_simulation.translateString("View.LinearCharge.size","\"300,300\"")).getObject();
    // Each axis runs from a model-computed minimum to size. The camera and background values are
    // fixed here and set again by reset().
    drawingPanelCylinder = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanelCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","LinearCharge").setProperty("minimumX","%_model._method_for_drawingPanelCylinder_minimumX()%").setProperty("maximumX","size").setProperty("minimumY","%_model._method_for_drawingPanelCylinder_minimumY()%").setProperty("maximumY","size").setProperty("minimumZ","%_model._method_for_drawingPanelCylinder_minimumZ()%").setProperty("maximumZ","size").setProperty("cameraAzimuth","-0.5524887337938906").setProperty("cameraAltitude","0.5065566468510777").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","1.0000000000000004").setProperty("cameraFocusZ","-2.4").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","72.59999999999985").setProperty("decorationType","NONE").setProperty("background","DARKGRAY").getObject();
    // Thin closed-top cylinder, 0.1 thick, placed at z = zPlane, so it follows the slider and
    // marks the slice height in the 3D scene. Its cross-section size comes from the model.
    planePotentialCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"planePotentialCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","zPlane").setProperty("sizeX","%_model._method_for_planePotentialCylinder_sizeX()%").setProperty("sizeY","%_model._method_for_planePotentialCylinder_sizeY()%").setProperty("sizeZ",".1").setProperty("closedTop","true").setProperty("closedBottom","false").setProperty("lineColor","PINK").setProperty("fillColor","PINK").setProperty("resolution","20,30,10").getObject();
    // Field of a line charge on a 10 by 10 grid in n and m, pointing out from the z axis with no z
    // component. At (2, 0) it gives (2, 0, 0). At (4, 0) it gives (1, 0, 0), so the strength
    // halves as the distance doubles.
    EFieldVectorCylinder = (VectorField) addElement(new ControlAnalyticVectorField3D(),"EFieldVectorCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelCylinder").setProperty("variable1","n").setProperty("points1","10").setProperty("minimumX","%_model._method_for_EFieldVectorCylinder_minimumX()%").setProperty("maximumX","size").setProperty("variable2","m").setProperty("points2","10").setProperty("minimumY","%_model._method_for_EFieldVectorCylinder_minimumY()%").setProperty("maximumY","size").setProperty("xcomponent","4*n/(n*n+m*m)").setProperty("ycomponent","4*m/(n*n+m*m)").setProperty("zcomponent","0").setProperty("levels","10").setProperty("invisibleLevel","3").getObject();
    // The charged line, drawn as a blue cylinder centred at the origin with all three sizes taken
    // from the model.
    cylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"cylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_cylinder_sizeX()%").setProperty("sizeY","%_model._method_for_cylinder_sizeY()%").setProperty("sizeZ","%_model._method_for_cylinder_sizeZ()%").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("resolution","0,10,20").getObject();
    // Group placed at (xq, yq, zq). Its children use offsets relative to this point, so changing
    // the three variables moves the marker, label and arrow together.
    TestCharge = (Group) addElement(new ControlGroup3D(),"TestCharge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelCylinder").setProperty("x","xq").setProperty("y","yq").setProperty("z","zq").setProperty("visible","%_model._method_for_TestCharge_visible()%").getObject();
    // Draggable marker. With movesGroup set, dragging it moves the whole TestCharge group, and the
    // press and drag actions call model methods that can update xq, yq and zq.
    particle3D = (ElementCircle) addElement(new ControlElement3DCircle(),"particle3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("pressAction","_model._method_for_particle3D_pressAction()").setProperty("dragAction","_model._method_for_particle3D_dragAction()").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2").getObject();
    // Label 2 units above the marker in y, showing forceStr.
    text3D = (ElementText) addElement(new ControlElement3DText(),"text3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge").setProperty("x","0").setProperty("y","2").setProperty("z","0").setProperty("text",_simulation.translateString("View.text3D.text","%forceStr%")).setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // Force arrow starting at the marker. Its x and y lengths come from model methods and its z
    // length is 0, matching the field above, which has no z component.
    arrow3D = (ElementArrow) addElement(new ControlElement3DArrow(),"arrow3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_arrow3D_sizeX()%").setProperty("sizeY","%_model._method_for_arrow3D_sizeY()%").setProperty("sizeZ","0").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2").getObject();
    // Outer boundary cylinder, open at both ends and drawn only as cyan lines with no fill, sized
    // by model methods.
    outerCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"outerCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelCylinder").setProperty("sizeX","%_model._method_for_outerCylinder_sizeX()%").setProperty("sizeY","%_model._method_for_outerCylinder_sizeY()%").setProperty("sizeZ","%_model._method_for_outerCylinder_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","CYAN").setProperty("fillColor","none").setProperty("lineWidth","2").setProperty("resolution","10,20,10").getObject();
    // Sphere 3D window, visible only while sphere is true.
    PointCharge = (Component) addElement(new ControlFrame(),"PointCharge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.PointCharge.title","\"PointCharge\"")).setProperty("layout","border").setProperty("visible","sphere").setProperty("location","256,4").setProperty("size",_simulation.translateString("View.PointCharge.size","\"300,300\"")).getObject();
    // Same layout as drawingPanelCylinder, with its own fixed camera and a yellow foreground.
    drawingPanelSphere = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanelSphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","PointCharge").setProperty("minimumX","%_model._method_for_drawingPanelSphere_minimumX()%").setProperty("maximumX","size").setProperty("minimumY","%_model._method_for_drawingPanelSphere_minimumY()%").setProperty("maximumY","size").setProperty("minimumZ","%_model._method_for_drawingPanelSphere_minimumZ()%").setProperty("maximumZ","size").setProperty("cameraAzimuth","-7.349999999999999").setProperty("cameraAltitude","0.16285534753180037").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","84.40000000000005").setProperty("decorationType","NONE").setProperty("background","DARKGRAY").setProperty("foreground","YELLOW").getObject();
    // Zero-thickness disc at z = zPlane, marking the slice height shown in sphereContour.
    planePotentialSphere = (ElementCylinder) addElement(new ControlElement3DCylinder(),"planePotentialSphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelSphere").setProperty("x","0").setProperty("y","0").setProperty("z","zPlane").setProperty("sizeX","%_model._method_for_planePotentialSphere_sizeX()%").setProperty("sizeY","%_model._method_for_planePotentialSphere_sizeY()%").setProperty("sizeZ","0").setProperty("closedTop","true").setProperty("lineColor","PINK").setProperty("fillColor","PINK").setProperty("resolution","20,30,10").getObject();
    // Field of a point charge on a 10 by 10 by 10 grid as 12*p/R^3 per component. At (2, 0, 0) it
    // gives 12*2/8 = 3. At (4, 0, 0) it gives 12*4/64 = 0.75, a quarter, so the strength falls
    // with the square of the distance. This is the only field whose formulas use ^, and it sets
    // javaSyntax to false.
    EFieldVectorSphere = (VectorField) addElement(new ControlAnalyticVectorField3D(),"EFieldVectorSphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelSphere").setProperty("variable1","p").setProperty("points1","10").setProperty("minimumX","%_model._method_for_EFieldVectorSphere_minimumX()%").setProperty("maximumX","size").setProperty("variable2","q").setProperty("points2","10").setProperty("minimumY","%_model._method_for_EFieldVectorSphere_minimumY()%").setProperty("maximumY","size").setProperty("variable3","r").setProperty("points3","10").setProperty("minimumZ","%_model._method_for_EFieldVectorSphere_minimumZ()%").setProperty("maximumZ","size").setProperty("xcomponent","12*p/(p*p+q*q+r*r)^(1.5)").setProperty("ycomponent","12*q/(p*p+q*q+r*r)^(1.5)").setProperty("zcomponent","12*r/(p*p+q*q+r*r)^(1.5)").setProperty("javaSyntax","false").setProperty("levels","20").setProperty("invisibleLevel","4").getObject();
    // Charged sphere at the origin, with its radius from a model method.
    sphere = (ElementSphere) addElement(new ControlElement3DSphere(),"sphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelSphere").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("radius","%_model._method_for_sphere_radius()%").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").getObject();
    // Test-charge group for the sphere scene at the same (xq, yq, zq) as TestCharge, so both
    // scenes show one shared position. It is visible only while sphere is true.
    TestCharge2 = (Group) addElement(new ControlGroup3D(),"TestCharge2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelSphere").setProperty("x","xq").setProperty("y","yq").setProperty("z","zq").setProperty("visible","sphere").getObject();
    // Draggable marker that moves TestCharge2, with its own press and drag model methods.
    particle3D2 = (ElementCircle) addElement(new ControlElement3DCircle(),"particle3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("pressAction","_model._method_for_particle3D2_pressAction()").setProperty("dragAction","_model._method_for_particle3D2_dragAction()").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    text3D2 = (ElementText) addElement(new ControlElement3DText(),"text3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge2").setProperty("x","0").setProperty("y","2").setProperty("z","0").setProperty("text",_simulation.translateString("View.text3D2.text","%forceStr%")).setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // Unlike arrow3D, the z length also comes from the model, because the sphere field has a z
    // component.
    arrow3D2 = (ElementArrow) addElement(new ControlElement3DArrow(),"arrow3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TestCharge2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_arrow3D2_sizeX()%").setProperty("sizeY","%_model._method_for_arrow3D2_sizeY()%").setProperty("sizeZ","%_model._method_for_arrow3D2_sizeZ()%").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2").getObject();
    // Outer boundary sphere of radius size. Its fill is a four-part color whose last part is 0,
    // while outerCylinder uses none.
    outerSphere = (ElementSphere) addElement(new ControlElement3DSphere(),"outerSphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanelSphere").setProperty("radius","size").setProperty("lineColor","CYAN").setProperty("fillColor","0,255,255,0").setProperty("lineWidth","2").setProperty("resolution","0,12,12").getObject();
  }

  /**
   * Puts back the fixed property values from createControl. Properties bound to variables or model
   * methods (ranges, visibility, sizes, positions) are not set again here. All eight flags are set
   * to true before super.reset(), so the next propagateValues pushes every model field.
   */
  @Override
  public void reset() {
    // Restores the main frame's title and makes it visible again in case it was hidden.
    getElement("Potential_Contour").setProperty("title",_simulation.translateString("View.Potential_Contour.title","\"Equipotential Plot\"")).setProperty("visible","true");
    getElement("sliderPanel");
    getElement("z").setProperty("text",_simulation.translateString("View.z.text","\" z \""));
    // The slider and field values are reset to 0.0 here, separate from the model's zPlane field.
    getElement("slider").setProperty("value","0.0");
    getElement("field").setProperty("value","0.0").setProperty("format",_simulation.translateString("View.field.format","\"+0.0\"")).setProperty("editable","false");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","GRAY");
    // The contour formulas are applied again in full, including the same 40 by 40 grid and the 0
    // to 12 color range.
    getElement("cylinderContour").setProperty("variable1","x").setProperty("points1","40").setProperty("variable2","y").setProperty("points2","40").setProperty("z","5.2*ln(10/(x*x+y*y)^.5)").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","12").setProperty("plotType","INTERPOLATED").setProperty("floorcolor","0").setProperty("ceilingcolor","1").setProperty("showgrid","false");
    getElement("sphereContour").setProperty("variable1","x").setProperty("points1","40").setProperty("variable2","y").setProperty("points2","40").setProperty("z","13.3*(1/(x*x+y*y+zPlane*zPlane)^(1/2)-.1)").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","12").setProperty("plotType","INTERPOLATED").setProperty("showgrid","false");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("radioPanel");
    getElement("Point_Charge").setProperty("text",_simulation.translateString("View.Point_Charge.text","\"Sphere\"")).setProperty("noUnselect","true").setProperty("tooltip",_simulation.translateString("View.Point_Charge.tooltip","\"Spherical charge distribution.\""));
    getElement("Line_Charge").setProperty("text",_simulation.translateString("View.Line_Charge.text","\"Line\"")).setProperty("noUnselect","true").setProperty("tooltip",_simulation.translateString("View.Line_Charge.tooltip","\"Line charge distribution\""));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
    getElement("LinearCharge").setProperty("title",_simulation.translateString("View.LinearCharge.title","\"Linear Charge\""));
    // The camera is returned to its starting position, undoing any rotation the user made in this
    // window.
    getElement("drawingPanelCylinder").setProperty("cameraAzimuth","-0.5524887337938906").setProperty("cameraAltitude","0.5065566468510777").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","1.0000000000000004").setProperty("cameraFocusZ","-2.4").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","72.59999999999985").setProperty("decorationType","NONE").setProperty("background","DARKGRAY");
    getElement("planePotentialCylinder").setProperty("x","0").setProperty("y","0").setProperty("sizeZ",".1").setProperty("closedTop","true").setProperty("closedBottom","false").setProperty("lineColor","PINK").setProperty("fillColor","PINK").setProperty("resolution","20,30,10");
    getElement("EFieldVectorCylinder").setProperty("variable1","n").setProperty("points1","10").setProperty("variable2","m").setProperty("points2","10").setProperty("xcomponent","4*n/(n*n+m*m)").setProperty("ycomponent","4*m/(n*n+m*m)").setProperty("zcomponent","0").setProperty("levels","10").setProperty("invisibleLevel","3");
    getElement("cylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("resolution","0,10,20");
    getElement("TestCharge");
    getElement("particle3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2");
    getElement("text3D").setProperty("x","0").setProperty("y","2").setProperty("z","0").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("arrow3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeZ","0").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2");
    getElement("outerCylinder").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","CYAN").setProperty("fillColor","none").setProperty("lineWidth","2").setProperty("resolution","10,20,10");
    getElement("PointCharge").setProperty("title",_simulation.translateString("View.PointCharge.title","\"PointCharge\""));
    // Same for the sphere window's camera, background and foreground.
    getElement("drawingPanelSphere").setProperty("cameraAzimuth","-7.349999999999999").setProperty("cameraAltitude","0.16285534753180037").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","84.40000000000005").setProperty("decorationType","NONE").setProperty("background","DARKGRAY").setProperty("foreground","YELLOW");
    getElement("planePotentialSphere").setProperty("x","0").setProperty("y","0").setProperty("sizeZ","0").setProperty("closedTop","true").setProperty("lineColor","PINK").setProperty("fillColor","PINK").setProperty("resolution","20,30,10");
    getElement("EFieldVectorSphere").setProperty("variable1","p").setProperty("points1","10").setProperty("variable2","q").setProperty("points2","10").setProperty("variable3","r").setProperty("points3","10").setProperty("xcomponent","12*p/(p*p+q*q+r*r)^(1.5)").setProperty("ycomponent","12*q/(p*p+q*q+r*r)^(1.5)").setProperty("zcomponent","12*r/(p*p+q*q+r*r)^(1.5)").setProperty("javaSyntax","false").setProperty("levels","20").setProperty("invisibleLevel","4");
    getElement("sphere").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE");
    getElement("TestCharge2");
    getElement("particle3D2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("text3D2").setProperty("x","0").setProperty("y","2").setProperty("z","0").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("arrow3D2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").setProperty("lineWidth","2");
    getElement("outerSphere").setProperty("lineColor","CYAN").setProperty("fillColor","0,255,255,0").setProperty("lineWidth","2").setProperty("resolution","0,12,12");
    // Clears any hold left by blockVariable, so no view variable stays out of sync after a reset.
    __msgStr_canBeChanged__ = true; __forceStr_canBeChanged__ = true; __zPlane_canBeChanged__ = true; __sphere_canBeChanged__ = true; __size_canBeChanged__ = true; __xq_canBeChanged__ = true; __yq_canBeChanged__ = true; __zq_canBeChanged__ = true;
    // Called last, after all local properties and flags are back to their starting state.
    super.reset();
  }
}
