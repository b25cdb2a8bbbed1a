/*
 * Builds the window and drawing elements for the dipole model and links each one to model fields
 * or model methods by name. These are a plot of field arrows, the two charges and the test charge
 * with its trail and collision label, plus a bottom bar with the separation slider, number field
 * and play, step and reset buttons. read(String) copies a changed control value into the model
 * field. propagateValues sends model fields back out each update unless blockVariable has turned
 * one off, and reset restores fixed properties and all flags. The constructor fixes the order:
 * model reset, element creation, solver setup, then variable listeners.
 */
package users.eckerd.coxaj.intro.DipoleTrajectoryWrong_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

class DipoleTrajectoryWrongView extends EjsControl implements View {
  private DipoleTrajectoryWrongSimulation   _simulation;
  private DipoleTrajectoryWrong             _model;

  /**
   * Public so the model can reach elements directly; computeField calls vectorField2D's indexToX
   * and indexToY.
   */
  public Component mainFrame;
  public PlottingPanel2D fieldPlottingPanel;
  public VectorField vectorField2D;
  public Group dipoleGroup, testChargeGroup;
  public javax.swing.JPanel controlPanel, separationControlPanel, buttonPanel;
  public javax.swing.JButton playPauseButton, stepButton, resetButton;
  public ElementShape positiveCharge, negativeCharge, testCharge, textBoxShape;
  public org.opensourcephysics.drawing2d.ElementTrail testChargeTrail;
  public org.opensourcephysics.drawing2d.ElementText collisionText;
  public org.colos.ejs.library.control.swing.JSliderDouble separationSlider;
  public JTextField separationField;
  public javax.swing.JLabel separationSliderLabel;

  /**
   * Control passes through this view: the action strings in createControl call _model methods, and
   * listeners route variable changes into read(String).
   */
  public DipoleTrajectoryWrongView(DipoleTrajectoryWrongSimulation simulation, String _replace_name, Frame _replace_frame) {
    super(simulation,_replace_name, _replace_frame);
    _simulation = simulation;
    // The simulation's model must be a DipoleTrajectoryWrong, or this cast throws
    // ClassCastException.
    _model = (DipoleTrajectoryWrong) simulation.getModel();
    // Stored before anything else in the model runs. computeField also needs vectorField2D, which
    // exists only after createControl.
    _model._view = this;
    // These two names make action and property strings of the form "_model.method()" resolve to
    // this model and simulation.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting first allocates xField, yField and elecField and sets every start value before any
    // control binds to them.
    _model._resetModel();
    initialize();
    // Turned off here and back on after the second update, so the set-up steps run with it
    // disabled.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is missing or is not a valid URL, the exception is ignored and
    // the codebase stays unchanged.
    try { this.setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase"))); } catch (Exception ex) {}
    // This first update runs before any element has been created.
    update ();
    // Swing components must be built on the event dispatch thread. Off that thread, invokeAndWait
    // blocks until createControl finishes, so the update that follows sees every element.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl ();
    else try { javax.swing.SwingUtilities.invokeAndWait (new Runnable () { public void run () { createControl (); } } );
      } catch (java.lang.reflect.InvocationTargetException e) { e.printStackTrace();
      } catch (InterruptedException e) { e.printStackTrace (); }
    // Menu entries are added after createControl has registered every element.
    addElementsMenuEntries();
    // Solvers are set up only after the controls exist. This is where the collision event is
    // attached to the event solver.
    _model._initializeSolvers();
    // A second update, now that elements exist, so the controls show the model's current values.
    update ();
    setUpdateSimulation(true);
    // One listener per model field, 20 in all. Each runs apply with the field's own name. The
    // names must match the cases in read(String), propagateValues and blockVariable.
    addListener("s","apply(\"s\")");
    addListener("size","apply(\"size\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("xField","apply(\"xField\")");
    addListener("yField","apply(\"yField\")");
    addListener("elecField","apply(\"elecField\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("vx","apply(\"vx\")");
    addListener("y","apply(\"y\")");
    addListener("vy","apply(\"vy\")");
    addListener("ex","apply(\"ex\")");
    addListener("ey","apply(\"ey\")");
    addListener("collision","apply(\"collision\")");
  }

  /**
   * The no-argument form does nothing; all copying happens per variable in read(String).
   */
  public void read() { }

  /**
   * Copies the view's value for one named variable into the model. A name that matches no case
   * changes nothing. Each case sets that variable's flag true again, which lifts any earlier
   * blockVariable.
   */
  public void read(final String _name) {
    if ("s".equals(_name))  {
      _model.s = getDouble("s");
      __s_canBeChanged__ = true;
    }
    if ("size".equals(_name))  {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("xmin".equals(_name))  {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name))  {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name))  {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name))  {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("nx".equals(_name))  {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if ("ny".equals(_name))  {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    // The values are copied into the model's existing array rather than replacing it, and each
    // dimension is cut to the smaller size. For example, a 25 by 25 input fills all of a 20 by 20
    // array, while a 10 by 10 input leaves the rest unchanged.
    if ("xField".equals(_name)) {
      double[][] tmpData = (double[][]) getValue("xField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.xField.length) _dim_0 = _model.xField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.xField[_cont_0].length) _dim_1 = _model.xField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.xField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __xField_canBeChanged__ = true;
    }
    // Same truncated element-by-element copy as xField.
    if ("yField".equals(_name)) {
      double[][] tmpData = (double[][]) getValue("yField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.yField.length) _dim_0 = _model.yField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.yField[_cont_0].length) _dim_1 = _model.yField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.yField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __yField_canBeChanged__ = true;
    }
    // Same truncated copy; elecField holds the magnitudes that colour the arrows.
    if ("elecField".equals(_name)) {
      double[][] tmpData = (double[][]) getValue("elecField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.elecField.length) _dim_0 = _model.elecField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.elecField[_cont_0].length) _dim_1 = _model.elecField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.elecField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __elecField_canBeChanged__ = true;
    }
    if ("t".equals(_name))  {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name))  {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("x".equals(_name))  {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("vx".equals(_name))  {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("y".equals(_name))  {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vy".equals(_name))  {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("ex".equals(_name))  {
      _model.ex = getDouble("ex");
      __ex_canBeChanged__ = true;
    }
    if ("ey".equals(_name))  {
      _model.ey = getDouble("ey");
      __ey_canBeChanged__ = true;
    }
    // collision can also be set from the view, and the play and step buttons' enabled state
    // follows it.
    if ("collision".equals(_name))  {
      _model.collision = getBoolean("collision");
      __collision_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values out to the view. The play and pause state are always sent; playPauseButton
   * is bound to _isPaused, so its face follows the simulation. Each model variable is sent only
   * while its flag is true.
   */
  public void propagateValues() {
    // These two values ignore the flags, unlike every model variable below.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__s_canBeChanged__)  {
      setValue("s", _model.s);
    }
    if (__size_canBeChanged__)  {
      setValue("size", _model.size);
    }
    if (__xmin_canBeChanged__)  {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__)  {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__)  {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__)  {
      setValue("ymax", _model.ymax);
    }
    if (__nx_canBeChanged__)  {
      setValue("nx", _model.nx);
    }
    if (__ny_canBeChanged__)  {
      setValue("ny", _model.ny);
    }
    if (__xField_canBeChanged__)  {
      setValue("xField", _model.xField);
    }
    if (__yField_canBeChanged__)  {
      setValue("yField", _model.yField);
    }
    if (__elecField_canBeChanged__)  {
      setValue("elecField", _model.elecField);
    }
    if (__t_canBeChanged__)  {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__)  {
      setValue("dt", _model.dt);
    }
    if (__x_canBeChanged__)  {
      setValue("x", _model.x);
    }
    if (__vx_canBeChanged__)  {
      setValue("vx", _model.vx);
    }
    if (__y_canBeChanged__)  {
      setValue("y", _model.y);
    }
    if (__vy_canBeChanged__)  {
      setValue("vy", _model.vy);
    }
    if (__ex_canBeChanged__)  {
      setValue("ex", _model.ex);
    }
    if (__ey_canBeChanged__)  {
      setValue("ey", _model.ey);
    }
    if (__collision_canBeChanged__)  {
      setValue("collision", _model.collision);
    }
  }

  /**
   * Stops propagateValues from overwriting one variable in the view. Names that match none of the
   * variables are ignored. The block lasts until read(String) for that name or reset() sets the
   * flag true again.
   */
  public void blockVariable(final String varname) {
    if ("s".equals(varname))  __s_canBeChanged__ = false;
    if ("size".equals(varname))  __size_canBeChanged__ = false;
    if ("xmin".equals(varname))  __xmin_canBeChanged__ = false;
    if ("xmax".equals(varname))  __xmax_canBeChanged__ = false;
    if ("ymin".equals(varname))  __ymin_canBeChanged__ = false;
    if ("ymax".equals(varname))  __ymax_canBeChanged__ = false;
    if ("nx".equals(varname))  __nx_canBeChanged__ = false;
    if ("ny".equals(varname))  __ny_canBeChanged__ = false;
    if ("xField".equals(varname))  __xField_canBeChanged__ = false;
    if ("yField".equals(varname))  __yField_canBeChanged__ = false;
    if ("elecField".equals(varname))  __elecField_canBeChanged__ = false;
    if ("t".equals(varname))  __t_canBeChanged__ = false;
    if ("dt".equals(varname))  __dt_canBeChanged__ = false;
    if ("x".equals(varname))  __x_canBeChanged__ = false;
    if ("vx".equals(varname))  __vx_canBeChanged__ = false;
    if ("y".equals(varname))  __y_canBeChanged__ = false;
    if ("vy".equals(varname))  __vy_canBeChanged__ = false;
    if ("ex".equals(varname))  __ex_canBeChanged__ = false;
    if ("ey".equals(varname))  __ey_canBeChanged__ = false;
    if ("collision".equals(varname))  __collision_canBeChanged__ = false;
  }

  /**
   * Elements are added parents first, each naming its parent by the name it was registered under.
   * A bare variable name such as size links a property to that model field. Text between percent
   * signs names a _model method whose result is used. Every element carries the same second
   * action, updateAfterModelAction().
   */
  private void createControl () {
    {
      // A hidden 100 by 100 frame registered before every visible element.
      addElement(new ControlFrame(),"_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
    }
    // The main window is 472 by 533 with a border layout. The plot goes in its center and the
    // control bar in its south. Closing it calls _model._onExit().
    mainFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Dipole Field")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","5,0")
        .setProperty("size","472,533").getObject();
    // Fixed axes with autoscale off: minimum -size from the model method and maximum size. With
    // size 1 that is -1..1, and square keeps both axes at equal scale.
    fieldPlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"fieldPlottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","mainFrame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","%_model._method_for_fieldPlottingPanel_minimumX()%")
        .setProperty("maximumX","size")
        .setProperty("minimumY","%_model._method_for_fieldPlottingPanel_minimumY()%")
        .setProperty("maximumY","size")
        .setProperty("square","true")
        .setProperty("title","What is Wrong?")
        .setProperty("majorTicksX","false")
        .setProperty("majorTicksY","false")
        .setProperty("fixedGutters","false")
        .setProperty("interiorBackground","BLACK").getObject();
    // computeField reads grid coordinates from this element, so its bounds xmin..xmax and
    // ymin..ymax decide where the field is sampled. Arrows take their direction from xField and
    // yField and their colour from elecField, on a fixed scale from 0 to 4.
    vectorField2D = (VectorField) addElement(new ControlVectorField2D(),"vectorField2D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldPlottingPanel")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("xcomponent","xField")
        .setProperty("ycomponent","yField")
        .setProperty("length","0.07")
        .setProperty("style","ARROW")
        .setProperty("elementposition","CENTERED")
        .setProperty("lineWidth","3")
        .setProperty("colormode","SPECTRUM")
        .setProperty("magnitude","elecField")
        .setProperty("autoscale","false")
        .setProperty("minimum","0")
        .setProperty("maximum","4").getObject();
    // The group sits at the origin, so the charges' coordinates are plot coordinates.
    dipoleGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"dipoleGroup")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldPlottingPanel")
        .setProperty("x","0")
        .setProperty("y","0").getObject();
    // The +3 charge sits at y = s/2 and the -3 charge at y = -s/2, as in the model's getE.
    positiveCharge = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"positiveCharge")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","dipoleGroup")
        .setProperty("x","0")
        .setProperty("y","%_model._method_for_positiveCharge_y()%")
        .setProperty("sizeX","0.1")
        .setProperty("sizeY","0.1")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED").getObject();
    // Blue, drawn at -s/2 through the model method and updated with s.
    negativeCharge = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"negativeCharge")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","dipoleGroup")
        .setProperty("x","0")
        .setProperty("y","%_model._method_for_negativeCharge_y()%")
        .setProperty("sizeX","0.1")
        .setProperty("sizeY","0.1")
        .setProperty("lineColor","BLUE")
        .setProperty("fillColor","BLUE").getObject();
    // The group sits at the test charge (x, y). The x and y of its child shapes and text are
    // offsets from that point; the collision box and text sit 0.1 below the charge.
    testChargeGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"testChargeGroup")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldPlottingPanel")
        .setProperty("x","x")
        .setProperty("y","y").getObject();
    // Drawn at the group's origin, which is the test charge position (x, y).
    testCharge = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"testCharge")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","testChargeGroup")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.05")
        .setProperty("sizeY","0.05")
        .setProperty("lineColor","YELLOW")
        .setProperty("fillColor","YELLOW").getObject();
    // Shown only while collision is true, together with collisionText.
    textBoxShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"textBoxShape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","testChargeGroup")
        .setProperty("x","0")
        .setProperty("y","-.1")
        .setProperty("sizeX","0.3")
        .setProperty("sizeY","0.08")
        .setProperty("visible","collision")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("fillColor","YELLOW").getObject();
    // Text is placed just below the box's center at -0.1, so it sits inside the box. Its size is
    // set in pixels.
    collisionText = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"collisionText")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","testChargeGroup")
        .setProperty("x","0")
        .setProperty("y","-.11")
        .setProperty("pixelSize","true")
        .setProperty("visible","collision")
        .setProperty("text","Collision!").getObject();
    // Draws the test charge's path from the same x and y that position testChargeGroup.
    testChargeTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"testChargeTrail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldPlottingPanel")
        .setProperty("inputX","x")
        .setProperty("inputY","y")
        .setProperty("norepeat","true")
        .setProperty("lineColor","YELLOW")
        .setProperty("lineWidth","2").getObject();
    // The bar along the bottom of the window, 30 pixels high, holding the separation controls and
    // the buttons.
    controlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","mainFrame")
        .setProperty("layout","border")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED").getObject();
    // Holds the label on the west, the slider in the center and the number field on the east.
    separationControlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"separationControlPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","controlPanel")
        .setProperty("layout","border").getObject();
    separationSliderLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"separationSliderLabel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","separationControlPanel")
        .setProperty("text","  charge separation = ").getObject();
    // Shares variable s with separationField, so moving one updates the other. Its range 0..1.5
    // matches the clamp in _method_for_separationField_action.
    separationSlider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"separationSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","separationControlPanel")
        .setProperty("variable","s")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.5")
        .setProperty("dragaction","_model._method_for_separationSlider_dragaction()").getObject();
    // Shows s to two decimals, for example 0.75. On entry, the model action clamps the value and
    // recomputes the field.
    separationField = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"separationField")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","separationControlPanel")
        .setProperty("variable","s")
        .setProperty("format","0.00")
        .setProperty("editable","true")
        .setProperty("action","_model._method_for_separationField_action()")
        .setProperty("columns","3")
        .setProperty("tooltip","Charge separation.").getObject();
    // A single row of three equal cells in 120 by 23 pixels, for play/pause, step and reset.
    buttonPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","controlPanel")
        .setProperty("layout","GRID:1,3,0,0")
        .setProperty("size","120,23").getObject();
    // The button shows the play image while _isPaused is true and the pause image otherwise. Play
    // and step are disabled after a collision, until a reset.
    playPauseButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","buttonPanel")
        .setProperty("variable","_isPaused")
        .setProperty("enabled","%_model._method_for_playPauseButton_enabled()%")
        .setProperty("tooltip","play/pause simulation")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
        .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    // Calls _step through the model, and only while no collision is set.
    stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
        .setProperty("enabled","%_model._method_for_stepButton_enabled()%")
        .setProperty("action","_model._method_for_stepButton_action()")
        .setProperty("tooltip","Advance simulation one step.").getObject();
    // Calls the simulation's _reset through the model.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("action","_model._method_for_resetButton_action()")
        .setProperty("tooltip","Reset").getObject();
  }

  /**
   * Re-applies only the fixed, literal properties given in createControl. Bindings such as parent,
   * position, variable, action and the model-computed values are left as they are.
   */
  public void reset () {
    // Only literal values from createControl are repeated here. A change to any of them in
    // createControl must be made here too, or a reset will restore the old value.
    getElement("mainFrame")
        .setProperty("title","Dipole Field")
        .setProperty("visible","true");
    getElement("fieldPlottingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true")
        .setProperty("title","What is Wrong?")
        .setProperty("majorTicksX","false")
        .setProperty("majorTicksY","false")
        .setProperty("fixedGutters","false")
        .setProperty("interiorBackground","BLACK");
    getElement("vectorField2D")
        .setProperty("length","0.07")
        .setProperty("style","ARROW")
        .setProperty("elementposition","CENTERED")
        .setProperty("lineWidth","3")
        .setProperty("colormode","SPECTRUM")
        .setProperty("autoscale","false")
        .setProperty("minimum","0")
        .setProperty("maximum","4");
    getElement("dipoleGroup")
        .setProperty("x","0")
        .setProperty("y","0");
    getElement("positiveCharge")
        .setProperty("x","0")
        .setProperty("sizeX","0.1")
        .setProperty("sizeY","0.1")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED");
    getElement("negativeCharge")
        .setProperty("x","0")
        .setProperty("sizeX","0.1")
        .setProperty("sizeY","0.1")
        .setProperty("lineColor","BLUE")
        .setProperty("fillColor","BLUE");
    getElement("testChargeGroup");
    getElement("testCharge")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.05")
        .setProperty("sizeY","0.05")
        .setProperty("lineColor","YELLOW")
        .setProperty("fillColor","YELLOW");
    getElement("textBoxShape")
        .setProperty("x","0")
        .setProperty("y","-.1")
        .setProperty("sizeX","0.3")
        .setProperty("sizeY","0.08")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("fillColor","YELLOW");
    getElement("collisionText")
        .setProperty("x","0")
        .setProperty("y","-.11")
        .setProperty("pixelSize","true")
        .setProperty("text","Collision!");
    getElement("testChargeTrail")
        .setProperty("norepeat","true")
        .setProperty("lineColor","YELLOW")
        .setProperty("lineWidth","2");
    getElement("controlPanel")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("separationControlPanel");
    getElement("separationSliderLabel")
        .setProperty("text","  charge separation = ");
    getElement("separationSlider")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.5");
    getElement("separationField")
        .setProperty("format","0.00")
        .setProperty("editable","true")
        .setProperty("columns","3")
        .setProperty("tooltip","Charge separation.");
    getElement("buttonPanel")
        .setProperty("size","120,23");
    getElement("playPauseButton")
        .setProperty("tooltip","play/pause simulation")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
        .setProperty("tooltip","Advance simulation one step.");
    getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip","Reset");
    // Every flag goes back to true, so the next propagateValues sends all model values, including
    // any that blockVariable had turned off.
    __s_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __xField_canBeChanged__ = true;
    __yField_canBeChanged__ = true;
    __elecField_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __ex_canBeChanged__ = true;
    __ey_canBeChanged__ = true;
    __collision_canBeChanged__ = true;
    // The library's own reset runs last, after this view's properties and flags are restored.
    super.reset();
  }

  /**
   * One flag per model variable, each true until blockVariable turns it off.
   */
  private boolean __s_canBeChanged__ = true, __size_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __nx_canBeChanged__ = true, __ny_canBeChanged__ = true, __xField_canBeChanged__ = true, __yField_canBeChanged__ = true, __elecField_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __x_canBeChanged__ = true, __vx_canBeChanged__ = true, __y_canBeChanged__ = true, __vy_canBeChanged__ = true, __ex_canBeChanged__ = true, __ey_canBeChanged__ = true, __collision_canBeChanged__ = true;
}
