/*
 * Connects the charge model to an EJS window. It builds a frame with a black plotting panel that
 * draws each charge, its force arrow and a yellow label. Below the panel is a strip with a reset
 * button, an "Add Charge" button, a charge slider, a read-only number field and a colour chooser.
 * The constructor resets the model, builds the controls on the Swing event thread, initializes the
 * solvers and only then registers one listener per model variable. After that, read copies a
 * control value into the model, propagateValues pushes model values out to the controls, and
 * blockVariable and reset switch that push off or back on for each variable.
 */
package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Links the model's variables to the view's controls in both directions. Each linked variable has a
 * flag that decides whether propagateValues may push the model value out to the controls.
 */
class CoulombForceWrongView extends EjsControl implements View {
  /**
   * Kept in its own field so propagateValues can ask the simulation for its play and pause state
   * on every call.
   */
  private CoulombForceWrongSimulation _simulation;
  /**
   * Cast from _simulation.getModel(), so the simulation must hold a CoulombForceWrong or the
   * constructor fails with a ClassCastException.
   */
  private CoulombForceWrong _model;

  /**
   * Each of these is assigned from the element built in createControl, so every one is null until
   * createControl has finished inside the constructor.
   */
  public Component mainFrame;
  public PlottingPanel2D vectorFieldPlottingPanel;
  public Set shapeSet;
  public Set arrowSet;
  public Group textBoxGroup;
  public Set textBoxSet;
  public Group textGroup;
  public Set textSet;
  public JPanel controlPanel;
  public JButton resetButton;
  public JButton addChargeButton;
  public JPanel chargePanel;
  public JPanel sliderControlPanel;
  public JLabel chargeSliderLabel;
  public JSliderDouble chargeSlider;
  public JTextField chargeField;
  public JComboBox<?> comboBox;

  /**
   * There is one flag per linked variable. True lets propagateValues overwrite the control with
   * the model value; false, set by blockVariable, leaves the control alone until read or reset
   * sets it true again. All of them start true, so the first propagation sends every variable.
   */
  private boolean __n_canBeChanged__          = true;
  private boolean __nmax_canBeChanged__       = true;
  private boolean __q0_canBeChanged__         = true;
  private boolean __q_canBeChanged__          = true;
  private boolean __x_canBeChanged__          = true;
  private boolean __y_canBeChanged__          = true;
  private boolean __xForce_canBeChanged__     = true;
  private boolean __yForce_canBeChanged__     = true;
  private boolean __elecForce_canBeChanged__  = true;
  private boolean __forceValue_canBeChanged__ = true;
  private boolean __color_canBeChanged__      = true;
  private boolean __r_canBeChanged__          = true;
  private boolean __size_canBeChanged__       = true;
  private boolean __xmin_canBeChanged__       = true;
  private boolean __xmax_canBeChanged__       = true;
  private boolean __ymin_canBeChanged__       = true;
  private boolean __ymax_canBeChanged__       = true;
  private boolean __colorStr_canBeChanged__   = true;
  private boolean __colorValue_canBeChanged__ = true;
  private boolean __qLabel_canBeChanged__     = true;
  private boolean __StrData_canBeChanged__    = true;

  /**
   * The order of steps matters. The model is reset, the targets are registered, the controls are
   * built on the event thread and the solvers are initialized, and only then are listeners added.
   * Because the listeners do not exist yet while the elements are being built, no apply call can
   * run during that setup.
   */
  public CoulombForceWrongView(CoulombForceWrongSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (CoulombForceWrong) _simulation.getModel();
    _model._view = this; // So that users can access the view from the model if necessary
    // Registering the targets by name makes _simulation and _model reachable from the action
    // strings in createControl, such as "_model._onExit()".
    addTarget( "_simulation", _simulation);
    addTarget( "_model", _model);
    // The model is reset before initialize and createControl, so properties bound to names such as
    // "size", "n" or "x" find the model's starting values when the elements are created.
    _model._resetModel();
    initialize();
    // This flag stays false through control building and solver setup, and the constructor sets it
    // true again near its end.
    setUpdateSimulation(false);
    // Use the JNLP codebase, when set, as the base for user resources
    try {
      // If jnlp.codebase is unset or is not a valid URL, the URL constructor throws and the empty
      // catch carries on without setting a user codebase.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); 
    } catch(Exception e) { 
    }
    update();
    // Swing components belong on the event dispatch thread. From any other thread, invokeAndWait
    // blocks until createControl has run there, so the steps below can count on the elements
    // existing.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            CoulombForceWrongView.this.createControl();
          }
        });
      } catch (InvocationTargetException exc) {
        // A failure inside createControl, or an interrupt while waiting, is only printed, and the
        // constructor goes on with whatever elements were made.
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Runs after createControl has returned, so every element is already registered when its menu
    // entries are added.
    addElementsMenuEntries();
    _model._initializeSolvers();
    // This second update is the first one that runs with the controls and the solvers in place.
    update();
    setUpdateSimulation(true);
    // Each listener runs apply with its variable's name when that variable changes. Adding a new
    // linked variable therefore needs a flag, a branch in read, propagateValues and blockVariable,
    // and a line here.
    addListener( "n", "apply(\"n\")");
    addListener( "nmax", "apply(\"nmax\")");
    addListener( "q0", "apply(\"q0\")");
    addListener( "q", "apply(\"q\")");
    addListener( "x", "apply(\"x\")");
    addListener( "y", "apply(\"y\")");
    addListener( "xForce", "apply(\"xForce\")");
    addListener( "yForce", "apply(\"yForce\")");
    addListener( "elecForce", "apply(\"elecForce\")");
    addListener( "forceValue", "apply(\"forceValue\")");
    addListener( "color", "apply(\"color\")");
    addListener( "r", "apply(\"r\")");
    addListener( "size", "apply(\"size\")");
    addListener( "xmin", "apply(\"xmin\")");
    addListener( "xmax", "apply(\"xmax\")");
    addListener( "ymin", "apply(\"ymin\")");
    addListener( "ymax", "apply(\"ymax\")");
    addListener( "colorStr", "apply(\"colorStr\")");
    addListener( "colorValue", "apply(\"colorValue\")");
    addListener( "qLabel", "apply(\"qLabel\")");
    addListener( "StrData", "apply(\"StrData\")");
  }

  /**
   * The no-argument form does nothing; all copying happens per variable in read(String).
   */
  public void read() {
  }

  /**
   * Copies one control value into the model field of the same name, then clears that variable's
   * block. Arrays are copied element by element into the model's own array, which keeps its length.
   */
  public void read(String _name) {
    // The tests are separate ifs, but because every name is different at most one of them matches;
    // a name that matches none changes nothing.
    if ("n".equals(_name)) {
      // getInt reads the control's current value for n, and the block on n is lifted right after
      // the copy.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("nmax".equals(_name)) {
      _model.nmax = getInt("nmax");
      __nmax_canBeChanged__ = true;
    }
    if ("q0".equals(_name)) {
      _model.q0 = getDouble("q0");
      __q0_canBeChanged__ = true;
    }
    if ("q".equals(_name)) {
      // The copy stops at the shorter of the two arrays. A control array of 5 copied into a model
      // q of length 3 fills only q[0..2]. A control array of 2 leaves the model's q[2] as it was.
      // The model's array object itself is never replaced.
      double[] newValue = (double[]) getValue( "q").getObject();
      int length = newValue.length;
      if (length>_model.q.length) length = _model.q.length;
      for (int i=0; i<length; i++) _model.q[i] = newValue[i];
      __q_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      double[] newValue = (double[]) getValue( "x").getObject();
      int length = newValue.length;
      if (length>_model.x.length) length = _model.x.length;
      for (int i=0; i<length; i++) _model.x[i] = newValue[i];
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      double[] newValue = (double[]) getValue( "y").getObject();
      int length = newValue.length;
      if (length>_model.y.length) length = _model.y.length;
      for (int i=0; i<length; i++) _model.y[i] = newValue[i];
      __y_canBeChanged__ = true;
    }
    if ("xForce".equals(_name)) {
      double[] newValue = (double[]) getValue( "xForce").getObject();
      int length = newValue.length;
      if (length>_model.xForce.length) length = _model.xForce.length;
      for (int i=0; i<length; i++) _model.xForce[i] = newValue[i];
      __xForce_canBeChanged__ = true;
    }
    if ("yForce".equals(_name)) {
      double[] newValue = (double[]) getValue( "yForce").getObject();
      int length = newValue.length;
      if (length>_model.yForce.length) length = _model.yForce.length;
      for (int i=0; i<length; i++) _model.yForce[i] = newValue[i];
      __yForce_canBeChanged__ = true;
    }
    if ("elecForce".equals(_name)) {
      double[] newValue = (double[]) getValue( "elecForce").getObject();
      int length = newValue.length;
      if (length>_model.elecForce.length) length = _model.elecForce.length;
      for (int i=0; i<length; i++) _model.elecForce[i] = newValue[i];
      __elecForce_canBeChanged__ = true;
    }
    if ("forceValue".equals(_name)) {
      // String arrays follow the same trimming rule, with each element reference copied into the
      // model's array.
      String[] newValue = (String[]) getValue( "forceValue").getObject();
      int length = newValue.length;
      if (length>_model.forceValue.length) length = _model.forceValue.length;
      for (int i=0; i<length; i++) _model.forceValue[i] = newValue[i];
      __forceValue_canBeChanged__ = true;
    }
    if ("color".equals(_name)) {
      int[] newValue = (int[]) getValue( "color").getObject();
      int length = newValue.length;
      if (length>_model.color.length) length = _model.color.length;
      for (int i=0; i<length; i++) _model.color[i] = newValue[i];
      __color_canBeChanged__ = true;
    }
    if ("r".equals(_name)) {
      double[] newValue = (double[]) getValue( "r").getObject();
      int length = newValue.length;
      if (length>_model.r.length) length = _model.r.length;
      for (int i=0; i<length; i++) _model.r[i] = newValue[i];
      __r_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      // Scalars are assigned directly, unlike the arrays above, which are filled in place.
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("colorStr".equals(_name)) {
      _model.colorStr = getString("colorStr");
      __colorStr_canBeChanged__ = true;
    }
    if ("colorValue".equals(_name)) {
      _model.colorValue = getString("colorValue");
      __colorValue_canBeChanged__ = true;
    }
    if ("qLabel".equals(_name)) {
      // qLabel is read as an int, while colorStr and colorValue above are read as strings.
      _model.qLabel = getInt("qLabel");
      __qLabel_canBeChanged__ = true;
    }
    if ("StrData".equals(_name)) {
      String[] newValue = (String[]) getValue( "StrData").getObject();
      int length = newValue.length;
      if (length>_model.StrData.length) length = _model.StrData.length;
      for (int i=0; i<length; i++) _model.StrData[i] = newValue[i];
      __StrData_canBeChanged__ = true;
    }
  }

  /**
   * With every flag true, each call sends all twenty-one variables. Blocked ones are skipped, so
   * calling this while a control holds an unread value leaves that control's value in place.
   */
  @Override
  public void propagateValues() {
    // Play and pause state are sent on every call and have no flag of their own.
    setValue( "_isPlaying", _simulation.isPlaying());
    setValue( "_isPaused", _simulation.isPaused());
    if (__n_canBeChanged__) setValue( "n", _model.n);
    if (__nmax_canBeChanged__) setValue( "nmax", _model.nmax);
    if (__q0_canBeChanged__) setValue( "q0", _model.q0);
    if (__q_canBeChanged__) setValue( "q", _model.q);
    if (__x_canBeChanged__) setValue( "x", _model.x);
    if (__y_canBeChanged__) setValue( "y", _model.y);
    if (__xForce_canBeChanged__) setValue( "xForce", _model.xForce);
    if (__yForce_canBeChanged__) setValue( "yForce", _model.yForce);
    if (__elecForce_canBeChanged__) setValue( "elecForce", _model.elecForce);
    if (__forceValue_canBeChanged__) setValue( "forceValue", _model.forceValue);
    if (__color_canBeChanged__) setValue( "color", _model.color);
    if (__r_canBeChanged__) setValue( "r", _model.r);
    if (__size_canBeChanged__) setValue( "size", _model.size);
    if (__xmin_canBeChanged__) setValue( "xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue( "xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue( "ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue( "ymax", _model.ymax);
    if (__colorStr_canBeChanged__) setValue( "colorStr", _model.colorStr);
    if (__colorValue_canBeChanged__) setValue( "colorValue", _model.colorValue);
    if (__qLabel_canBeChanged__) setValue( "qLabel", _model.qLabel);
    if (__StrData_canBeChanged__) setValue( "StrData", _model.StrData);
  }

  /**
   * Only ever sets flags to false; read for the same name, or reset, is what sets them back. A
   * name that matches no variable is ignored.
   */
  public void blockVariable(String _variable) {
    if ("n".equals(_variable)) __n_canBeChanged__ = false;
    if ("nmax".equals(_variable)) __nmax_canBeChanged__ = false;
    if ("q0".equals(_variable)) __q0_canBeChanged__ = false;
    if ("q".equals(_variable)) __q_canBeChanged__ = false;
    if ("x".equals(_variable)) __x_canBeChanged__ = false;
    if ("y".equals(_variable)) __y_canBeChanged__ = false;
    if ("xForce".equals(_variable)) __xForce_canBeChanged__ = false;
    if ("yForce".equals(_variable)) __yForce_canBeChanged__ = false;
    if ("elecForce".equals(_variable)) __elecForce_canBeChanged__ = false;
    if ("forceValue".equals(_variable)) __forceValue_canBeChanged__ = false;
    if ("color".equals(_variable)) __color_canBeChanged__ = false;
    if ("r".equals(_variable)) __r_canBeChanged__ = false;
    if ("size".equals(_variable)) __size_canBeChanged__ = false;
    if ("xmin".equals(_variable)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_variable)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_variable)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_variable)) __ymax_canBeChanged__ = false;
    if ("colorStr".equals(_variable)) __colorStr_canBeChanged__ = false;
    if ("colorValue".equals(_variable)) __colorValue_canBeChanged__ = false;
    if ("qLabel".equals(_variable)) __qLabel_canBeChanged__ = false;
    if ("StrData".equals(_variable)) __StrData_canBeChanged__ = false;
  }

  /**
   * Builds every element in parent-before-child order. A value inside percent signs is an
   * expression on the model or a variable's value. A bare name such as "size" or "x" binds to the
   * model variable of that name.
   */
  private void createControl() {
    // The first element is an invisible 100 by 100 frame. No other element here names it as
    // parent.
    addElement( new ControlFrame(), "_TOP_SECRET_")
      .setProperty( "waitForReset", "true")
      .setProperty( "visible", "false")
      .setProperty( "background", "green")
      .setProperty( "size", "100,100")
    ;
    // Exit is handed to the model's _onExit. Every later element names mainFrame or one of its
    // descendants as parent, which is why mainFrame must be added before them.
    mainFrame = (Component) addElement( new ControlFrame(), "mainFrame")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "exit", "true")
      .setProperty( "onExit", "_model._onExit()")
      .setProperty( "waitForReset", "true")
      .setProperty( "title", "Multiple Charges")
      .setProperty( "layout", "border")
      .setProperty( "visible", "true")
      .setProperty( "location", "5,0")
      .setProperty( "size", "472,533")
      .getObject()
    ;
    // Autoscale is off, so each axis runs from the model's minimum method up to the value of size,
    // and "square" keeps one unit the same length on both axes. For example, a minimum of -1 with
    // size 1 shows a two-by-two region.
    vectorFieldPlottingPanel = (PlottingPanel2D) addElement( new ControlPlottingPanel(), "vectorFieldPlottingPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "mainFrame")
      .setProperty( "autoscaleX", "false")
      .setProperty( "autoscaleY", "false")
      .setProperty( "minimumX", "%_model._method_for_vectorFieldPlottingPanel_minimumX()%")
      .setProperty( "maximumX", "size")
      .setProperty( "minimumY", "%_model._method_for_vectorFieldPlottingPanel_minimumY()%")
      .setProperty( "maximumY", "size")
      .setProperty( "square", "true")
      .setProperty( "title", "What Is Wrong?")
      .setProperty( "majorTicksX", "false")
      .setProperty( "majorTicksY", "false")
      .setProperty( "fixedGutters", "false")
      .setProperty( "interiorBackground", "BLACK")
      .getObject()
    ;
    // Charge i is drawn at x[i], y[i] with diameter r[i]; dragging it writes x and y.
    shapeSet = (Set) addElement( new ControlShapeSet2D(), "shapeSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "vectorFieldPlottingPanel")
      .setProperty( "numberOfElements", "n")
      .setProperty( "x", "x")
      .setProperty( "y", "y")
      .setProperty( "sizeX", "r")
      .setProperty( "sizeY", "r")
      .setProperty( "enabledPosition", "true")
      .setProperty( "dragAction", "_model._method_for_shapeSet_dragAction()")
      .setProperty( "lineColor", "color")
      .setProperty( "fillColor", "color")
      .getObject()
    ;
    // Arrow i starts at charge i and shows its force, scaled by 0.05.
    arrowSet = (Set) addElement( new ControlArrowSet2D(), "arrowSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "vectorFieldPlottingPanel")
      .setProperty( "numberOfElements", "n")
      .setProperty( "x", "x")
      .setProperty( "y", "y")
      .setProperty( "sizeX", "xForce")
      .setProperty( "sizeY", "yForce")
      .setProperty( "scalex", ".05")
      .setProperty( "scaley", ".05")
      .setProperty( "lineColor", "color")
      .setProperty( "fillColor", "color")
      .setProperty( "lineWidth", "2")
      .getObject()
    ;
    // The two groups shift the label boxes and texts just below the charges.
    textBoxGroup = (Group) addElement( new ControlGroup2D(), "textBoxGroup")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "vectorFieldPlottingPanel")
      .setProperty( "x", "0")
      .setProperty( "y", "-.11")
      .getObject()
    ;
    // Each box is 0.30 wide and 0.08 tall in plot units, centred on its charge after the group's
    // -0.11 shift. A charge at y = 0.5 gets a box from y = 0.35 to 0.43.
    textBoxSet = (Set) addElement( new ControlShapeSet2D(), "textBoxSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "textBoxGroup")
      .setProperty( "numberOfElements", "n")
      .setProperty( "x", "x")
      .setProperty( "y", "y")
      .setProperty( "sizeX", "0.30")
      .setProperty( "sizeY", "0.08")
      .setProperty( "style", "ROUND_RECTANGLE")
      .setProperty( "fillColor", "YELLOW")
      .getObject()
    ;
    // The group puts each text at y - 0.12, which is 0.01 below the box centre. For a charge at y
    // = 0.5 that is 0.38, inside the box that spans 0.35 to 0.43.
    textGroup = (Group) addElement( new ControlGroup2D(), "textGroup")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "vectorFieldPlottingPanel")
      .setProperty( "x", "0")
      .setProperty( "y", "-0.12")
      .getObject()
    ;
    // Text i is forceValue[i].
    textSet = (Set) addElement( new ControlTextSet2D(), "textSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "textGroup")
      .setProperty( "numberOfElements", "n")
      .setProperty( "x", "x")
      .setProperty( "y", "y")
      .setProperty( "text", "%forceValue%")
      .setProperty( "pixelSize", "true")
      .setProperty( "elementposition", "CENTERED")
      .getObject()
    ;
    // A size of 0,30 asks for a height of 30 and leaves the width to the south slot of the frame's
    // border layout. The buttons take the west and east sides of this panel, and chargePanel fills
    // the centre.
    controlPanel = (JPanel) addElement( new ControlPanel(), "controlPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "south")
      .setProperty( "parent", "mainFrame")
      .setProperty( "layout", "border")
      .setProperty( "size", "0,30")
      .setProperty( "borderType", "LOWERED_ETCHED")
      .getObject()
    ;
    // The image path is a classpath resource; a click runs the model's reset action method.
    resetButton = (JButton) addElement( new ControlButton(), "resetButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "west")
      .setProperty( "parent", "controlPanel")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty( "action", "_model._method_for_resetButton_action()")
      .setProperty( "tooltip", "Reset.")
      .getObject()
    ;
    addChargeButton = (JButton) addElement( new ControlButton(), "addChargeButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "controlPanel")
      .setProperty( "text", "Add Charge")
      .setProperty( "action", "_model._method_for_addChargeButton_action()")
      .setProperty( "tooltip", "Add another charge.")
      .getObject()
    ;
    // chargePanel holds sliderControlPanel in its centre and comboBox on its east side, so the
    // colour chooser sits just left of the Add Charge button.
    chargePanel = (JPanel) addElement( new ControlPanel(), "chargePanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "controlPanel")
      .setProperty( "layout", "border")
      .getObject()
    ;
    sliderControlPanel = (JPanel) addElement( new ControlPanel(), "sliderControlPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "chargePanel")
      .setProperty( "layout", "border")
      .getObject()
    ;
    chargeSliderLabel = (JLabel) addElement( new ControlLabel(), "chargeSliderLabel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "west")
      .setProperty( "parent", "sliderControlPanel")
      .setProperty( "text", "  q = ")
      .setProperty( "tooltip", "Charge")
      .getObject()
    ;
    // The slider and chargeField both bind to q0, the charge of the colour chosen in comboBox.
    chargeSlider = (JSliderDouble) addElement( new ControlSlider(), "chargeSlider")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "sliderControlPanel")
      .setProperty( "variable", "q0")
      .setProperty( "minimum", "0.0")
      .setProperty( "maximum", "5.0")
      .setProperty( "dragaction", "_model._method_for_chargeSlider_dragaction()")
      .setProperty( "tooltip", "Charge")
      .getObject()
    ;
    // Not editable, so it only mirrors q0. The format 0.00 shows a slider value of 2.5 as 2.50,
    // and three columns set its preferred width.
    chargeField = (JTextField) addElement( new ControlParsedNumberField(), "chargeField")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "sliderControlPanel")
      .setProperty( "variable", "q0")
      .setProperty( "format", "0.00")
      .setProperty( "editable", "false")
      .setProperty( "columns", "3")
      .setProperty( "tooltip", "Charge.")
      .getObject()
    ;
    // The options are the colour names in colorStr; the chosen one is written to colorValue.
    comboBox = (JComboBox<?>) addElement( new ControlComboBox(), "comboBox")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "chargePanel")
      .setProperty( "options", "colorStr")
      .setProperty( "variable", "colorValue")
      .setProperty( "value", "null")
      .setProperty( "action", "_model._method_for_comboBox_action()")
      .setProperty( "tooltip", "Choose charge to change using slider.")
      .getObject()
    ;
  }

  /**
   * Only constant properties are applied again here. All flags are set true before super.reset(),
   * so every variable is pushed after a reset.
   */
  @Override
  public void reset() {
    getElement("mainFrame")
      .setProperty( "title", "Multiple Charges")
      .setProperty( "visible", "true")
    ;
    getElement("vectorFieldPlottingPanel")
      .setProperty( "autoscaleX", "false")
      .setProperty( "autoscaleY", "false")
      .setProperty( "square", "true")
      .setProperty( "title", "What Is Wrong?")
      .setProperty( "majorTicksX", "false")
      .setProperty( "majorTicksY", "false")
      .setProperty( "fixedGutters", "false")
      .setProperty( "interiorBackground", "BLACK")
    ;
    getElement("shapeSet")
      .setProperty( "enabledPosition", "true")
    ;
    getElement("arrowSet")
      .setProperty( "scalex", ".05")
      .setProperty( "scaley", ".05")
      .setProperty( "lineWidth", "2")
    ;
    getElement("textBoxGroup")
      .setProperty( "x", "0")
      .setProperty( "y", "-.11")
    ;
    getElement("textBoxSet")
      .setProperty( "sizeX", "0.30")
      .setProperty( "sizeY", "0.08")
      .setProperty( "style", "ROUND_RECTANGLE")
      .setProperty( "fillColor", "YELLOW")
    ;
    getElement("textGroup")
      .setProperty( "x", "0")
      .setProperty( "y", "-0.12")
    ;
    getElement("textSet")
      .setProperty( "pixelSize", "true")
      .setProperty( "elementposition", "CENTERED")
    ;
    getElement("controlPanel")
      .setProperty( "size", "0,30")
      .setProperty( "borderType", "LOWERED_ETCHED")
    ;
    getElement("resetButton")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty( "tooltip", "Reset.")
    ;
    getElement("addChargeButton")
      .setProperty( "text", "Add Charge")
      .setProperty( "tooltip", "Add another charge.")
    ;
    // No constant properties are re-applied to this panel or to sliderControlPanel; only the
    // element lookup runs.
    getElement("chargePanel")
    ;
    getElement("sliderControlPanel")
    ;
    getElement("chargeSliderLabel")
      .setProperty( "text", "  q = ")
      .setProperty( "tooltip", "Charge")
    ;
    // The slider's fixed range of 0 to 5 and its tooltip are restored, while its binding to q0 is
    // left to the propagation that follows.
    getElement("chargeSlider")
      .setProperty( "minimum", "0.0")
      .setProperty( "maximum", "5.0")
      .setProperty( "tooltip", "Charge")
    ;
    getElement("chargeField")
      .setProperty( "format", "0.00")
      .setProperty( "editable", "false")
      .setProperty( "columns", "3")
      .setProperty( "tooltip", "Charge.")
    ;
    // The value property is set back to the literal string "null", the same as when the element
    // was built.
    getElement("comboBox")
      .setProperty( "value", "null")
      .setProperty( "tooltip", "Choose charge to change using slider.")
    ;
    __n_canBeChanged__          = true;
    __nmax_canBeChanged__       = true;
    __q0_canBeChanged__         = true;
    __q_canBeChanged__          = true;
    __x_canBeChanged__          = true;
    __y_canBeChanged__          = true;
    __xForce_canBeChanged__     = true;
    __yForce_canBeChanged__     = true;
    __elecForce_canBeChanged__  = true;
    __forceValue_canBeChanged__ = true;
    __color_canBeChanged__      = true;
    __r_canBeChanged__          = true;
    __size_canBeChanged__       = true;
    __xmin_canBeChanged__       = true;
    __xmax_canBeChanged__       = true;
    __ymin_canBeChanged__       = true;
    __ymax_canBeChanged__       = true;
    __colorStr_canBeChanged__   = true;
    __colorValue_canBeChanged__ = true;
    __qLabel_canBeChanged__     = true;
    __StrData_canBeChanged__    = true;
    super.reset();
  }
}
