/*
 * Connects the public fields of an ElectricFieldDetectorWrong model to Swing widgets and 2D
 * drawing elements built with the EJS control library. The constructor links the model and the
 * view, resets the model, and builds the element tree on the Swing event thread. It then
 * initializes the solvers and registers one listener for each shared variable. Values move in both
 * directions: propagateValues pushes model fields into the named control variables, and
 * read(String) copies one named variable back into the model. A per-variable flag lets
 * blockVariable stop a variable from being pushed, and reset or read(String) turns it back on.
 */
package users.eckerd.coxaj.intro.ElectricFieldDetectorWrong_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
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
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

class ElectricFieldDetectorWrongView extends EjsControl implements View {
  /**
   * Kept so that propagateValues can report whether the simulation is playing or paused.
   */
  private ElectricFieldDetectorWrongSimulation _simulation;
  /**
   * The model whose public fields are both the source and the target of every variable sync. The
   * constructor gives it a back reference through _model._view.
   */
  private ElectricFieldDetectorWrong _model;

  /**
   * Each public element field is assigned once in createControl from the getObject() of the
   * control just added. Every such field stays null until createControl has run.
   */
  public Component mainFrame;
  public PlottingPanel2D fieldPlottingPanel;
  public Group testChargeGroup;
  public ElementShape testChargeShape;
  public ElementShape textBoxShape;
  public ElementText fieldText;
  public Set arrowSet;
  public Set chargeSet;
  public JPanel controlPanel;
  public JButton resetButton;
  public JPanel chargeControlPanel;
  public JLabel chargeSliderLabel;
  public JSliderDouble chargeSlider;
  public JTextField chargeField;
  public JButton addChargeButton;
  public Component recordDataFrame;
  public DataPanel dataTable;
  public JPanel buttonPanel;
  public JButton recordDataButton;
  public JButton dataToolButton;
  public JButton clearButton;
  public Component hiddenFrame;
  public PlottingPanel2D plottingPanel;
  public ElementTrail xytrail;
  public ElementTrail Etrail;

  /**
   * There is one flag for each of the 18 shared variables. While a flag is true, propagateValues
   * writes the model value into the control; blockVariable clears it, and read(String) and reset
   * set it again. All flags start true, so the first update pushes every model value.
   */
  private boolean __q_canBeChanged__         = true;
  private boolean __size_canBeChanged__      = true;
  private boolean __xmin_canBeChanged__      = true;
  private boolean __xmax_canBeChanged__      = true;
  private boolean __ymin_canBeChanged__      = true;
  private boolean __ymax_canBeChanged__      = true;
  private boolean __maxCharge_canBeChanged__ = true;
  private boolean __xPosition_canBeChanged__ = true;
  private boolean __yPosition_canBeChanged__ = true;
  private boolean __color_canBeChanged__     = true;
  private boolean __counter_canBeChanged__   = true;
  private boolean __fieldValue_canBeChanged__ = true;
  private boolean __xTestCharge_canBeChanged__ = true;
  private boolean __yTestCharge_canBeChanged__ = true;
  private boolean __xArrow_canBeChanged__    = true;
  private boolean __yArrow_canBeChanged__    = true;
  private boolean __collectData_canBeChanged__ = true;
  private boolean __magRow_canBeChanged__    = true;

  public ElectricFieldDetectorWrongView(ElectricFieldDetectorWrongSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast requires getModel() to return an ElectricFieldDetectorWrong; any other model type
    // throws ClassCastException here.
    _model = (ElectricFieldDetectorWrong) _simulation.getModel();
    _model._view = this; // So that users can access the view from the model if necessary
    // Registers the simulation and the model under the names that the action and property strings
    // in createControl start with, such as _model._onExit().
    addTarget( "_simulation", _simulation);
    addTarget( "_model", _model);
    // The model is reset before the elements exist, so the first update pushes reset values rather
    // than field defaults.
    _model._resetModel();
    initialize();
    // Turned off while the view is being built and turned back on after the solvers are
    // initialized. Changes made during construction are therefore not sent to the simulation
    // half-built.
    setUpdateSimulation(false);
    // Use the JNLP codebase, when set, as the base for user resources
    try {
      // When the jnlp.codebase property is unset, System.getProperty returns null and new
      // URL(null) throws MalformedURLException. That exception is swallowed, so the user codebase
      // stays as the superclass left it.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); 
    } catch(Exception e) { 
    }
    // This first update runs before any element has been created.
    update();
    // Swing components must be created on the event dispatch thread. If the constructor already
    // runs there, createControl is called directly, because invokeAndWait from the event thread
    // would throw.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        // invokeAndWait blocks this thread until createControl returns, so the calls below see the
        // element fields already set.
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            ElectricFieldDetectorWrongView.this.createControl();
          }
        });
      } catch (InvocationTargetException exc) {
        // Failures are only printed and construction continues, so a failed createControl leaves
        // element fields null and later calls may fail on them.
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    addElementsMenuEntries();
    _model._initializeSolvers();
    // This second update pushes the model state into the elements that now exist and whose solvers
    // are initialized.
    update();
    setUpdateSimulation(true);
    // Registers one listener per shared variable, each with the action string apply("name"). These
    // 18 names match the 18 flags and the branches of read(String) and propagateValues.
    addListener( "q", "apply(\"q\")");
    addListener( "size", "apply(\"size\")");
    addListener( "xmin", "apply(\"xmin\")");
    addListener( "xmax", "apply(\"xmax\")");
    addListener( "ymin", "apply(\"ymin\")");
    addListener( "ymax", "apply(\"ymax\")");
    addListener( "maxCharge", "apply(\"maxCharge\")");
    addListener( "xPosition", "apply(\"xPosition\")");
    addListener( "yPosition", "apply(\"yPosition\")");
    addListener( "color", "apply(\"color\")");
    addListener( "counter", "apply(\"counter\")");
    addListener( "fieldValue", "apply(\"fieldValue\")");
    addListener( "xTestCharge", "apply(\"xTestCharge\")");
    addListener( "yTestCharge", "apply(\"yTestCharge\")");
    addListener( "xArrow", "apply(\"xArrow\")");
    addListener( "yArrow", "apply(\"yArrow\")");
    addListener( "collectData", "apply(\"collectData\")");
    addListener( "magRow", "apply(\"magRow\")");
  }

  /**
   * Empty, so a request to read all variables at once changes nothing in the model; only the named
   * form below copies values back.
   */
  public void read() {
  }

  /**
   * Each branch tests the name independently; an unknown or null name matches none of them and
   * leaves the model untouched. After copying a value, the branch sets the variable's flag again,
   * so the next propagateValues pushes it out.
   */
  public void read(String _name) {
    if ("q".equals(_name)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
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
    if ("maxCharge".equals(_name)) {
      // Read as an int; maxCharge also sets how many arrows arrowSet draws.
      _model.maxCharge = getInt("maxCharge");
      __maxCharge_canBeChanged__ = true;
    }
    if ("xPosition".equals(_name)) {
      // Array variables are copied element by element into the model's existing array, never
      // replacing it, so other holders of that array see the new values. The count is clamped to
      // the shorter of the two arrays. Example: with 5 incoming values and a model array of length
      // 3, indices 0 to 2 are copied and the rest are dropped. With 2 incoming values, indices 0
      // and 1 are copied and index 2 keeps its old value. The cast throws ClassCastException if
      // the stored object is not a double[].
      double[] newValue = (double[]) getValue( "xPosition").getObject();
      int length = newValue.length;
      if (length>_model.xPosition.length) length = _model.xPosition.length;
      for (int i=0; i<length; i++) _model.xPosition[i] = newValue[i];
      __xPosition_canBeChanged__ = true;
    }
    if ("yPosition".equals(_name)) {
      double[] newValue = (double[]) getValue( "yPosition").getObject();
      int length = newValue.length;
      if (length>_model.yPosition.length) length = _model.yPosition.length;
      for (int i=0; i<length; i++) _model.yPosition[i] = newValue[i];
      __yPosition_canBeChanged__ = true;
    }
    if ("color".equals(_name)) {
      // Same clamped copy for an int[]. These are the colours shared by the arrows and the
      // charges.
      int[] newValue = (int[]) getValue( "color").getObject();
      int length = newValue.length;
      if (length>_model.color.length) length = _model.color.length;
      for (int i=0; i<length; i++) _model.color[i] = newValue[i];
      __color_canBeChanged__ = true;
    }
    if ("counter".equals(_name)) {
      _model.counter = getInt("counter");
      __counter_canBeChanged__ = true;
    }
    if ("fieldValue".equals(_name)) {
      // A String that fieldText shows through its %fieldValue% text property.
      _model.fieldValue = getString("fieldValue");
      __fieldValue_canBeChanged__ = true;
    }
    if ("xTestCharge".equals(_name)) {
      _model.xTestCharge = getDouble("xTestCharge");
      __xTestCharge_canBeChanged__ = true;
    }
    if ("yTestCharge".equals(_name)) {
      _model.yTestCharge = getDouble("yTestCharge");
      __yTestCharge_canBeChanged__ = true;
    }
    if ("xArrow".equals(_name)) {
      double[] newValue = (double[]) getValue( "xArrow").getObject();
      int length = newValue.length;
      if (length>_model.xArrow.length) length = _model.xArrow.length;
      for (int i=0; i<length; i++) _model.xArrow[i] = newValue[i];
      __xArrow_canBeChanged__ = true;
    }
    if ("yArrow".equals(_name)) {
      double[] newValue = (double[]) getValue( "yArrow").getObject();
      int length = newValue.length;
      if (length>_model.yArrow.length) length = _model.yArrow.length;
      for (int i=0; i<length; i++) _model.yArrow[i] = newValue[i];
      __yArrow_canBeChanged__ = true;
    }
    if ("collectData".equals(_name)) {
      // This boolean is both the active switch of dataTable and the variable toggled by
      // recordDataButton.
      _model.collectData = getBoolean("collectData");
      __collectData_canBeChanged__ = true;
    }
    if ("magRow".equals(_name)) {
      // magRow is the input row of dataTable, so its values are what a recorded row contains.
      double[] newValue = (double[]) getValue( "magRow").getObject();
      int length = newValue.length;
      if (length>_model.magRow.length) length = _model.magRow.length;
      for (int i=0; i<length; i++) _model.magRow[i] = newValue[i];
      __magRow_canBeChanged__ = true;
    }
  }

  @Override
  public void propagateValues() {
    // Play and pause status are pushed on every call, with no flag guarding them.
    setValue( "_isPlaying", _simulation.isPlaying());
    setValue( "_isPaused", _simulation.isPaused());
    // Each model value is pushed only while its flag is true. A blocked variable keeps whatever
    // value the control holds until read(String) or reset clears the block.
    if (__q_canBeChanged__) setValue( "q", _model.q);
    if (__size_canBeChanged__) setValue( "size", _model.size);
    if (__xmin_canBeChanged__) setValue( "xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue( "xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue( "ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue( "ymax", _model.ymax);
    if (__maxCharge_canBeChanged__) setValue( "maxCharge", _model.maxCharge);
    // The model arrays themselves are handed to setValue, not rebuilt here.
    if (__xPosition_canBeChanged__) setValue( "xPosition", _model.xPosition);
    if (__yPosition_canBeChanged__) setValue( "yPosition", _model.yPosition);
    if (__color_canBeChanged__) setValue( "color", _model.color);
    if (__counter_canBeChanged__) setValue( "counter", _model.counter);
    if (__fieldValue_canBeChanged__) setValue( "fieldValue", _model.fieldValue);
    if (__xTestCharge_canBeChanged__) setValue( "xTestCharge", _model.xTestCharge);
    if (__yTestCharge_canBeChanged__) setValue( "yTestCharge", _model.yTestCharge);
    if (__xArrow_canBeChanged__) setValue( "xArrow", _model.xArrow);
    if (__yArrow_canBeChanged__) setValue( "yArrow", _model.yArrow);
    if (__collectData_canBeChanged__) setValue( "collectData", _model.collectData);
    if (__magRow_canBeChanged__) setValue( "magRow", _model.magRow);
  }

  /**
   * Clears the flag of the named variable so propagateValues stops overwriting it. Calling it
   * again has no further effect, and a name outside the 18 is ignored.
   */
  public void blockVariable(String _variable) {
    if ("q".equals(_variable)) __q_canBeChanged__ = false;
    if ("size".equals(_variable)) __size_canBeChanged__ = false;
    if ("xmin".equals(_variable)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_variable)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_variable)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_variable)) __ymax_canBeChanged__ = false;
    if ("maxCharge".equals(_variable)) __maxCharge_canBeChanged__ = false;
    if ("xPosition".equals(_variable)) __xPosition_canBeChanged__ = false;
    if ("yPosition".equals(_variable)) __yPosition_canBeChanged__ = false;
    if ("color".equals(_variable)) __color_canBeChanged__ = false;
    if ("counter".equals(_variable)) __counter_canBeChanged__ = false;
    if ("fieldValue".equals(_variable)) __fieldValue_canBeChanged__ = false;
    if ("xTestCharge".equals(_variable)) __xTestCharge_canBeChanged__ = false;
    if ("yTestCharge".equals(_variable)) __yTestCharge_canBeChanged__ = false;
    if ("xArrow".equals(_variable)) __xArrow_canBeChanged__ = false;
    if ("yArrow".equals(_variable)) __yArrow_canBeChanged__ = false;
    if ("collectData".equals(_variable)) __collectData_canBeChanged__ = false;
    if ("magRow".equals(_variable)) __magRow_canBeChanged__ = false;
  }

  private void createControl() {
    // An invisible 100 by 100 frame that is added but not kept in any field.
    addElement( new ControlFrame(), "_TOP_SECRET_")
      .setProperty( "waitForReset", "true")
      .setProperty( "visible", "false")
      .setProperty( "background", "green")
      .setProperty( "size", "100,100")
    ;
    // Main window: the exit property is true and _model._onExit() is its onExit action. Like every
    // element below, it runs updateAfterModelAction() as its second action. Each parent is added
    // before the elements that name it as parent.
    mainFrame = (Component) addElement( new ControlFrame(), "mainFrame")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "exit", "true")
      .setProperty( "onExit", "_model._onExit()")
      .setProperty( "waitForReset", "true")
      .setProperty( "title", "Field Vector")
      .setProperty( "layout", "border")
      .setProperty( "visible", "true")
      .setProperty( "location", "5,0")
      .setProperty( "size", "477,510")
      .getObject()
    ;
    // The lower bounds come from model methods, and both upper bounds are given the name size.
    // Autoscaling is off and square is true, so the shown region follows those model values rather
    // than the data drawn.
    fieldPlottingPanel = (PlottingPanel2D) addElement( new ControlPlottingPanel(), "fieldPlottingPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "mainFrame")
      .setProperty( "autoscaleX", "false")
      .setProperty( "autoscaleY", "false")
      .setProperty( "minimumX", "%_model._method_for_fieldPlottingPanel_minimumX()%")
      .setProperty( "maximumX", "size")
      .setProperty( "minimumY", "%_model._method_for_fieldPlottingPanel_minimumY()%")
      .setProperty( "maximumY", "size")
      .setProperty( "square", "true")
      .setProperty( "title", "What is Wrong?")
      .setProperty( "majorTicksX", "false")
      .setProperty( "majorTicksY", "false")
      .setProperty( "fixedGutters", "false")
      .setProperty( "interiorBackground", "BLACK")
      .getObject()
    ;
    // Placed at (xTestCharge, yTestCharge). The test charge, its label box, its text and its
    // arrows are all children of this group, so they share that position.
    testChargeGroup = (Group) addElement( new ControlGroup2D(), "testChargeGroup")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "fieldPlottingPanel")
      .setProperty( "x", "xTestCharge")
      .setProperty( "y", "yTestCharge")
      .getObject()
    ;
    // The shape sits at the group origin, 0.05 wide and high, with position enabled and movesGroup
    // true. It is the handle for moving the whole group, with a sensitivity of 15.
    testChargeShape = (ElementShape) addElement( new ControlShape2D(), "testChargeShape")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "testChargeGroup")
      .setProperty( "x", "0")
      .setProperty( "y", "0")
      .setProperty( "sizeX", "0.05")
      .setProperty( "sizeY", "0.05")
      .setProperty( "enabledPosition", "true")
      .setProperty( "movesGroup", "true")
      .setProperty( "sensitivity", "15")
      .setProperty( "lineColor", "WHITE")
      .setProperty( "fillColor", "WHITE")
      .getObject()
    ;
    // A yellow rounded box 0.30 by 0.08, centred 0.11 below the test charge, which serves as the
    // background for fieldText.
    textBoxShape = (ElementShape) addElement( new ControlShape2D(), "textBoxShape")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "testChargeGroup")
      .setProperty( "y", "-.11")
      .setProperty( "sizeX", "0.30")
      .setProperty( "sizeY", "0.08")
      .setProperty( "style", "ROUND_RECTANGLE")
      .setProperty( "fillColor", "YELLOW")
      .getObject()
    ;
    // Text drawn 0.12 below the charge, a little lower than the box centre, showing the model's
    // fieldValue string.
    fieldText = (ElementText) addElement( new ControlText2D(), "fieldText")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "testChargeGroup")
      .setProperty( "x", "0")
      .setProperty( "y", "-0.12")
      .setProperty( "pixelSize", "true")
      .setProperty( "text", "%fieldValue%")
      .setProperty( "elementposition", "CENTERED")
      .getObject()
    ;
    // The number of arrows is maxCharge, and arrow i takes its components from xArrow[i] and
    // yArrow[i] scaled by 0.05. All arrows start at the test charge's origin. Example: xArrow[i] =
    // 4 and yArrow[i] = -2 would be drawn with size 0.2 by -0.1.
    arrowSet = (Set) addElement( new ControlArrowSet2D(), "arrowSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "testChargeGroup")
      .setProperty( "numberOfElements", "maxCharge")
      .setProperty( "x", "0")
      .setProperty( "y", "0")
      .setProperty( "sizeX", "xArrow")
      .setProperty( "sizeY", "yArrow")
      .setProperty( "scalex", ".05")
      .setProperty( "scaley", ".05")
      .setProperty( "lineColor", "color")
      .setProperty( "fillColor", "color")
      .setProperty( "lineWidth", "2")
      .getObject()
    ;
    // The number of charges comes from a model method, and their positions come from the xPosition
    // and yPosition arrays. Both charges and arrows take their colours from the same color array,
    // so charge i and arrow i share a colour.
    chargeSet = (Set) addElement( new ControlShapeSet2D(), "chargeSet")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "fieldPlottingPanel")
      .setProperty( "numberOfElements", "%_model._method_for_chargeSet_numberOfElements()%")
      .setProperty( "x", "xPosition")
      .setProperty( "y", "yPosition")
      .setProperty( "enabledPosition", "true")
      .setProperty( "lineColor", "color")
      .setProperty( "fillColor", "color")
      .getObject()
    ;
    // A strip 30 pixels high on the south side of mainFrame that holds the reset button, the
    // charge controls and the Add Charge button.
    controlPanel = (JPanel) addElement( new ControlPanel(), "controlPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "south")
      .setProperty( "parent", "mainFrame")
      .setProperty( "layout", "border")
      .setProperty( "size", "0,30")
      .setProperty( "borderType", "LOWERED_ETCHED")
      .getObject()
    ;
    // Calls the model's reset-button method; the icon comes from the library's bundled resources.
    resetButton = (JButton) addElement( new ControlButton(), "resetButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "west")
      .setProperty( "parent", "controlPanel")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty( "action", "_model._method_for_resetButton_action()")
      .setProperty( "tooltip", "Reset")
      .getObject()
    ;
    chargeControlPanel = (JPanel) addElement( new ControlPanel(), "chargeControlPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "controlPanel")
      .setProperty( "layout", "border")
      .getObject()
    ;
    chargeSliderLabel = (JLabel) addElement( new ControlLabel(), "chargeSliderLabel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "west")
      .setProperty( "parent", "chargeControlPanel")
      .setProperty( "text", "  q = ")
      .getObject()
    ;
    // The slider and chargeField are both bound to q, so moving the slider within 0.0 to 5.0 also
    // updates the field.
    chargeSlider = (JSliderDouble) addElement( new ControlSlider(), "chargeSlider")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "chargeControlPanel")
      .setProperty( "variable", "q")
      .setProperty( "minimum", "0.0")
      .setProperty( "maximum", "5.0")
      .getObject()
    ;
    // Not editable, so q changes only through the slider. It shows q with two decimals, for
    // example 2.5 as 2.50.
    chargeField = (JTextField) addElement( new ControlParsedNumberField(), "chargeField")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "chargeControlPanel")
      .setProperty( "variable", "q")
      .setProperty( "format", "0.00")
      .setProperty( "editable", "false")
      .setProperty( "action", "_model._method_for_chargeField_action()")
      .setProperty( "columns", "3")
      .setProperty( "tooltip", "Charge.")
      .getObject()
    ;
    addChargeButton = (JButton) addElement( new ControlButton(), "addChargeButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "controlPanel")
      .setProperty( "text", "Add Charge")
      .setProperty( "action", "_model._method_for_addChargeButton_action()")
      .getObject()
    ;
    // A separate, visible frame placed to the right of mainFrame, at x 483 against mainFrame's x 5
    // and width 477.
    recordDataFrame = (Component) addElement( new ControlFrame(), "recordDataFrame")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "waitForReset", "true")
      .setProperty( "title", "Data Table")
      .setProperty( "layout", "border")
      .setProperty( "visible", "true")
      .setProperty( "location", "483,27")
      .setProperty( "size", "239,201")
      .getObject()
    ;
    // Takes magRow as its input and is active while collectData is true. With norepeat false,
    // identical rows are still added.
    dataTable = (DataPanel) addElement( new ControlDataTable(), "dataTable")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "recordDataFrame")
      .setProperty( "input", "magRow")
      .setProperty( "active", "collectData")
      .setProperty( "norepeat", "false")
      .setProperty( "showRowNumber", "false")
      .setProperty( "columnNames", "%_model._method_for_dataTable_columnNames()%")
      .setProperty( "columnFormat", "0.0")
      .setProperty( "size", "0,0")
      .getObject()
    ;
    buttonPanel = (JPanel) addElement( new ControlPanel(), "buttonPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "south")
      .setProperty( "parent", "recordDataFrame")
      .setProperty( "layout", "FLOW:center,0,0")
      .getObject()
    ;
    // A two-state button bound to collectData, so pressing it turns recording on or off. The
    // model's actionOff method is its off action.
    recordDataButton = (JButton) addElement( new ControlTwoStateButton(), "recordDataButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "west")
      .setProperty( "parent", "buttonPanel")
      .setProperty( "variable", "collectData")
      .setProperty( "textOff", "Record Data")
      .setProperty( "actionOff", "_model._method_for_recordDataButton_actionOff()")
      .getObject()
    ;
    dataToolButton = (JButton) addElement( new ControlButton(), "dataToolButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "east")
      .setProperty( "parent", "buttonPanel")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
      .setProperty( "action", "_model._method_for_dataToolButton_action()")
      .getObject()
    ;
    clearButton = (JButton) addElement( new ControlButton(), "clearButton")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "buttonPanel")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty( "action", "_model._method_for_clearButton_action()")
      .getObject()
    ;
    // This frame is invisible, both when created and after reset, so its panel and the two trails
    // are never shown unless something else makes the frame visible.
    hiddenFrame = (Component) addElement( new ControlFrame(), "hiddenFrame")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "waitForReset", "true")
      .setProperty( "title", "hiddenFrame")
      .setProperty( "layout", "border")
      .setProperty( "visible", "false")
      .setProperty( "size", "300,300")
      .getObject()
    ;
    // Autoscaled on both axes, unlike fieldPlottingPanel.
    plottingPanel = (PlottingPanel2D) addElement( new ControlPlottingPanel(), "plottingPanel")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "position", "center")
      .setProperty( "parent", "hiddenFrame")
      .setProperty( "autoscaleX", "true")
      .setProperty( "autoscaleY", "true")
      .setProperty( "title", "plottingPanel")
      .getObject()
    ;
    // With norepeat true, repeated points are not added. Neither trail is bound to a model
    // variable here.
    xytrail = (ElementTrail) addElement( new ControlTrail2D(), "xytrail")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "plottingPanel")
      .setProperty( "norepeat", "true")
      .setProperty( "xLabel", "x")
      .setProperty( "yLabel", "y")
      .getObject()
    ;
    // The labels give E against x.
    Etrail = (ElementTrail) addElement( new ControlTrail2D(), "Etrail")
      .setProperty( "_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty( "parent", "plottingPanel")
      .setProperty( "norepeat", "true")
      .setProperty( "xLabel", "x")
      .setProperty( "yLabel", "E")
      .getObject()
    ;
  }

  /**
   * Reapplies only the literal property values from createControl. Properties bound to variables
   * or to %...% model expressions are not repeated here and keep following the model.
   */
  @Override
  public void reset() {
    getElement("mainFrame")
      .setProperty( "title", "Field Vector")
      .setProperty( "visible", "true")
    ;
    getElement("fieldPlottingPanel")
      .setProperty( "autoscaleX", "false")
      .setProperty( "autoscaleY", "false")
      .setProperty( "square", "true")
      .setProperty( "title", "What is Wrong?")
      .setProperty( "majorTicksX", "false")
      .setProperty( "majorTicksY", "false")
      .setProperty( "fixedGutters", "false")
      .setProperty( "interiorBackground", "BLACK")
    ;
    // Only a lookup: the group's only properties are its bound position.
    getElement("testChargeGroup")
    ;
    getElement("testChargeShape")
      .setProperty( "x", "0")
      .setProperty( "y", "0")
      .setProperty( "sizeX", "0.05")
      .setProperty( "sizeY", "0.05")
      .setProperty( "enabledPosition", "true")
      .setProperty( "movesGroup", "true")
      .setProperty( "sensitivity", "15")
      .setProperty( "lineColor", "WHITE")
      .setProperty( "fillColor", "WHITE")
    ;
    getElement("textBoxShape")
      .setProperty( "y", "-.11")
      .setProperty( "sizeX", "0.30")
      .setProperty( "sizeY", "0.08")
      .setProperty( "style", "ROUND_RECTANGLE")
      .setProperty( "fillColor", "YELLOW")
    ;
    getElement("fieldText")
      .setProperty( "x", "0")
      .setProperty( "y", "-0.12")
      .setProperty( "pixelSize", "true")
      .setProperty( "elementposition", "CENTERED")
    ;
    getElement("arrowSet")
      .setProperty( "x", "0")
      .setProperty( "y", "0")
      .setProperty( "scalex", ".05")
      .setProperty( "scaley", ".05")
      .setProperty( "lineWidth", "2")
    ;
    // Only enabledPosition is literal for chargeSet; its count, positions and colours are bound.
    getElement("chargeSet")
      .setProperty( "enabledPosition", "true")
    ;
    getElement("controlPanel")
      .setProperty( "size", "0,30")
      .setProperty( "borderType", "LOWERED_ETCHED")
    ;
    getElement("resetButton")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty( "tooltip", "Reset")
    ;
    // Lookups with no properties, matching elements whose createControl properties are all
    // structural.
    getElement("chargeControlPanel")
    ;
    getElement("chargeSliderLabel")
      .setProperty( "text", "  q = ")
    ;
    getElement("chargeSlider")
      .setProperty( "minimum", "0.0")
      .setProperty( "maximum", "5.0")
    ;
    getElement("chargeField")
      .setProperty( "format", "0.00")
      .setProperty( "editable", "false")
      .setProperty( "columns", "3")
      .setProperty( "tooltip", "Charge.")
    ;
    getElement("addChargeButton")
      .setProperty( "text", "Add Charge")
    ;
    getElement("recordDataFrame")
      .setProperty( "title", "Data Table")
      .setProperty( "visible", "true")
    ;
    getElement("dataTable")
      .setProperty( "norepeat", "false")
      .setProperty( "showRowNumber", "false")
      .setProperty( "columnFormat", "0.0")
      .setProperty( "size", "0,0")
    ;
    getElement("buttonPanel")
    ;
    getElement("recordDataButton")
      .setProperty( "textOff", "Record Data")
    ;
    getElement("dataToolButton")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
    ;
    getElement("clearButton")
      .setProperty( "image", "/org/opensourcephysics/resources/controls/images/erase.gif")
    ;
    // Keeps hiddenFrame hidden across resets.
    getElement("hiddenFrame")
      .setProperty( "title", "hiddenFrame")
      .setProperty( "visible", "false")
    ;
    getElement("plottingPanel")
      .setProperty( "autoscaleX", "true")
      .setProperty( "autoscaleY", "true")
      .setProperty( "title", "plottingPanel")
    ;
    getElement("xytrail")
      .setProperty( "norepeat", "true")
      .setProperty( "xLabel", "x")
      .setProperty( "yLabel", "y")
    ;
    getElement("Etrail")
      .setProperty( "norepeat", "true")
      .setProperty( "xLabel", "x")
      .setProperty( "yLabel", "E")
    ;
    // All 18 flags are turned back on before super.reset(), so no block set earlier survives a
    // reset.
    __q_canBeChanged__         = true;
    __size_canBeChanged__      = true;
    __xmin_canBeChanged__      = true;
    __xmax_canBeChanged__      = true;
    __ymin_canBeChanged__      = true;
    __ymax_canBeChanged__      = true;
    __maxCharge_canBeChanged__ = true;
    __xPosition_canBeChanged__ = true;
    __yPosition_canBeChanged__ = true;
    __color_canBeChanged__     = true;
    __counter_canBeChanged__   = true;
    __fieldValue_canBeChanged__= true;
    __xTestCharge_canBeChanged__= true;
    __yTestCharge_canBeChanged__= true;
    __xArrow_canBeChanged__    = true;
    __yArrow_canBeChanged__    = true;
    __collectData_canBeChanged__= true;
    __magRow_canBeChanged__    = true;
    super.reset();
  }
}
