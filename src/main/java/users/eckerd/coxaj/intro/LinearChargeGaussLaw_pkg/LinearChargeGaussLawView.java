/*
 * Builds and runs the interface of a Gauss's law simulation for a line charge. It shows a 3D box
 * with a blue wire cylinder along z, a cyan closed cylindrical surface around it, two draggable
 * yellow handles and an optional arrow field. A control strip holds reset, a show-field check box
 * and a wire-radius slider and field, and a separate window holds a data table with record,
 * data-tool and clear buttons. Values flow from the model to the widgets in propagateValues, gated
 * per variable by the flags that blockVariable clears and read(String) and reset set again. Values
 * flow back into the model one name at a time through read(String). The constructor fixes the
 * order: reset the model, initialize, build the controls on the event thread, initialize the
 * solvers, update, then register the listeners.
 */
package users.eckerd.coxaj.intro.LinearChargeGaussLaw_pkg;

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
import org.colos.ejs.library.control.display3d.ControlAnalyticVectorField3D;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.VectorField;

/**
 * This class contains the GUI code for the simulation, including reset(), read() and propagateValues() methods.
 */
class LinearChargeGaussLawView extends EjsControl implements View {
  /**
   * The simulation passed to the constructor; propagateValues reads its playing and paused state
   * from it every time it runs.
   */
  private LinearChargeGaussLawSimulation _simulation = null;
  /**
   * Taken from _simulation.getModel() in the constructor, which also stores this view in the
   * model's _view; read(String) and propagateValues read and write its public fields directly.
   */
  private LinearChargeGaussLaw _model = null; // points to the model
// Variables
  public Component mainFrame;
  /**
   * Each public element field is assigned once in createControl from the object of the element
   * with the same name, and stays null until createControl has run.
   */
  public DrawingPanel3D drawingPanel3D;
  public ElementText areaText;
  public ElementText chargeEnclosedText;
  public ElementCylinder linearChargeCylinder;
  public ElementCylinder gaussianSurfaceCylinder;
  public Group handleGroup;
  public ElementCylinder handleCylinder;
  public ElementCylinder supportCylinder;
  public ElementText dragMeText;
  public VectorField analyticVectorField3D;
  public Group downHandleGroup;
  public ElementCylinder handleCylinder2;
  public ElementCylinder supportCylinder2;
  public ElementText dragMeText2;
  public JPanel controlPanel;
  public JButton resetButton;
  public JPanel panel;
  public JCheckBox showFieldCheckBox;
  public JPanel sliderPanel;
  public JLabel wireRadiusLabel;
  public JSliderDouble wireRadiusSlider;
  public JTextField wireRadiusField;
  public Component recordDataFrame;
  public DataPanel dataTable;
  public JPanel buttonPanel;
  public JButton recordDataButton;
  public JButton dataToolButton;
  public JButton clearButton;
  public Component hiddenFrame;
  public PlottingPanel2D plottingPanel;
  /**
   * All three trails plot against r on the x axis and differ only in their y label; they live in
   * the hidden plotting panel and are never shown on screen.
   */
  public ElementTrail rtrail;
  public ElementTrail Qtrail;
  public ElementTrail Etrail;
// Internal variables
  private boolean __r_canBeChanged__ = true, __z_canBeChanged__ = true, __q0_canBeChanged__ = true, __area_canBeChanged__ = true,
      __rWire_canBeChanged__ = true, __height_canBeChanged__ = true, __xRadius_canBeChanged__ = true, __xHeight_canBeChanged__ = true,
      __yHeight_canBeChanged__ = true, __zHeight_canBeChanged__ = true, __boxSize_canBeChanged__ = true, __collectData_canBeChanged__ = true,
      __elecRow_canBeChanged__ = true, __showField_canBeChanged__ = true;
// Constructor
  public LinearChargeGaussLawView(LinearChargeGaussLawSimulation _simulation, String _name, Frame _frame) {
    // The model link and its back-reference are set before addTarget, so the "_simulation" and
    // "_model" targets point at the live objects.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (LinearChargeGaussLaw) _simulation.getModel();
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model's variables are reset before initialize and the first update, so the values later
    // pushed into the view are the model's starting values.
    _model._resetModel(); // Init User Variables here
    initialize();
    // Simulation updates stay off while the interface is built, and are turned back on only after
    // the solvers are initialized and a second update has run.
    setUpdateSimulation(false);
    try {
      // The codebase comes from the jnlp.codebase system property; if it is unset or is not a
      // valid URL, the constructor throws, and the empty catch leaves the codebase unchanged.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
      // Do Nothing
    }
    // This first update runs before any element exists; the second update, after createControl, is
    // the one that reaches the widgets.
    update();
    // Swing components are built on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl has finished, so the steps after it can count on
    // every element existing. Its two checked exceptions are printed, and construction goes on.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
    } catch (InvocationTargetException exc) { exc.printStackTrace(); } 
    catch (InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries();
    // The solvers are initialized only after all elements exist and before updates are switched
    // back on.
    _model._initializeSolvers(); // Initialize ODE Solvers
    // With every element now created, this update carries the model's starting values into the 3D
    // scene and the controls.
    update();
    setUpdateSimulation(true);
    // One listener for each of the fourteen variables that read(String), propagateValues and
    // blockVariable handle. They are added only after updates are back on, so building the
    // interface does not fire them.
    addListener("r","apply(\"r\")");
    addListener("z","apply(\"z\")");
    addListener("q0","apply(\"q0\")");
    addListener("area","apply(\"area\")");
    addListener("rWire","apply(\"rWire\")");
    addListener("height","apply(\"height\")");
    addListener("xRadius","apply(\"xRadius\")");
    addListener("xHeight","apply(\"xHeight\")");
    addListener("yHeight","apply(\"yHeight\")");
    addListener("zHeight","apply(\"zHeight\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("collectData","apply(\"collectData\")");
    addListener("elecRow","apply(\"elecRow\")");
    addListener("showField","apply(\"showField\")");
  }

  /**
   * Does nothing; values pass from the view into the model only one name at a time, through
   * read(String).
   */
  public void read() { /* stub */ }

  /**
   * Copies the one named view variable into the model field of the same name, then sets its flag
   * so propagateValues pushes it again, undoing blockVariable. Names are compared with equals on
   * the constant, so a null or unknown name changes nothing. The constants are all different, so
   * at most one branch runs even though each test is separate.
   */
  public void read(String _name) {
    if ("r".equals(_name)) { _model.r = getDouble("r"); __r_canBeChanged__ = true; }
    if ("z".equals(_name)) { _model.z = getDouble("z"); __z_canBeChanged__ = true; }
    if ("q0".equals(_name)) { _model.q0 = getDouble("q0"); __q0_canBeChanged__ = true; }
    if ("area".equals(_name)) { _model.area = getDouble("area"); __area_canBeChanged__ = true; }
    if ("rWire".equals(_name)) { _model.rWire = getDouble("rWire"); __rWire_canBeChanged__ = true; }
    if ("height".equals(_name)) { _model.height = getDouble("height"); __height_canBeChanged__ = true; }
    if ("xRadius".equals(_name)) { _model.xRadius = getDouble("xRadius"); __xRadius_canBeChanged__ = true; }
    if ("xHeight".equals(_name)) { _model.xHeight = getDouble("xHeight"); __xHeight_canBeChanged__ = true; }
    if ("yHeight".equals(_name)) { _model.yHeight = getDouble("yHeight"); __yHeight_canBeChanged__ = true; }
    if ("zHeight".equals(_name)) { _model.zHeight = getDouble("zHeight"); __zHeight_canBeChanged__ = true; }
    if ("boxSize".equals(_name)) { _model.boxSize = getDouble("boxSize"); __boxSize_canBeChanged__ = true; }
    if ("collectData".equals(_name)) { _model.collectData = getBoolean("collectData"); __collectData_canBeChanged__ = true; }
    if ("elecRow".equals(_name)) {
      // Copied into the model's own array, clipped to the shorter of the two.
      double[] tmpData = (double[]) getValue("elecRow").getObject();
      // Example: a view array of 5 values and a model array of 3 give _dim_0 = 3, so only the
      // first three are copied. A view array of 2 copies two and leaves the model's third entry as
      // it was. The model array object is kept, so its length never changes here.
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.elecRow.length) _dim_0 = _model.elecRow.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) _model.elecRow[_cont_0] = tmpData[_cont_0];
      __elecRow_canBeChanged__ = true;
    }
    if ("showField".equals(_name)) { _model.showField = getBoolean("showField"); __showField_canBeChanged__ = true; }
  }

  @Override
  public void propagateValues() {
    // The playing and paused states are pushed on every call and have no flag, so blockVariable
    // cannot hold them back.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each model variable is pushed only while its flag is true. A blocked name keeps whatever
    // value the view holds until read(name) or reset sets the flag again; the model value is not
    // lost, only not shown.
    if (__r_canBeChanged__) setValue("r",_model.r);
    if (__z_canBeChanged__) setValue("z",_model.z);
    if (__q0_canBeChanged__) setValue("q0",_model.q0);
    if (__area_canBeChanged__) setValue("area",_model.area);
    if (__rWire_canBeChanged__) setValue("rWire",_model.rWire);
    if (__height_canBeChanged__) setValue("height",_model.height);
    if (__xRadius_canBeChanged__) setValue("xRadius",_model.xRadius);
    if (__xHeight_canBeChanged__) setValue("xHeight",_model.xHeight);
    if (__yHeight_canBeChanged__) setValue("yHeight",_model.yHeight);
    if (__zHeight_canBeChanged__) setValue("zHeight",_model.zHeight);
    if (__boxSize_canBeChanged__) setValue("boxSize",_model.boxSize);
    if (__collectData_canBeChanged__) setValue("collectData",_model.collectData);
    if (__elecRow_canBeChanged__) setValue("elecRow",_model.elecRow);
    if (__showField_canBeChanged__) setValue("showField",_model.showField);
  }

  /**
   * Clears the flag of one named variable so propagateValues stops pushing it; unknown or null
   * names change nothing. Blocks are not counted: one read(name) or reset re-enables a name
   * however many times it was blocked.
   */
  public void blockVariable(String _name) {
    if ("r".equals(_name)) __r_canBeChanged__ = false;
    if ("z".equals(_name)) __z_canBeChanged__ = false;
    if ("q0".equals(_name)) __q0_canBeChanged__ = false;
    if ("area".equals(_name)) __area_canBeChanged__ = false;
    if ("rWire".equals(_name)) __rWire_canBeChanged__ = false;
    if ("height".equals(_name)) __height_canBeChanged__ = false;
    if ("xRadius".equals(_name)) __xRadius_canBeChanged__ = false;
    if ("xHeight".equals(_name)) __xHeight_canBeChanged__ = false;
    if ("yHeight".equals(_name)) __yHeight_canBeChanged__ = false;
    if ("zHeight".equals(_name)) __zHeight_canBeChanged__ = false;
    if ("boxSize".equals(_name)) __boxSize_canBeChanged__ = false;
    if ("collectData".equals(_name)) __collectData_canBeChanged__ = false;
    if ("elecRow".equals(_name)) __elecRow_canBeChanged__ = false;
    if ("showField".equals(_name)) __showField_canBeChanged__ = false;
  }

  /**
   * Adds every element once, in order, and adds each parent before the elements that name it as
   * parent. Property values are strings. Numbers and colours are constants, and bare names such as
   * z, height or showField bind to the model variables of those names. Text between % signs names
   * a model method that supplies the value.
   */
  private void createControl() {
    // An invisible 100 by 100 frame named _TOP_SECRET_ with waitForReset set; no other element in
    // createControl uses it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window is 388 by 406 at (5, 0) with a border layout: the 3D panel goes in the
    // centre and the control strip in the south. Closing it exits and runs the model's _onExit.
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Gaussian Surface").setProperty("layout","border").setProperty("visible","true").setProperty("location","5,0").setProperty("size","388,406").getObject();
    // The wire runs along z through the origin; the scene is the box of half side 1.2 (boxSize).
    drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","mainFrame").setProperty("minimumX","-1.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("minimumZ","-1.2").setProperty("maximumZ","1.2").setProperty("cameraAzimuth","-0.3").setProperty("cameraAltitude","0.2").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("decorationType","NONE").setProperty("background","DARKGRAY").getObject();
    // The outside field of the line, 5/(2*pi) = 0.8 over the distance from the axis, on a grid
    // that misses the axis. Added first: the panel draws in the order of adding, and the top layer
    // of arrows (z+1) would cover the texts.
    analyticVectorField3D = (VectorField) addElement(new ControlAnalyticVectorField3D(),"analyticVectorField3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("variable1","n").setProperty("points1","10").setProperty("minimumX","%_model._method_for_analyticVectorField3D_minimumX()%").setProperty("maximumX","boxSize").setProperty("variable2","m").setProperty("points2","10").setProperty("minimumY","%_model._method_for_analyticVectorField3D_minimumY()%").setProperty("maximumY","boxSize").setProperty("variable3","p").setProperty("points3","3").setProperty("minimumZ","%_model._method_for_analyticVectorField3D_minimumZ()%").setProperty("maximumZ","%_model._method_for_analyticVectorField3D_maximumZ()%").setProperty("xcomponent","0.8*n/(n*n+m*m)").setProperty("ycomponent","0.8*m/(n*n+m*m)").setProperty("zcomponent","0").setProperty("javaSyntax","false").setProperty("levels","10").setProperty("visible","showField").getObject();
    // The texts stand at x -0.5, which moves them left on the screen, so that they fit in the panel
    // up to rWire 0.7.
    areaText = (ElementText) addElement(new ControlElement3DText(),"areaText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","-0.5").setProperty("y","%_model._method_for_areaText_y()%").setProperty("z","%_model._method_for_areaText_z()%").setProperty("text","%_model._method_for_areaText_text()%").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // Uses the same x, colour and font as areaText; its y, z and text all come from model methods,
    // so it moves and rewrites itself as the model changes.
    chargeEnclosedText = (ElementText) addElement(new ControlElement3DText(),"chargeEnclosedText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","-0.5").setProperty("y","%_model._method_for_chargeEnclosedText_y()%").setProperty("z","%_model._method_for_chargeEnclosedText_z()%").setProperty("text","%_model._method_for_chargeEnclosedText_text()%").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // Centred at the origin with sizeZ 2.4, so it spans the box from -1.2 to 1.2 along z. Its two
    // cross-section sizes come from model methods.
    linearChargeCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"linearChargeCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_linearChargeCylinder_sizeX()%").setProperty("sizeY","%_model._method_for_linearChargeCylinder_sizeY()%").setProperty("sizeZ","2.4").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("resolution","0,10,20").getObject();
    // Radius r and height about the centre z, so its bottom is at -height/2 = zHeight+0.4.
    gaussianSurfaceCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"gaussianSurfaceCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","z").setProperty("sizeX","%_model._method_for_gaussianSurfaceCylinder_sizeX()%").setProperty("sizeY","%_model._method_for_gaussianSurfaceCylinder_sizeY()%").setProperty("sizeZ","height").setProperty("closedTop","true").setProperty("closedBottom","true").setProperty("lineColor","CYAN").setProperty("fillColor","none").setProperty("resolution","10,20,10").getObject();
    // The radius handle sits on the surface at (xRadius, r, z). Dragging it moves the group and
    // writes r (and z); the drag action puts xRadius back to 0.
    handleGroup = (Group) addElement(new ControlGroup3D(),"handleGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","xRadius").setProperty("y","r").setProperty("z","z").getObject();
    // A 0.1 cube at the origin of handleGroup. enabledPosition lets the user drag it, and
    // movesGroup makes the drag move the whole group, whose x, y and z are bound to xRadius, r and
    // z. After that, the model's drag-action method runs.
    handleCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"handleCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","handleGroup").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0.1").setProperty("sizeY","0.1").setProperty("sizeZ","0.1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("dragAction","_model._method_for_handleCylinder_dragAction()").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    // The support and its text take absolute positions from the model (r-0.2, r+0.2, z-0.2), so
    // they sit in the panel, not in the handle group.
    supportCylinder = (ElementCylinder) addElement(new ControlElement3DCylinder(),"supportCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","%_model._method_for_supportCylinder_y()%").setProperty("z","z").setProperty("sizeX","0.03").setProperty("sizeY","0.4").setProperty("sizeZ","0.03").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","LIGHTGRAY").getObject();
    // Positioned by model methods in panel coordinates, so it follows r and z without belonging to
    // handleGroup.
    dragMeText = (ElementText) addElement(new ControlElement3DText(),"dragMeText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","%_model._method_for_dragMeText_y()%").setProperty("z","%_model._method_for_dragMeText_z()%").setProperty("text","Drag Me").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // The height handle sits below the surface at (xHeight, yHeight, zHeight). Dragging it writes
    // zHeight; the drag action puts it back at (r, 0) and sets the height.
    downHandleGroup = (Group) addElement(new ControlGroup3D(),"downHandleGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","xHeight").setProperty("y","yHeight").setProperty("z","zHeight").getObject();
    // The same kind of 0.1 draggable cube as handleCylinder, but it moves downHandleGroup, whose
    // position is bound to xHeight, yHeight and zHeight, and it runs its own model drag action.
    handleCylinder2 = (ElementCylinder) addElement(new ControlElement3DCylinder(),"handleCylinder2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","downHandleGroup").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0.1").setProperty("sizeY","0.1").setProperty("sizeZ","0.1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("dragAction","_model._method_for_handleCylinder2_dragAction()").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    // From the handle up to the bottom of the surface, zHeight to zHeight+0.4.
    supportCylinder2 = (ElementCylinder) addElement(new ControlElement3DCylinder(),"supportCylinder2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","xHeight").setProperty("y","yHeight").setProperty("z","%_model._method_for_supportCylinder2_z()%").setProperty("sizeX","0.03").setProperty("sizeY","0.03").setProperty("sizeZ","0.4").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","LIGHTGRAY").getObject();
    // Its x comes from a model method, while y and z are bound to yHeight and zHeight, so the
    // label follows the lower handle.
    dragMeText2 = (ElementText) addElement(new ControlElement3DText(),"dragMeText2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_dragMeText2_x()%").setProperty("y","yHeight").setProperty("z","zHeight").setProperty("text","Drag Me").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12").getObject();
    // The south strip of the main window: the reset button goes west, and a nested panel goes in
    // the centre with the check box to its west and the slider row in its centre.
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","mainFrame").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Runs the model's reset-button method when clicked.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Reset simulation.").getObject();
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("layout","border").getObject();
    // Bound to showField, the same variable that drives the vector field's visible property, so
    // ticking it shows or hides the arrows.
    showFieldCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"showFieldCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel").setProperty("variable","showField").setProperty("text","Show Field").getObject();
    sliderPanel = (JPanel) addElement(new ControlPanel(),"sliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("layout","border").getObject();
    // The slider row puts the label west, the slider in the centre and the number field east.
    wireRadiusLabel = (JLabel) addElement(new ControlLabel(),"wireRadiusLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","sliderPanel").setProperty("text"," R = ").getObject();
    // The slider re-initializes the model on release (r = rWire+0.4); the field only clamps rWire
    // to 0.1..0.7, the slider's range.
    wireRadiusSlider = (JSliderDouble) addElement(new ControlSlider(),"wireRadiusSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderPanel").setProperty("variable","rWire").setProperty("minimum","0.1").setProperty("maximum","0.7").setProperty("action","_model._method_for_wireRadiusSlider_action()").getObject();
    // Bound to rWire like the slider, so both always show the same value. It shows one decimal
    // place in three columns, and entering a number runs the model's field action.
    wireRadiusField = (JTextField) addElement(new ControlParsedNumberField(),"wireRadiusField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","sliderPanel").setProperty("variable","rWire").setProperty("format","0.0").setProperty("editable","true").setProperty("action","_model._method_for_wireRadiusField_action()").setProperty("columns","3").getObject();
    // Placed at x 398, just right of the main window, whose right edge is at 5 + 388 = 393.
    recordDataFrame = (Component) addElement(new ControlFrame(),"recordDataFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Data Table").setProperty("layout","border").setProperty("visible","true").setProperty("location","398,1").setProperty("size","311,280").getObject();
    // Rows come from elecRow and are taken only while collectData is true.
    dataTable = (DataPanel) addElement(new ControlDataTable(),"dataTable").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","recordDataFrame").setProperty("input","elecRow").setProperty("active","collectData").setProperty("norepeat","false").setProperty("showRowNumber","false").setProperty("columnNames","%_model._method_for_dataTable_columnNames()%").getObject();
    // Flow layout, centred, with zero horizontal and vertical gaps, so the three buttons sit side
    // by side under the table.
    buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","recordDataFrame").setProperty("layout","FLOW:center,0,0").getObject();
    // A two-state button bound to collectData, which also switches the data table's active
    // property. "Record Data" is its off-state text, and actionOff runs a model method.
    recordDataButton = (JButton) addElement(new ControlTwoStateButton(),"recordDataButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonPanel").setProperty("variable","collectData").setProperty("textOff","Record Data").setProperty("actionOff","_model._method_for_recordDataButton_actionOff()").getObject();
    // Opens whatever the model's data-tool method does; the trails in the hidden frame carry r
    // against area, q_enclosed and q_enc/area.
    dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("action","_model._method_for_dataToolButton_action()").setProperty("tooltip","Data analysis tool.").getObject();
    // Runs the model's clear method. It has no position, because the flow layout of buttonPanel
    // places it in order of adding.
    clearButton = (JButton) addElement(new ControlButton(),"clearButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("action","_model._method_for_clearButton_action()").setProperty("tooltip","Clear data").getObject();
    // Never shown: it only holds the trails that recordData fills for the data tool.
    hiddenFrame = (Component) addElement(new ControlFrame(),"hiddenFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","hiddenFrame").setProperty("layout","border").setProperty("visible","false").setProperty("size","300,300").getObject();
    // The only child of the hidden frame, with both axes autoscaled; it exists only as a parent
    // for the three trails.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","hiddenFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","plottingPanel").getObject();
    // norepeat is true here, unlike the data table, where it is false; the trail is filled by
    // model code, not by a bound input.
    rtrail = (ElementTrail) addElement(new ControlTrail2D(),"rtrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","area").getObject();
    Qtrail = (ElementTrail) addElement(new ControlTrail2D(),"Qtrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","q_enclosed").getObject();
    Etrail = (ElementTrail) addElement(new ControlTrail2D(),"Etrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","q_enc/area").getObject();
  }

  @Override
  public void reset() {
    // reset restores only the properties that have constant values. Properties bound to variables
    // or model methods, such as the surface's z and height or the field's ranges and visibility,
    // are refreshed by the next propagation instead. Actions are not set again.
    getElement("mainFrame").setProperty("title","Gaussian Surface").setProperty("visible","true");
    getElement("drawingPanel3D").setProperty("minimumX","-1.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("minimumZ","-1.2").setProperty("maximumZ","1.2").setProperty("cameraAzimuth","-0.3").setProperty("cameraAltitude","0.2").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("decorationType","NONE").setProperty("background","DARKGRAY");
    getElement("areaText").setProperty("x","-0.5").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("chargeEnclosedText").setProperty("x","-0.5").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("linearChargeCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeZ","2.4").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("resolution","0,10,20");
    getElement("gaussianSurfaceCylinder").setProperty("x","0").setProperty("y","0").setProperty("closedTop","true").setProperty("closedBottom","true").setProperty("lineColor","CYAN").setProperty("fillColor","none").setProperty("resolution","10,20,10");
    // handleGroup has only bound properties, so it is just looked up; the same holds for the other
    // bare getElement calls below.
    getElement("handleGroup");
    getElement("handleCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0.1").setProperty("sizeY","0.1").setProperty("sizeZ","0.1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("supportCylinder").setProperty("x","0").setProperty("sizeX","0.03").setProperty("sizeY","0.4").setProperty("sizeZ","0.03").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","LIGHTGRAY");
    getElement("dragMeText").setProperty("x","0").setProperty("text","Drag Me").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("analyticVectorField3D").setProperty("variable1","n").setProperty("points1","10").setProperty("variable2","m").setProperty("points2","10").setProperty("variable3","p").setProperty("points3","3").setProperty("xcomponent","0.8*n/(n*n+m*m)").setProperty("ycomponent","0.8*m/(n*n+m*m)").setProperty("zcomponent","0").setProperty("javaSyntax","false").setProperty("levels","10");
    getElement("downHandleGroup");
    getElement("handleCylinder2").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0.1").setProperty("sizeY","0.1").setProperty("sizeZ","0.1").setProperty("enabledPosition","true").setProperty("movesGroup","true").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("supportCylinder2").setProperty("sizeX","0.03").setProperty("sizeY","0.03").setProperty("sizeZ","0.4").setProperty("lineColor","LIGHTGRAY").setProperty("fillColor","LIGHTGRAY");
    getElement("dragMeText2").setProperty("text","Drag Me").setProperty("lineColor","YELLOW").setProperty("font","Monospaced,BOLD,12");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset simulation.");
    getElement("panel");
    getElement("showFieldCheckBox").setProperty("text","Show Field");
    getElement("sliderPanel");
    getElement("wireRadiusLabel").setProperty("text"," R = ");
    getElement("wireRadiusSlider").setProperty("minimum","0.1").setProperty("maximum","0.7");
    getElement("wireRadiusField").setProperty("format","0.0").setProperty("editable","true").setProperty("columns","3");
    getElement("recordDataFrame").setProperty("title","Data Table").setProperty("visible","true");
    getElement("dataTable").setProperty("norepeat","false").setProperty("showRowNumber","false");
    getElement("buttonPanel");
    getElement("recordDataButton").setProperty("textOff","Record Data");
    getElement("dataToolButton").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Data analysis tool.");
    getElement("clearButton").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clear data");
    getElement("hiddenFrame").setProperty("title","hiddenFrame").setProperty("visible","false");
    getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","plottingPanel");
    getElement("rtrail").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","area");
    getElement("Qtrail").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","q_enclosed");
    getElement("Etrail").setProperty("norepeat","true").setProperty("xLabel","r").setProperty("yLabel","q_enc/area");
    // Every flag is set true after the constant properties are restored, so the next
    // propagateValues pushes all fourteen model variables, including any that were blocked.
    __r_canBeChanged__ = true; __z_canBeChanged__ = true; __q0_canBeChanged__ = true; __area_canBeChanged__ = true; __rWire_canBeChanged__ = true; __height_canBeChanged__ = true; __xRadius_canBeChanged__ = true; __xHeight_canBeChanged__ = true; __yHeight_canBeChanged__ = true; __zHeight_canBeChanged__ = true; __boxSize_canBeChanged__ = true; __collectData_canBeChanged__ = true; __elecRow_canBeChanged__ = true; __showField_canBeChanged__ = true;
    // The library's own reset runs last, after this view's properties and flags are back in their
    // starting state.
    super.reset();
  }
}
