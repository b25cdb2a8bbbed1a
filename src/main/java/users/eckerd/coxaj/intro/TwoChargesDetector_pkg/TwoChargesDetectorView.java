/*
 * Connects a two-charge electric field model to a Swing and 2D drawing interface. It builds the
 * frames, the field plot, a draggable detector group, a charge-separation slider and a data table,
 * and binds each control to a named model variable. Data moves both ways. read(name) copies a
 * control-side value into the matching model field. propagateValues() pushes model fields back
 * out, skipping any variable whose flag blockVariable has cleared. The constructor sets the
 * startup order: register targets, reset the model, build the controls on the event-dispatch
 * thread, initialize the solvers, then turn on simulation updates and listeners.
 */
package users.eckerd.coxaj.intro.TwoChargesDetector_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * The view half of a model–view pair. Elements are looked up by string name, and property values
 * such as "size", "xField" or "collectData" name the same model variables that read and
 * propagateValues handle.
 */
class TwoChargesDetectorView extends EjsControl implements View {
  /**
   * The simulation that owns this view. The constructor reads play and pause state from it in
   * propagateValues and registers it as the "_simulation" target.
   */
  private TwoChargesDetectorSimulation   _simulation;
  /**
   * The model whose fields are read and written by name. It is taken from the simulation and cast,
   * so the simulation must hold a TwoChargesDetector.
   */
  private TwoChargesDetector             _model;

  /**
   * Public references to the built elements, assigned in createControl. They stay null until that
   * method has run, and they let model code reach components directly.
   */
  public Component hiddenFrame, recordDataFrame, mainFrame;
  public PlottingPanel2D fieldPlottingPanel, plottingPanel;
  public VectorField vectorField2D;
  public Group detectorGroup;
  public javax.swing.JPanel controlPanel, buttonPanel, separationControlPanel;
  public javax.swing.JButton resetButton, recordDataButton, dataToolButton, clearButton;
  public ElementShape backGroundShape, dragShape, textBoxShape;
  public org.opensourcephysics.drawing2d.ElementTrail xyTrail, outputTrail;
  public org.opensourcephysics.drawing2d.ElementText detectorText;
  public org.colos.ejs.library.control.swing.JSliderDouble separationSlider;
  public JTextField separationField;
  public javax.swing.JLabel separationSliderLabel;
  public DataPanel dataTable;

  /**
   * The order of steps matters: the model must be reset before the first update, and the controls
   * must exist before the solvers are initialized and the second update runs.
   */
  public TwoChargesDetectorView(TwoChargesDetectorSimulation simulation, String _replace_name, Frame _replace_frame) {
    super(simulation,_replace_name, _replace_frame);
    _simulation = simulation;
    _model = (TwoChargesDetector) simulation.getModel();
    // Gives the model a back-reference so its code can call into this view.
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model before any element is built, so the first update() pushes the model's
    // starting values rather than Java defaults.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while elements are built and filled. They are turned back on at
    // the end of the constructor, once every element exists.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is unset, System.getProperty returns null and new URL(null)
    // throws MalformedURLException. That is caught and ignored, so the codebase is left as it was.
    try { this.setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase"))); } catch (Exception ex) {}
    update ();
    // Swing components must be created on the event-dispatch thread. If we are already on it,
    // createControl runs directly. Otherwise invokeAndWait blocks until it finishes, so the lines
    // below see the built elements. Either exception is printed and construction carries on.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl ();
    else try { javax.swing.SwingUtilities.invokeAndWait (new Runnable () { public void run () { createControl (); } } );
      } catch (java.lang.reflect.InvocationTargetException e) { e.printStackTrace();
      } catch (InterruptedException e) { e.printStackTrace (); }
    // Runs after createControl so that the menu entries can refer to elements that already exist.
    addElementsMenuEntries();
    // Solvers are initialized only after the controls exist. The following update() then pushes
    // the solved state into them.
    _model._initializeSolvers();
    update ();
    setUpdateSimulation(true);
    // Registers one listener per model variable name. These are the same sixteen names handled in
    // read, propagateValues, blockVariable and reset, so a new variable needs an entry in all five
    // places.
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
    addListener("detectorValue","apply(\"detectorValue\")");
    addListener("xDetector","apply(\"xDetector\")");
    addListener("yDetector","apply(\"yDetector\")");
    addListener("collectData","apply(\"collectData\")");
    addListener("magRow","apply(\"magRow\")");
  }

  /**
   * The no-argument form does nothing. Values are copied into the model one name at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Copies the control-side value for one variable name into the model and sets that variable's
   * flag to true, so propagateValues resumes pushing it. The checks are independent, so a name
   * matches at most one block. An unknown name changes nothing.
   */
  public void read(final String _replace_name) {
    if ("s".equals(_replace_name))  {
      // Scalar variables are assigned directly from the typed getter. Flagging the variable true
      // undoes any earlier blockVariable call for it.
      _model.s = getDouble("s");
      __s_canBeChanged__ = true;
    }
    if ("size".equals(_replace_name))  {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("xmin".equals(_replace_name))  {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_replace_name))  {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_replace_name))  {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_replace_name))  {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("nx".equals(_replace_name))  {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if ("ny".equals(_replace_name))  {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if ("xField".equals(_replace_name)) {
      // Copies element by element into the model's existing array and never replaces it, so other
      // references to model.xField stay valid. Each dimension is clipped to the smaller of the two
      // sizes. For example, with 3x5 incoming data and a 4x4 model array, rows 0–2 and columns 0–3
      // are copied, and row 3 keeps its old values.
      double[][] tmpData = (double[][]) (double[][]) getValue("xField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.xField.length) _dim_0 = _model.xField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.xField[_cont_0].length) _dim_1 = _model.xField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.xField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __xField_canBeChanged__ = true;
    }
    if ("yField".equals(_replace_name)) {
      // Same clipped element-wise copy as xField, applied to yField. Rows or columns the incoming
      // data lacks keep their previous model values.
      double[][] tmpData = (double[][]) (double[][]) getValue("yField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.yField.length) _dim_0 = _model.yField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.yField[_cont_0].length) _dim_1 = _model.yField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.yField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __yField_canBeChanged__ = true;
    }
    if ("elecField".equals(_replace_name)) {
      // Same clipped copy for elecField, the grid of magnitudes that the vector field uses to
      // colour its arrows.
      double[][] tmpData = (double[][]) (double[][]) getValue("elecField").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.elecField.length) _dim_0 = _model.elecField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.elecField[_cont_0].length) _dim_1 = _model.elecField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.elecField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __elecField_canBeChanged__ = true;
    }
    if ("detectorValue".equals(_replace_name))  {
      // detectorValue is a string. It is shown on the detector through the "%detectorValue%" text
      // expression.
      _model.detectorValue = getString("detectorValue");
      __detectorValue_canBeChanged__ = true;
    }
    if ("xDetector".equals(_replace_name))  {
      // xDetector and yDetector are bound to the detector group's position, so dragging the group
      // feeds new coordinates back through these two branches.
      _model.xDetector = getDouble("xDetector");
      __xDetector_canBeChanged__ = true;
    }
    if ("yDetector".equals(_replace_name))  {
      _model.yDetector = getDouble("yDetector");
      __yDetector_canBeChanged__ = true;
    }
    if ("collectData".equals(_replace_name))  {
      // collectData is the variable the record button toggles and that the data table's "active"
      // property reads.
      _model.collectData = getBoolean("collectData");
      __collectData_canBeChanged__ = true;
    }
    if ("magRow".equals(_replace_name)) {
      // One-dimensional copy clipped to the shorter length. With incoming length 2 and model
      // length 3, indexes 0 and 1 are overwritten and index 2 is left unchanged.
      double[] tmpData = (double[]) (double[]) getValue("magRow").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.magRow.length) _dim_0 = _model.magRow.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) _model.magRow[_cont_0] = tmpData[_cont_0];
      __magRow_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values out to the controls. Play and pause state are always sent. Every other
   * variable is sent only while its flag is true, so a blocked variable keeps whatever value its
   * control holds.
   */
  public void propagateValues() {
    // These two values come from the simulation, not the model, and are never gated by a flag.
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
      // The array reference itself is passed, not a copy, so the control sees the model's current
      // grid contents.
      setValue("xField", _model.xField);
    }
    if (__yField_canBeChanged__)  {
      setValue("yField", _model.yField);
    }
    if (__elecField_canBeChanged__)  {
      setValue("elecField", _model.elecField);
    }
    if (__detectorValue_canBeChanged__)  {
      setValue("detectorValue", _model.detectorValue);
    }
    if (__xDetector_canBeChanged__)  {
      setValue("xDetector", _model.xDetector);
    }
    if (__yDetector_canBeChanged__)  {
      setValue("yDetector", _model.yDetector);
    }
    if (__collectData_canBeChanged__)  {
      setValue("collectData", _model.collectData);
    }
    if (__magRow_canBeChanged__)  {
      setValue("magRow", _model.magRow);
    }
  }

  /**
   * Clears one variable's flag so propagateValues stops overwriting that control's value. The flag
   * becomes true again through read(name) for that variable or through reset(). An unrecognised
   * name has no effect.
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
    if ("detectorValue".equals(varname))  __detectorValue_canBeChanged__ = false;
    if ("xDetector".equals(varname))  __xDetector_canBeChanged__ = false;
    if ("yDetector".equals(varname))  __yDetector_canBeChanged__ = false;
    if ("collectData".equals(varname))  __collectData_canBeChanged__ = false;
    if ("magRow".equals(varname))  __magRow_canBeChanged__ = false;
  }

  /**
   * Creates every element in a fixed order. Each "parent" named below is added earlier in this
   * method than its children, and that order has to be kept when inserting elements.
   */
  private void createControl () {
    {
      // An invisible 100x100 frame with no public field reference. Only its name reaches it.
      addElement(new ControlFrame(),"_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
    }
    // The main window. Closing it runs the model's _onExit() and exits, because "exit" is set to
    // true.
    mainFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Two Charges")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","5,0")
        .setProperty("size","472,533").getObject();
    // The field plot's lower bounds come from model methods through %...% expressions, and both
    // upper bounds use the variable size. Autoscale is off so these bounds hold, and square keeps
    // x and y at equal scale.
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
        .setProperty("title","What Does Detector Measure?")
        .setProperty("majorTicksX","false")
        .setProperty("majorTicksY","false")
        .setProperty("fixedGutters","false")
        .setProperty("interiorBackground","BLACK").getObject();
    // Draws arrows over the xmin–xmax by ymin–ymax region, using xField and yField as components
    // and elecField as magnitude. Autoscale is off, so colours map against the fixed range 0 to 4
    // instead of rescaling to each frame's data.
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
    // The group's position is bound to xDetector and yDetector. The coordinates set on its four
    // children below are offsets from that point.
    detectorGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"detectorGroup")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldPlottingPanel")
        .setProperty("x","xDetector")
        .setProperty("y","yDetector")
        .setProperty("visible","true").getObject();
    // A gray rounded backing rectangle, drawn above the detector point at offset y 0.04.
    backGroundShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"backGroundShape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("y",".04")
        .setProperty("sizeX","0.35")
        .setProperty("sizeY","0.15")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("lineWidth","3").getObject();
    // The small black dot at the group origin is the only child with enabledPosition and
    // movesGroup set, so dragging it moves the whole group and, through its bound position,
    // xDetector and yDetector.
    dragShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"dragShape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.028")
        .setProperty("sizeY","0.028")
        .setProperty("enabledPosition","true")
        .setProperty("movesGroup","true")
        .setProperty("sensitivity","15")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK").getObject();
    // A yellow box behind the readout at offset y 0.06, sized to sit inside the 0.35 by 0.15
    // backing shape.
    textBoxShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"textBoxShape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("y",".06")
        .setProperty("sizeX","0.3")
        .setProperty("sizeY","0.08")
        .setProperty("visible","true")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("fillColor","YELLOW").getObject();
    // Shows the model's detectorValue string. pixelSize sets the text size in screen pixels rather
    // than world units.
    detectorText = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"detectorText")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("x","0")
        .setProperty("y",".05")
        .setProperty("pixelSize","true")
        .setProperty("text","%detectorValue%").getObject();
    // A strip along the bottom of the main frame, 30 pixels high, holding the reset button and the
    // separation controls.
    controlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","mainFrame")
        .setProperty("layout","border")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED").getObject();
    // Its action calls a model method. The view changes no state itself.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","controlPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("action","_model._method_for_resetButton_action()")
        .setProperty("tooltip","Reset").getObject();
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
    // The slider and the number field below are both bound to s, so changing either one updates
    // the other through s. Its range is 0.0 to 1.5, and a model method runs during a drag as well
    // as on release.
    separationSlider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"separationSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","separationControlPanel")
        .setProperty("variable","s")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.5")
        .setProperty("dragaction","_model._method_for_separationSlider_dragaction()").getObject();
    // Shows s with two decimals in a 3-column field. Edits run the model's field action method.
    separationField = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"separationField")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","separationControlPanel")
        .setProperty("variable","s")
        .setProperty("format","0.00")
        .setProperty("editable","true")
        .setProperty("action","_model._method_for_separationField_action()")
        .setProperty("columns","3")
        .setProperty("tooltip","Charge.").getObject();
    // Placed at x 482. The main frame starts at x 5 and is 472 wide, so it ends at 477, leaving a
    // 5-pixel gap between the two windows.
    recordDataFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"recordDataFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("waitForReset","true")
        .setProperty("title","Data Table")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","482,1")
        .setProperty("size","240,280").getObject();
    // Its input row is magRow and it is gated by collectData. norepeat is false, so identical
    // consecutive rows are not suppressed. Column names come from a model method.
    dataTable = (DataPanel) addElement(new org.colos.ejs.library.control.swing.ControlDataTable(),"dataTable")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","recordDataFrame")
        .setProperty("input","magRow")
        .setProperty("active","collectData")
        .setProperty("norepeat","false")
        .setProperty("showRowNumber","false")
        .setProperty("columnNames","%_model._method_for_dataTable_columnNames()%").getObject();
    buttonPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","recordDataFrame")
        .setProperty("layout","FLOW:center,0,0").getObject();
    // A two-state button bound to collectData. Only the "off" state has a label and an action set
    // here.
    recordDataButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"recordDataButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","buttonPanel")
        .setProperty("variable","collectData")
        .setProperty("textOff","Record Data")
        .setProperty("actionOff","_model._method_for_recordDataButton_actionOff()").getObject();
    // Opens whatever the model's dataToolButton action provides. The button carries only an icon.
    dataToolButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"dataToolButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
        .setProperty("action","_model._method_for_dataToolButton_action()").getObject();
    // Its action is delegated entirely to the model's clearButton method.
    clearButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"clearButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
        .setProperty("action","_model._method_for_clearButton_action()").getObject();
    // This frame is hidden both at start and after reset. It holds the plotting panel for the two
    // trails, which the user does not see.
    hiddenFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"hiddenFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("waitForReset","true")
        .setProperty("title","hiddenFrame")
        .setProperty("layout","border")
        .setProperty("visible","false")
        .setProperty("size","300,300").getObject();
    // Unlike the field plot, this panel autoscales both axes to fit whatever points the trails
    // contain.
    plottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","hiddenFrame")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("title","plottingPanel").getObject();
    // No data property is bound to either trail here. Points can reach them through the public
    // xyTrail and outputTrail fields. norepeat is true, so repeated points are not added twice.
    xyTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"xyTrail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","y").getObject();
    // Labelled x against E. It sits on the same hidden panel as xyTrail.
    outputTrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"outputTrail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","E").getObject();
  }

  /**
   * Restores only the fixed properties. Bindings to variables, parents and actions set in
   * createControl are left in place. After that, every flag is re-enabled and the superclass reset
   * runs last.
   */
  public void reset () {
    getElement("mainFrame")
        .setProperty("title","Two Charges")
        .setProperty("visible","true");
    // Axis bounds are not reset here, because they are expressions tied to model values rather
    // than constants.
    getElement("fieldPlottingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true")
        .setProperty("title","What Does Detector Measure?")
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
    getElement("detectorGroup")
        .setProperty("visible","true");
    getElement("backGroundShape")
        .setProperty("y",".04")
        .setProperty("sizeX","0.35")
        .setProperty("sizeY","0.15")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("lineWidth","3");
    getElement("dragShape")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.028")
        .setProperty("sizeY","0.028")
        .setProperty("enabledPosition","true")
        .setProperty("movesGroup","true")
        .setProperty("sensitivity","15")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK");
    getElement("textBoxShape")
        .setProperty("y",".06")
        .setProperty("sizeX","0.3")
        .setProperty("sizeY","0.08")
        .setProperty("visible","true")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("fillColor","YELLOW");
    getElement("detectorText")
        .setProperty("x","0")
        .setProperty("y",".05")
        .setProperty("pixelSize","true");
    getElement("controlPanel")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip","Reset");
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
        .setProperty("tooltip","Charge.");
    getElement("recordDataFrame")
        .setProperty("title","Data Table")
        .setProperty("visible","true");
    getElement("dataTable")
        .setProperty("norepeat","false")
        .setProperty("showRowNumber","false");
    getElement("buttonPanel");
    getElement("recordDataButton")
        .setProperty("textOff","Record Data");
    getElement("dataToolButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif");
    getElement("clearButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif");
    // Resetting puts this frame back to invisible even if something has shown it since.
    getElement("hiddenFrame")
        .setProperty("title","hiddenFrame")
        .setProperty("visible","false");
    getElement("plottingPanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("title","plottingPanel");
    getElement("xyTrail")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","y");
    getElement("outputTrail")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","E");
    // All sixteen flags go back to true, so the next propagateValues pushes every model value and
    // drops any block set by blockVariable.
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
    __detectorValue_canBeChanged__ = true;
    __xDetector_canBeChanged__ = true;
    __yDetector_canBeChanged__ = true;
    __collectData_canBeChanged__ = true;
    __magRow_canBeChanged__ = true;
    // Runs after the flags are restored, so any update it triggers already sees every variable
    // unblocked.
    super.reset();
  }

  /**
   * One flag per model variable, sixteen in all. Each starts true, blockVariable sets it false,
   * and read(name) or reset() sets it back to true.
   */
  private boolean __s_canBeChanged__ = true, __size_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __nx_canBeChanged__ = true, __ny_canBeChanged__ = true, __xField_canBeChanged__ = true, __yField_canBeChanged__ = true, __elecField_canBeChanged__ = true, __detectorValue_canBeChanged__ = true, __xDetector_canBeChanged__ = true, __yDetector_canBeChanged__ = true, __collectData_canBeChanged__ = true, __magRow_canBeChanged__ = true;
}
