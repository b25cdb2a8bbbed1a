/*
 * Builds and runs the Swing window for an electric-field simulation and keeps it in step with the
 * fields of the model object. The constructor links view and model, builds every widget on the
 * Swing event thread with createControl, and then registers one listener per shared variable. Data
 * moves both ways through plain variable names: propagateValues pushes model fields into the
 * widgets, and read(String) copies a changed widget value back into the model. A set of
 * per-variable flags lets blockVariable stop a variable from being pushed out, and read(String) or
 * reset turns the push back on.
 */
package users.eckerd.coxaj.intro.ElectricFieldDetectorWrong_Corrected_pkg;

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

/**
 * Extends the EJS control container, so widgets are found by the string names passed to
 * addElement. The View methods below tie those names to fields of the model.
 */
class ElectricFieldDetectorWrong_CorrectedView extends EjsControl implements View {
  /**
   * The running simulation. It is asked for the play and pause state on every propagateValues
   * call.
   */
  private ElectricFieldDetectorWrong_CorrectedSimulation _simulation;
  /**
   * The model whose public fields the widgets show and edit. It is cast from the simulation's
   * model in the constructor.
   */
  private ElectricFieldDetectorWrong_Corrected _model;

  /**
   * Widget references are filled by the getObject casts in createControl and are null until that
   * method has run.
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
   * One flag per shared variable, all true at start. While a flag is false, propagateValues skips
   * that variable. blockVariable clears a flag, and read(String) for that name or reset sets it
   * again.
   */
  private boolean __q_canBeChanged__ = true, __size_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true,
       __maxCharge_canBeChanged__ = true, __xPosition_canBeChanged__ = true, __yPosition_canBeChanged__ = true, __color_canBeChanged__ = true,
       __counter_canBeChanged__ = true, __fieldValue_canBeChanged__ = true, __xTestCharge_canBeChanged__ = true, __yTestCharge_canBeChanged__ = true,
       __xArrow_canBeChanged__ = true, __yArrow_canBeChanged__ = true, __collectData_canBeChanged__ = true, __magRow_canBeChanged__ = true;

  /**
   * The order of steps matters here: the model is reset before the widgets exist, the widgets are
   * built, and the solvers are set up only after that. Listeners are attached last, so changes
   * made during construction fire none of them.
   */
  public ElectricFieldDetectorWrong_CorrectedView(ElectricFieldDetectorWrong_CorrectedSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (ElectricFieldDetectorWrong_Corrected) _simulation.getModel();
    // The model gets a back-reference to this view, so it can reach the view later.
    _model._view = this;
    // These target names let action strings such as "_model._method_for_resetButton_action()" in
    // createControl reach the simulation and the model.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model fields get their start values here, before initialize and the first update read
    // them.
    _model._resetModel();
    initialize();

    // Simulation updates stay off while the view is being built. They are turned back on only
    // after the second update call below.
    setUpdateSimulation(false);

    // The codebase comes from the "jnlp.codebase" system property. If it is missing or malformed,
    // the exception is swallowed and the codebase is left as it was.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}

    // This first update runs before any widget has been created.
    update();
    // Widgets have to be built on the Swing event thread. From any other thread, invokeAndWait
    // blocks until createControl has finished, so the lines below always find the widgets in
    // place.
    if (SwingUtilities.isEventDispatchThread()) {
        createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch(InvocationTargetException exc) {
        // A failure inside createControl, or an interrupted wait, is only printed. Construction
        // carries on, and some widget fields may then be null.
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // The element menu entries are added after the elements exist.
    addElementsMenuEntries();
    // The solvers are set up only after the widgets exist. The update that follows then shows the
    // values they start with.
    _model._initializeSolvers();
    update();
    setUpdateSimulation(true);
    // Each shared variable name gets a listener that runs apply with that same name. Adding a
    // variable means adding a line here and a matching branch in read(String), propagateValues,
    // blockVariable and reset.
    addListener("q","apply(\"q\")");
    addListener("size","apply(\"size\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("maxCharge","apply(\"maxCharge\")");
    addListener("xPosition","apply(\"xPosition\")");
    addListener("yPosition","apply(\"yPosition\")");
    addListener("color","apply(\"color\")");
    addListener("counter","apply(\"counter\")");
    addListener("fieldValue","apply(\"fieldValue\")");
    addListener("xTestCharge","apply(\"xTestCharge\")");
    addListener("yTestCharge","apply(\"yTestCharge\")");
    addListener("xArrow","apply(\"xArrow\")");
    addListener("yArrow","apply(\"yArrow\")");
    addListener("collectData","apply(\"collectData\")");
    addListener("magRow","apply(\"magRow\")");
  }

  /**
   * Reading all variables at once is a no-op. Values come back only one name at a time through
   * read(String).
   */
  public void read() {
    
  }

  /**
   * Copies the widget value for one named variable into the matching model field and turns that
   * variable's push flag back on. A name that matches no branch changes nothing.
   */
  public void read(String _name) {
    if("q".equals(_name)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("maxCharge".equals(_name)) {
      _model.maxCharge = getInt("maxCharge");
      __maxCharge_canBeChanged__ = true;
    }
    if("xPosition".equals(_name)) {
      // The array is copied element by element into the model's own array, so the model keeps the
      // same array object. The copy length is the shorter of the two arrays. For example, a widget
      // array of 5 values and a model array of 3 copies 3 values. A widget array of 2 values
      // leaves model entries 2 and up unchanged.
      double[] _temp = (double[]) getValue("xPosition").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.xPosition.length) _tempLength=_model.xPosition.length;
      for(int _i=0; _i<_tempLength; _i++) _model.xPosition[_i] = _temp[_i];
      __xPosition_canBeChanged__ = true;
    }
    if("yPosition".equals(_name)) {
      double[] _temp = (double[]) getValue("yPosition").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.yPosition.length) _tempLength=_model.yPosition.length;
      for(int _i=0; _i<_tempLength; _i++) _model.yPosition[_i] = _temp[_i];
      __yPosition_canBeChanged__ = true;
    }
    if("color".equals(_name)) {
      // Same truncating copy as for positions, but for an int array.
      int[] _temp = (int[]) getValue("color").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.color.length) _tempLength=_model.color.length;
      for(int _i=0; _i<_tempLength; _i++) _model.color[_i] = _temp[_i];
      __color_canBeChanged__ = true;
    }
    if("counter".equals(_name)) {
      _model.counter = getInt("counter");
      __counter_canBeChanged__ = true;
    }
    if("fieldValue".equals(_name)) {
      // The text is taken as is, so any string in the widget replaces the model's field text.
      _model.fieldValue = getString("fieldValue");
      __fieldValue_canBeChanged__ = true;
    }
    if("xTestCharge".equals(_name)) {
      _model.xTestCharge = getDouble("xTestCharge");
      __xTestCharge_canBeChanged__ = true;
    }
    if("yTestCharge".equals(_name)) {
      _model.yTestCharge = getDouble("yTestCharge");
      __yTestCharge_canBeChanged__ = true;
    }
    if("xArrow".equals(_name)) {
      double[] _temp = (double[]) getValue("xArrow").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.xArrow.length) _tempLength=_model.xArrow.length;
      for(int _i=0; _i<_tempLength; _i++) _model.xArrow[_i] = _temp[_i];
      __xArrow_canBeChanged__ = true;
    }
    if("yArrow".equals(_name)) {
      double[] _temp = (double[]) getValue("yArrow").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.yArrow.length) _tempLength=_model.yArrow.length;
      for(int _i=0; _i<_tempLength; _i++) _model.yArrow[_i] = _temp[_i];
      __yArrow_canBeChanged__ = true;
    }
    if("collectData".equals(_name)) {
      // This is the flag that the data table's "active" property and the record button are both
      // bound to.
      _model.collectData = getBoolean("collectData");
      __collectData_canBeChanged__ = true;
    }
    if("magRow".equals(_name)) {
      // The row of numbers that the data table takes as its input. It is copied with the same
      // truncating rule.
      double[] _temp = (double[]) getValue("magRow").getObject();
      int _tempLength = _temp.length;
      if(_tempLength>_model.magRow.length) _tempLength=_model.magRow.length;
      for(int _i=0; _i<_tempLength; _i++) _model.magRow[_i] = _temp[_i];
      __magRow_canBeChanged__ = true;
    }
  }

  /**
   * Pushes every unblocked model field out to the widgets under its variable name. Array fields
   * are passed as the model's own arrays.
   */
  public void propagateValues() {
      // The play and pause state is pushed every time and has no block flag.
      setValue("_isPlaying",_simulation.isPlaying());
      setValue("_isPaused",_simulation.isPaused());
    if(__q_canBeChanged__)
      setValue("q",_model.q);
    if(__size_canBeChanged__)
      setValue("size",_model.size);
    if(__xmin_canBeChanged__)
      setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__)
      setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__)
      setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__)
      setValue("ymax",_model.ymax);
    if(__maxCharge_canBeChanged__)
      setValue("maxCharge",_model.maxCharge);
    if(__xPosition_canBeChanged__)
      setValue("xPosition",_model.xPosition);
    if(__yPosition_canBeChanged__)
      setValue("yPosition",_model.yPosition);
    if(__color_canBeChanged__)
      setValue("color",_model.color);
    if(__counter_canBeChanged__)
      setValue("counter",_model.counter);
    if(__fieldValue_canBeChanged__)
      setValue("fieldValue",_model.fieldValue);
    if(__xTestCharge_canBeChanged__)
      setValue("xTestCharge",_model.xTestCharge);
    if(__yTestCharge_canBeChanged__)
      setValue("yTestCharge",_model.yTestCharge);
    if(__xArrow_canBeChanged__)
      setValue("xArrow",_model.xArrow);
    if(__yArrow_canBeChanged__)
      setValue("yArrow",_model.yArrow);
    if(__collectData_canBeChanged__)
      setValue("collectData",_model.collectData);
    if(__magRow_canBeChanged__)
      setValue("magRow",_model.magRow);
  }

  /**
   * Stops the named variable from being pushed by propagateValues until read(String) for that name
   * or reset sets its flag again. An unknown name changes nothing.
   */
  public void blockVariable(String _variable) {
    if("q".equals(_variable))
      __q_canBeChanged__ = false;
    if("size".equals(_variable))
      __size_canBeChanged__ = false;
    if("xmin".equals(_variable))
      __xmin_canBeChanged__ = false;
    if("xmax".equals(_variable))
      __xmax_canBeChanged__ = false;
    if("ymin".equals(_variable))
      __ymin_canBeChanged__ = false;
    if("ymax".equals(_variable))
      __ymax_canBeChanged__ = false;
    if("maxCharge".equals(_variable))
      __maxCharge_canBeChanged__ = false;
    if("xPosition".equals(_variable))
      __xPosition_canBeChanged__ = false;
    if("yPosition".equals(_variable))
      __yPosition_canBeChanged__ = false;
    if("color".equals(_variable))
      __color_canBeChanged__ = false;
    if("counter".equals(_variable))
      __counter_canBeChanged__ = false;
    if("fieldValue".equals(_variable))
      __fieldValue_canBeChanged__ = false;
    if("xTestCharge".equals(_variable))
      __xTestCharge_canBeChanged__ = false;
    if("yTestCharge".equals(_variable))
      __yTestCharge_canBeChanged__ = false;
    if("xArrow".equals(_variable))
      __xArrow_canBeChanged__ = false;
    if("yArrow".equals(_variable))
      __yArrow_canBeChanged__ = false;
    if("collectData".equals(_variable))
      __collectData_canBeChanged__ = false;
    if("magRow".equals(_variable))
      __magRow_canBeChanged__ = false;
  }

  /**
   * Builds the whole widget tree. Each element names its parent, so parents must be added before
   * their children. A property value that names a shared variable, such as "xTestCharge", binds
   * the element to that variable, and a value between percent signs calls the named model method.
   * Every element also gets "updateAfterModelAction()" as a second action.
   */
  private void createControl() {
    // The first element is an invisible 100 by 100 frame that no other element uses as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window. Closing it runs the model's onExit method, and it holds the plot in the
    // center and the controls to the south.
    mainFrame = (Component) addElement(new ControlFrame(),"mainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Field Vector")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","5,0")
      .setProperty("size","477,510")
      .getObject();
    // Autoscale is off, so the axes come only from these properties: the minimums from model
    // methods and both maximums from size. With square set, one unit on x is drawn as long as one
    // unit on y.
    fieldPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"fieldPlottingPanel")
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
      .setProperty("title","What is Wrong? Corrected")
      .setProperty("majorTicksX","false")
      .setProperty("majorTicksY","false")
      .setProperty("fixedGutters","false")
      .setProperty("interiorBackground","BLACK")
      .getObject();
    // The group is placed at (xTestCharge, yTestCharge), and its children use positions relative
    // to that point. Moving the group therefore moves the charge, the label box, the text and the
    // arrows together.
    testChargeGroup = (Group) addElement(new ControlGroup2D(),"testChargeGroup")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fieldPlottingPanel")
      .setProperty("x","xTestCharge")
      .setProperty("y","yTestCharge")
      .getObject();
    // A small white marker at the group origin that the user can drag. Because movesGroup is set,
    // dragging it moves the whole group, which ties it to xTestCharge and yTestCharge.
    testChargeShape = (ElementShape) addElement(new ControlShape2D(),"testChargeShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","testChargeGroup")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0.05")
      .setProperty("sizeY","0.05")
      .setProperty("enabledPosition","true")
      .setProperty("movesGroup","true")
      .setProperty("sensitivity","15")
      .setProperty("lineColor","WHITE")
      .setProperty("fillColor","WHITE")
      .getObject();
    // A yellow rounded box just below the marker that sits behind the field text drawn at y -0.12.
    textBoxShape = (ElementShape) addElement(new ControlShape2D(),"textBoxShape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","testChargeGroup")
      .setProperty("y","-.11")
      .setProperty("sizeX","0.30")
      .setProperty("sizeY","0.08")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Shows the fieldValue string and follows the marker because it belongs to the group. Its size
    // is given in pixels, not in plot units.
    fieldText = (ElementText) addElement(new ControlText2D(),"fieldText")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","testChargeGroup")
      .setProperty("x","0")
      .setProperty("y","-0.12")
      .setProperty("pixelSize","true")
      .setProperty("text","%fieldValue%")
      .setProperty("elementposition","CENTERED")
      .getObject();
    // One arrow per possible charge, up to maxCharge, all starting at the test charge. Each
    // arrow's x and y sizes come from the matching xArrow and yArrow entries, times the 0.05
    // scale. Each arrow uses the color entry with the same index.
    arrowSet = (Set) addElement(new ControlArrowSet2D(),"arrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","testChargeGroup")
      .setProperty("numberOfElements","maxCharge")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","xArrow")
      .setProperty("sizeY","yArrow")
      .setProperty("scalex",".05")
      .setProperty("scaley",".05")
      .setProperty("lineColor","color")
      .setProperty("fillColor","color")
      .setProperty("lineWidth","2")
      .getObject();
    // The count comes from a model method, and the positions and colors come from the xPosition,
    // yPosition and color arrays. The user can drag the shapes.
    chargeSet = (Set) addElement(new ControlShapeSet2D(),"chargeSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fieldPlottingPanel")
      .setProperty("numberOfElements","%_model._method_for_chargeSet_numberOfElements()%")
      .setProperty("x","xPosition")
      .setProperty("y","yPosition")
      .setProperty("enabledPosition","true")
      .setProperty("lineColor","color")
      .setProperty("fillColor","color")
      .getObject();
    // A 30-pixel-high bar along the bottom of the main window.
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","mainFrame")
      .setProperty("layout","border")
      .setProperty("size","0,30")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // The reset button runs the model's reset action method.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","controlPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Reset")
      .getObject();
    chargeControlPanel = (JPanel) addElement(new ControlPanel(),"chargeControlPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","controlPanel")
      .setProperty("layout","border")
      .getObject();
    chargeSliderLabel = (JLabel) addElement(new ControlLabel(),"chargeSliderLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","chargeControlPanel")
      .setProperty("text","  q = ")
      .getObject();
    // The slider and the number field to its right are both bound to q, so moving the slider
    // updates the field. The slider runs from 0 to 5.
    chargeSlider = (JSliderDouble) addElement(new ControlSlider(),"chargeSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","chargeControlPanel")
      .setProperty("variable","q")
      .setProperty("minimum","0.0")
      .setProperty("maximum","5.0")
      .getObject();
    // The field shows q with two decimals and cannot be edited, so q changes only through the
    // slider.
    chargeField = (JTextField) addElement(new ControlParsedNumberField(),"chargeField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","chargeControlPanel")
      .setProperty("variable","q")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("action","_model._method_for_chargeField_action()")
      .setProperty("columns","3")
      .setProperty("tooltip","Charge.")
      .getObject();
    // Runs the model's add-charge action method.
    addChargeButton = (JButton) addElement(new ControlButton(),"addChargeButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","controlPanel")
      .setProperty("text","Add Charge")
      .setProperty("action","_model._method_for_addChargeButton_action()")
      .getObject();
    // A second window, placed to the right of the main one, that holds the recorded data.
    recordDataFrame = (Component) addElement(new ControlFrame(),"recordDataFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Data Table")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","483,27")
      .setProperty("size","239,201")
      .getObject();
    // A table row is taken from magRow only while collectData is true. With norepeat off,
    // identical rows are kept. The column names come from a model method.
    dataTable = (DataPanel) addElement(new ControlDataTable(),"dataTable")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","recordDataFrame")
      .setProperty("input","magRow")
      .setProperty("active","collectData")
      .setProperty("norepeat","false")
      .setProperty("showRowNumber","false")
      .setProperty("columnNames","%_model._method_for_dataTable_columnNames()%")
      .setProperty("columnFormat","0.0")
      .setProperty("size","0,0")
      .getObject();
    buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","recordDataFrame")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // A toggle bound to collectData, so pressing it turns table recording on or off. Only the
    // off-side text and off-side action are set here.
    recordDataButton = (JButton) addElement(new ControlTwoStateButton(),"recordDataButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","collectData")
      .setProperty("textOff","Record Data")
      .setProperty("actionOff","_model._method_for_recordDataButton_actionOff()")
      .getObject();
    // Runs the model's data-tool action method.
    dataToolButton = (JButton) addElement(new ControlButton(),"dataToolButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
      .setProperty("action","_model._method_for_dataToolButton_action()")
      .getObject();
    // Runs the model's clear action method.
    clearButton = (JButton) addElement(new ControlButton(),"clearButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
      .setProperty("action","_model._method_for_clearButton_action()")
      .getObject();
    // An invisible window that holds a second plot.
    hiddenFrame = (Component) addElement(new ControlFrame(),"hiddenFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","hiddenFrame")
      .setProperty("layout","border")
      .setProperty("visible","false")
      .setProperty("size","300,300")
      .getObject();
    // Unlike the field plot, this plot scales its axes to fit its data.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","hiddenFrame")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title","plottingPanel")
      .getObject();
    // Both trails skip repeated points. No data property is set on either one here.
    xytrail = (ElementTrail) addElement(new ControlTrail2D(),"xytrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("norepeat","true")
      .setProperty("xLabel","x")
      .setProperty("yLabel","y")
      .getObject();
    Etrail = (ElementTrail) addElement(new ControlTrail2D(),"Etrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("norepeat","true")
      .setProperty("xLabel","x")
      .setProperty("yLabel","E")
      .getObject();
  }

  /**
   * Sets back every fixed property to its value from createControl, turns all push flags back on,
   * and then hands over to the base reset. Properties bound to variables or model methods are left
   * out, because propagateValues refreshes those from the model.
   */
  public void reset() {
    getElement("mainFrame")
      .setProperty("title","Field Vector")
      .setProperty("visible","true");
    getElement("fieldPlottingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("title","What is Wrong? Corrected")
      .setProperty("majorTicksX","false")
      .setProperty("majorTicksY","false")
      .setProperty("fixedGutters","false")
      .setProperty("interiorBackground","BLACK");
    getElement("testChargeGroup");
    getElement("testChargeShape")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","0.05")
      .setProperty("sizeY","0.05")
      .setProperty("enabledPosition","true")
      .setProperty("movesGroup","true")
      .setProperty("sensitivity","15")
      .setProperty("lineColor","WHITE")
      .setProperty("fillColor","WHITE");
    getElement("textBoxShape")
      .setProperty("y","-.11")
      .setProperty("sizeX","0.30")
      .setProperty("sizeY","0.08")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("fillColor","YELLOW");
    getElement("fieldText")
      .setProperty("x","0")
      .setProperty("y","-0.12")
      .setProperty("pixelSize","true")
      .setProperty("elementposition","CENTERED");
    getElement("arrowSet")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("scalex",".05")
      .setProperty("scaley",".05")
      .setProperty("lineWidth","2");
    getElement("chargeSet")
      .setProperty("enabledPosition","true");
    getElement("controlPanel")
      .setProperty("size","0,30")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip","Reset");
    getElement("chargeControlPanel");
    getElement("chargeSliderLabel")
      .setProperty("text","  q = ");
    getElement("chargeSlider")
      .setProperty("minimum","0.0")
      .setProperty("maximum","5.0");
    getElement("chargeField")
      .setProperty("format","0.00")
      .setProperty("editable","false")
      .setProperty("columns","3")
      .setProperty("tooltip","Charge.");
    getElement("addChargeButton")
      .setProperty("text","Add Charge");
    getElement("recordDataFrame")
      .setProperty("title","Data Table")
      .setProperty("visible","true");
    getElement("dataTable")
      .setProperty("norepeat","false")
      .setProperty("showRowNumber","false")
      .setProperty("columnFormat","0.0")
      .setProperty("size","0,0");
    getElement("buttonPanel");
    getElement("recordDataButton")
      .setProperty("textOff","Record Data");
    getElement("dataToolButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
    getElement("clearButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif");
    getElement("hiddenFrame")
      .setProperty("title","hiddenFrame")
      .setProperty("visible","false");
    getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title","plottingPanel");
    getElement("xytrail")
      .setProperty("norepeat","true")
      .setProperty("xLabel","x")
      .setProperty("yLabel","y");
    getElement("Etrail")
      .setProperty("norepeat","true")
      .setProperty("xLabel","x")
      .setProperty("yLabel","E");
    // All flags are set true before super.reset, so any update it triggers pushes every variable
    // again.
    __q_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __maxCharge_canBeChanged__ = true;
    __xPosition_canBeChanged__ = true;
    __yPosition_canBeChanged__ = true;
    __color_canBeChanged__ = true;
    __counter_canBeChanged__ = true;
    __fieldValue_canBeChanged__ = true;
    __xTestCharge_canBeChanged__ = true;
    __yTestCharge_canBeChanged__ = true;
    __xArrow_canBeChanged__ = true;
    __yArrow_canBeChanged__ = true;
    __collectData_canBeChanged__ = true;
    __magRow_canBeChanged__ = true;
    // The base reset runs last, after the properties and flags have already been set back.
    super.reset();
  }

}
