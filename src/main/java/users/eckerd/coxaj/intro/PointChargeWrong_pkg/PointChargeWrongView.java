/*
 * Builds and runs the window for a point-charge field model. The window holds a plotting panel
 * with a grid of field arrows and a draggable detector that shows the field where it sits. A
 * charge slider and number field edit q, and a separate data window has buttons to record data,
 * clear it and open a data tool. The constructor ties the view to the simulation and model, builds
 * all elements through createControl on the Swing event thread, and registers one listener per
 * shared variable. Values cross by name: read(String) copies one variable from the view into the
 * model, and propagateValues pushes model values back out, skipping any variable whose flag
 * blockVariable has cleared until read(String) or reset sets it again.
 */
package users.eckerd.coxaj.intro.PointChargeWrong_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlVectorField2D;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * Serves both as the control that owns the named elements and as the View the simulation drives.
 * Element properties given as a bare variable name, such as "xmin", "q" or "collectData", refer to
 * the model variables of the same names that read(String) and propagateValues move between the two
 * sides.
 */
class PointChargeWrongView extends EjsControl implements View {
  /**
   * Kept for the play and pause state that propagateValues pushes on every call.
   */
  private PointChargeWrongSimulation   _simulation;
  /**
   * The model whose fields are read and written by name; the constructor also stores this view in
   * the model's _view field.
   */
  private PointChargeWrong             _model;

  /**
   * Each public element field holds the object that getObject() returns for the element of the
   * same name in createControl, so it stays null until createControl has run.
   */
  public Component hiddenFrame, recordDataFrame, mainFrame;
  /**
   * vectorFieldPlottingPanel is the visible field display in the main window; plottingPanel sits
   * inside the invisible hiddenFrame.
   */
  public PlottingPanel2D vectorFieldPlottingPanel, plottingPanel;
  /**
   * fieldVectorsGroup holds only the arrow grid, and detectorGroup holds the readout pieces that
   * move together with the detector.
   */
  public Group fieldVectorsGroup, detectorGroup;
  public VectorField vectorField2D;
  public javax.swing.JPanel controlPanel, buttonPanel, chargeControlPanel;
  public javax.swing.JButton resetButton, recordDataButton, dataToolButton, clearButton;
  /**
   * Three shapes inside the detector group: a grey backing box, a small black square used for
   * dragging, and a yellow box for the text.
   */
  public ElementShape backGroundShape, dragShape, textBoxShape;
  public ElementImage imageCircle;
  public ElementArrow arrow;
  /**
   * Two trails in the hidden panel, one labelled x against y and one x against E.
   */
  public org.opensourcephysics.drawing2d.ElementTrail xytrail, Etrail;
  public org.opensourcephysics.drawing2d.ElementText fieldText;
  public org.colos.ejs.library.control.swing.JSliderDouble chargeSlider;
  public JTextField chargeField;
  public javax.swing.JLabel chargeSliderLabel;
  public DataPanel dataTable;

  /**
   * The order of steps matters here. The model must point back at this view and be reset before
   * the first update. createControl must finish before the menu entries are added and the solvers
   * are set up. Listeners are added only at the very end.
   */
  public PointChargeWrongView(PointChargeWrongSimulation simulation, String _replace_name, Frame _replace_frame) {
    super(simulation,_replace_name, _replace_frame);
    _simulation = simulation;
    // The simulation's model is cast to this program's model class; any other model type would
    // throw ClassCastException here.
    _model = (PointChargeWrong) simulation.getModel();
    // Set before the model is reset, so the model's _view already refers to this view during
    // _resetModel and _initializeSolvers.
    _model._view = this;
    // Registers the simulation and the model under these two names, which the property strings
    // below use, as in "_model._onExit()" or "%_model._method_for_dataTable_columnNames()%".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the elements are built, so bound properties read initialised
    // values.
    _model._resetModel();
    initialize();
    // Turned off while the elements are being built and turned back on only after the solvers are
    // set up and the second update has run.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. When that property is unset, new
    // URL(null) throws MalformedURLException, and the empty catch leaves the codebase as it was.
    try { this.setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase"))); } catch (Exception ex) {}
    // This first update runs before createControl has added any element.
    update ();
    // Swing components have to be built on the event dispatch thread. If the constructor already
    // runs on it, createControl is called directly; otherwise invokeAndWait blocks until
    // createControl has finished. If invokeAndWait throws, the stack trace is printed and
    // construction carries on.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl ();
    else try { javax.swing.SwingUtilities.invokeAndWait (new Runnable () { public void run () { createControl (); } } );
      } catch (java.lang.reflect.InvocationTargetException e) { e.printStackTrace();
      } catch (InterruptedException e) { e.printStackTrace (); }
    addElementsMenuEntries();
    // Solvers are set up only after the reset and the element build. The update that follows
    // pushes the resulting values into the new elements.
    _model._initializeSolvers();
    update ();
    setUpdateSimulation(true);
    // Eighteen listeners, each linking a variable to apply with the same name. The same eighteen
    // names appear in read(String), propagateValues, blockVariable, reset and the flag list at the
    // end, so adding a shared variable means editing all of these places.
    addListener("q","apply(\"q\")");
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
    addListener("fieldValue","apply(\"fieldValue\")");
    addListener("xDetector","apply(\"xDetector\")");
    addListener("yDetector","apply(\"yDetector\")");
    addListener("xSizeArrow","apply(\"xSizeArrow\")");
    addListener("ySizeArrow","apply(\"ySizeArrow\")");
    addListener("collectData","apply(\"collectData\")");
    addListener("magRow","apply(\"magRow\")");
  }

  /**
   * The no-argument read does nothing; in this class, values move from view to model only through
   * read(String).
   */
  public void read() { }

  /**
   * Pulls one named variable from the view into the model and lets it be pushed back again.
   */
  public void read(final String _name) {
    // Each name is tested in its own if, so an unknown name changes nothing. A matching name both
    // updates the model field and clears any block left by blockVariable.
    if ("q".equals(_name))  {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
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
      // The grid counts nx and ny use getInt; the other scalars use getDouble, getString or
      // getBoolean to match the model field's type.
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if ("ny".equals(_name))  {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if ("xField".equals(_name)) {
      // Copied element by element into the model's array, each dimension clipped to the shorter
      // array.
      double[][] tmpData = (double[][]) getValue("xField").getObject();
      int _dim_0 = tmpData.length;
      // Example: copying a 10 by 10 view array into an 8 by 12 model array copies 8 rows of 10
      // values each. Each model row keeps its last 2 values unchanged, and the model arrays are
      // never resized here.
      if (_dim_0 > _model.xField.length) _dim_0 = _model.xField.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) {
        int _dim_1 = tmpData[_cont_0].length;
        if (_dim_1 > _model.xField[_cont_0].length) _dim_1 = _model.xField[_cont_0].length;
        for (int _cont_1 = 0; _cont_1 < _dim_1; _cont_1++ ) _model.xField[_cont_0][_cont_1] = tmpData[_cont_0][_cont_1];
      }
      __xField_canBeChanged__ = true;
    }
    if ("yField".equals(_name)) {
      // Same clipped copy as for xField, row by row into the model's yField.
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
    if ("elecField".equals(_name)) {
      // Same clipped copy again, for the magnitude grid that vectorField2D uses for its colours.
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
    if ("fieldValue".equals(_name))  {
      _model.fieldValue = getString("fieldValue");
      __fieldValue_canBeChanged__ = true;
    }
    if ("xDetector".equals(_name))  {
      _model.xDetector = getDouble("xDetector");
      __xDetector_canBeChanged__ = true;
    }
    if ("yDetector".equals(_name))  {
      _model.yDetector = getDouble("yDetector");
      __yDetector_canBeChanged__ = true;
    }
    if ("xSizeArrow".equals(_name))  {
      _model.xSizeArrow = getDouble("xSizeArrow");
      __xSizeArrow_canBeChanged__ = true;
    }
    if ("ySizeArrow".equals(_name))  {
      _model.ySizeArrow = getDouble("ySizeArrow");
      __ySizeArrow_canBeChanged__ = true;
    }
    if ("collectData".equals(_name))  {
      _model.collectData = getBoolean("collectData");
      __collectData_canBeChanged__ = true;
    }
    if ("magRow".equals(_name)) {
      // One-dimensional form of the clipped copy. Example: a view array of 5 values into a model
      // magRow of 3 copies only the first 3 values.
      double[] tmpData = (double[]) getValue("magRow").getObject();
      int _dim_0 = tmpData.length;
      if (_dim_0 > _model.magRow.length) _dim_0 = _model.magRow.length;
      for (int _cont_0 = 0; _cont_0 < _dim_0; _cont_0++ ) _model.magRow[_cont_0] = tmpData[_cont_0];
      __magRow_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values out to the view. A blocked variable keeps its view-side value until it is
   * read back or the view is reset.
   */
  public void propagateValues() {
    // Play and pause state have no block flag, so they are sent on every call, even while other
    // variables are blocked.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__q_canBeChanged__)  {
      setValue("q", _model.q);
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
    // Each array goes out in a single setValue call, unlike the element-by-element copy, clipped
    // to size, that read(String) does on the way in.
    if (__xField_canBeChanged__)  {
      setValue("xField", _model.xField);
    }
    if (__yField_canBeChanged__)  {
      setValue("yField", _model.yField);
    }
    if (__elecField_canBeChanged__)  {
      setValue("elecField", _model.elecField);
    }
    if (__fieldValue_canBeChanged__)  {
      setValue("fieldValue", _model.fieldValue);
    }
    if (__xDetector_canBeChanged__)  {
      setValue("xDetector", _model.xDetector);
    }
    if (__yDetector_canBeChanged__)  {
      setValue("yDetector", _model.yDetector);
    }
    if (__xSizeArrow_canBeChanged__)  {
      setValue("xSizeArrow", _model.xSizeArrow);
    }
    if (__ySizeArrow_canBeChanged__)  {
      setValue("ySizeArrow", _model.ySizeArrow);
    }
    if (__collectData_canBeChanged__)  {
      setValue("collectData", _model.collectData);
    }
    if (__magRow_canBeChanged__)  {
      setValue("magRow", _model.magRow);
    }
  }

  /**
   * Stops propagateValues from overwriting one variable in the view until read(String) or reset().
   */
  public void blockVariable(final String varname) {
    // A name that matches no test blocks nothing, and blocking the same name twice has the same
    // effect as blocking it once.
    if ("q".equals(varname))  __q_canBeChanged__ = false;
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
    if ("fieldValue".equals(varname))  __fieldValue_canBeChanged__ = false;
    if ("xDetector".equals(varname))  __xDetector_canBeChanged__ = false;
    if ("yDetector".equals(varname))  __yDetector_canBeChanged__ = false;
    if ("xSizeArrow".equals(varname))  __xSizeArrow_canBeChanged__ = false;
    if ("ySizeArrow".equals(varname))  __ySizeArrow_canBeChanged__ = false;
    if ("collectData".equals(varname))  __collectData_canBeChanged__ = false;
    if ("magRow".equals(varname))  __magRow_canBeChanged__ = false;
  }

  /**
   * Each child's parent property names an element added earlier in this method: the main window,
   * the field panel with its two groups, the control strip, the data window, and finally the
   * hidden frame with its trails. The constructor makes sure this runs on the event dispatch
   * thread.
   */
  private void createControl () {
    {
      // An invisible 100 by 100 frame with no parent, added before the other windows; reset leaves
      // it alone.
      addElement(new ControlFrame(),"_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
    }
    // The main window; onExit calls the model's _onExit. Placed at 5,0 and 472 wide, its right
    // edge lies at x = 477. Every element in this method has the same _ejs_SecondAction_,
    // updateAfterModelAction().
    mainFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"mainFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Field Vectors")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","5,0")
        .setProperty("size","472,533").getObject();
    // The maxima are bound to size and the minima come from model methods.
    vectorFieldPlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"vectorFieldPlottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","mainFrame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","%_model._method_for_vectorFieldPlottingPanel_minimumX()%")
        .setProperty("maximumX","size")
        .setProperty("minimumY","%_model._method_for_vectorFieldPlottingPanel_minimumY()%")
        .setProperty("maximumY","size")
        .setProperty("square","true")
        .setProperty("title","What is Wrong?")
        .setProperty("majorTicksX","false")
        .setProperty("majorTicksY","false")
        .setProperty("fixedGutters","false")
        .setProperty("interiorBackground","BLACK").getObject();
    // Holds only the vector field, which keeps the arrow grid apart from the detector group on the
    // same panel.
    fieldVectorsGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"fieldVectorsGroup")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","vectorFieldPlottingPanel").getObject();
    // The model takes its grid points from this element (indexToX, indexToY), so its bounds are
    // xmin..xmax by ymin..ymax and its grid is the size of xField. Colours map to the fixed range
    // 0 to 4.
    vectorField2D = (VectorField) addElement(new ControlVectorField2D(),"vectorField2D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","fieldVectorsGroup")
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
    // The group sits at (xDetector, yDetector). The x and y of its children are offsets from that
    // point.
    detectorGroup = (Group) addElement(new org.colos.ejs.library.control.drawing2d.ControlGroup2D(),"detectorGroup")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","vectorFieldPlottingPanel")
        .setProperty("x","xDetector")
        .setProperty("y","yDetector")
        .setProperty("visible","true").getObject();
    // Grey rounded box, 0.35 by 0.15, placed 0.04 above the detector point, behind the ring, arrow
    // and readout.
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
    // A ring around the detector point. The simulation's setViewLocale sets the same imageFile.
    imageCircle = (ElementImage) addElement(new ControlImage2D(),"imageCircle")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.08")
        .setProperty("sizeY","0.08")
        .setProperty("imageFile","./PointChargeWrong/circle.gif").getObject();
    // (xSizeArrow, ySizeArrow) is the unit field direction at the detector, drawn 0.25 long.
    arrow = (ElementArrow) addElement(new ControlArrow2D(),"arrow")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","xSizeArrow")
        .setProperty("sizeY","ySizeArrow")
        .setProperty("scalex","0.25")
        .setProperty("scaley","0.25")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
        .setProperty("lineWidth","3").getObject();
    // With movesGroup set, dragging this small square drags the whole detector group.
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
    // Yellow rounded box, 0.3 by 0.08 and placed 0.06 above the detector point, for the field
    // text. It fits within the 0.35 by 0.15 grey box.
    textBoxShape = (ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"textBoxShape")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("y",".06")
        .setProperty("sizeX","0.3")
        .setProperty("sizeY","0.08")
        .setProperty("visible","true")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("fillColor","YELLOW").getObject();
    // Shows the model's fieldValue string, e.g. " E=2.00".
    fieldText = (ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"fieldText")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","detectorGroup")
        .setProperty("x","0")
        .setProperty("y",".05")
        .setProperty("pixelSize","true")
        .setProperty("text","%fieldValue%")
        .setProperty("elementposition","CENTERED").getObject();
    // Bottom strip of the main window. With size 0,30 under a border layout, it asks for a height
    // of 30, and the layout sets its width.
    controlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","mainFrame")
        .setProperty("layout","border")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED").getObject();
    // The reset button runs a model method; it does not call this view's reset directly.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","controlPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("action","_model._method_for_resetButton_action()")
        .setProperty("tooltip","Reset").getObject();
    // Fills the part of the strip to the right of the reset button, with the label on the left,
    // the slider in the centre and the number field on the right.
    chargeControlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"chargeControlPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","controlPanel")
        .setProperty("layout","border").getObject();
    chargeSliderLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"chargeSliderLabel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","chargeControlPanel")
        .setProperty("text","  q = ").getObject();
    // The slider and the number field both edit q. The slider runs from 0.0 to 5.0; a typed
    // negative q is set to 0 by the field's action.
    chargeSlider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"chargeSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","chargeControlPanel")
        .setProperty("variable","q")
        .setProperty("minimum","0.0")
        .setProperty("maximum","5.0")
        .setProperty("dragaction","_model._method_for_chargeSlider_dragaction()").getObject();
    // The format 0.00 shows q with two decimals, so 2.5 appears as 2.50. Its action runs a model
    // method after a value is typed.
    chargeField = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"chargeField")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","chargeControlPanel")
        .setProperty("variable","q")
        .setProperty("format","0.00")
        .setProperty("editable","true")
        .setProperty("action","_model._method_for_chargeField_action()")
        .setProperty("columns","3")
        .setProperty("tooltip","Charge.").getObject();
    // The data window, 240 by 280 and placed at x = 482, 5 pixels to the right of the main
    // window's right edge at 477.
    recordDataFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"recordDataFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("waitForReset","true")
        .setProperty("title","Data Table")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","482,1")
        .setProperty("size","240,280").getObject();
    // Rows come from magRow and are taken only while collectData is true.
    dataTable = (DataPanel) addElement(new org.colos.ejs.library.control.swing.ControlDataTable(),"dataTable")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","recordDataFrame")
        .setProperty("input","magRow")
        .setProperty("active","collectData")
        .setProperty("norepeat","false")
        .setProperty("showRowNumber","false")
        .setProperty("columnNames","%_model._method_for_dataTable_columnNames()%").getObject();
    // A centred flow row for the record, data tool and clear buttons, with zero gaps between them.
    buttonPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","recordDataFrame")
        .setProperty("layout","FLOW:center,0,0").getObject();
    // Bound to collectData, the same variable that switches the data table's input on and off.
    // Only the off-state text and action are set here.
    recordDataButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"recordDataButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","buttonPanel")
        .setProperty("variable","collectData")
        .setProperty("textOff","Record Data")
        .setProperty("actionOff","_model._method_for_recordDataButton_actionOff()").getObject();
    // Icon-only button whose work is done entirely by a model method.
    dataToolButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"dataToolButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
        .setProperty("action","_model._method_for_dataToolButton_action()").getObject();
    // Also icon-only; clearing is left to a model method, and nothing here ties this button to the
    // table or the trails.
    clearButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"clearButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonPanel")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
        .setProperty("action","_model._method_for_clearButton_action()").getObject();
    // Kept invisible: its trails only hold the recorded points for the data tool.
    hiddenFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"hiddenFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("waitForReset","true")
        .setProperty("title","hiddenFrame")
        .setProperty("layout","border")
        .setProperty("visible","false")
        .setProperty("size","300,300").getObject();
    // Autoscaled on both axes, unlike the field panel, so the trails fit whatever range gets
    // recorded.
    plottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","hiddenFrame")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("title","plottingPanel").getObject();
    // norepeat is true for both trails but false for the data table.
    xytrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"xytrail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","y").getObject();
    // Pairs x with the field value E, next to xytrail's x against y.
    Etrail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"Etrail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("norepeat","true")
        .setProperty("xLabel","x")
        .setProperty("yLabel","E").getObject();
  }

  /**
   * Re-applies only the fixed, literal properties given in createControl.
   */
  public void reset () {
    // Properties bound to variables or model methods, such as the panel limits, the detector
    // position, the arrow size and the slider's variable, are not set here. They keep whatever the
    // model values give them.
    getElement("mainFrame")
        .setProperty("title","Field Vectors")
        .setProperty("visible","true");
    getElement("vectorFieldPlottingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true")
        .setProperty("title","What is Wrong?")
        .setProperty("majorTicksX","false")
        .setProperty("majorTicksY","false")
        .setProperty("fixedGutters","false")
        .setProperty("interiorBackground","BLACK");
    // Elements with no literal settings beyond parent or position, such as this group, are only
    // looked up, which changes nothing.
    getElement("fieldVectorsGroup");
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
    getElement("imageCircle")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("sizeX","0.08")
        .setProperty("sizeY","0.08")
        .setProperty("imageFile","./PointChargeWrong/circle.gif");
    // The arrow's sizeX and sizeY stay bound to xSizeArrow and ySizeArrow, so only its offset,
    // scale and colours are restored here.
    getElement("arrow")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("scalex","0.25")
        .setProperty("scaley","0.25")
        .setProperty("lineColor","RED")
        .setProperty("fillColor","RED")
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
    getElement("fieldText")
        .setProperty("x","0")
        .setProperty("y",".05")
        .setProperty("pixelSize","true")
        .setProperty("elementposition","CENTERED");
    getElement("controlPanel")
        .setProperty("size","0,30")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip","Reset");
    getElement("chargeControlPanel");
    getElement("chargeSliderLabel")
        .setProperty("text","  q = ");
    // Only the 0.0 to 5.0 range is restored; the bound variable q and the drag action are not set
    // again.
    getElement("chargeSlider")
        .setProperty("minimum","0.0")
        .setProperty("maximum","5.0");
    getElement("chargeField")
        .setProperty("format","0.00")
        .setProperty("editable","true")
        .setProperty("columns","3")
        .setProperty("tooltip","Charge.");
    getElement("recordDataFrame")
        .setProperty("title","Data Table")
        .setProperty("visible","true");
    // The input, the active flag and the column names stay bound to magRow, collectData and the
    // model method.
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
    // Every variable becomes pushable again before the superclass reset runs.
    __q_canBeChanged__ = true;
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
    __fieldValue_canBeChanged__ = true;
    __xDetector_canBeChanged__ = true;
    __yDetector_canBeChanged__ = true;
    __xSizeArrow_canBeChanged__ = true;
    __ySizeArrow_canBeChanged__ = true;
    __collectData_canBeChanged__ = true;
    __magRow_canBeChanged__ = true;
    super.reset();
  }

  /**
   * One flag per shared variable, all starting true, so propagateValues pushes every variable
   * until blockVariable clears one.
   */
  private boolean __q_canBeChanged__ = true, __size_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __nx_canBeChanged__ = true, __ny_canBeChanged__ = true, __xField_canBeChanged__ = true, __yField_canBeChanged__ = true, __elecField_canBeChanged__ = true, __fieldValue_canBeChanged__ = true, __xDetector_canBeChanged__ = true, __yDetector_canBeChanged__ = true, __xSizeArrow_canBeChanged__ = true, __ySizeArrow_canBeChanged__ = true, __collectData_canBeChanged__ = true, __magRow_canBeChanged__ = true;
}
