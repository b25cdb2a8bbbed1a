/*
 * Holds the state and actions for an electric field detector: up to maxCharge point charges at
 * random positions, a movable test charge, and the field they produce at the test charge. Buttons
 * call addCharge, recordData and reset. On each model update, _constraints1 calls getE at the test
 * charge position, stores each charge's field components in xArrow and yArrow, and writes the net
 * magnitude into fieldValue. recordData takes the same net field as a row in magRow and appends
 * points to the view's two trails. counter is shared by all of these and marks how many slots of
 * the position, color and arrow arrays are in use.
 */
package users.eckerd.coxaj.intro.ElectricFieldDetectorWrong_Corrected_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Simulation of ElectricFieldDetectorWrong_Corrected
 */
public class ElectricFieldDetectorWrong_Corrected extends Model {

  public ElectricFieldDetectorWrong_CorrectedSimulation _simulation = null;
  public ElectricFieldDetectorWrong_CorrectedView _view = null;
  public ElectricFieldDetectorWrong_Corrected _model = this;

  public static String _getEjsModel () { return "users/eckerd/coxaj/intro/ElectricFieldDetectorWrong_Corrected.xml"; }
  public static String _getModelDirectory () { return "users/eckerd/coxaj/intro/"; }
  public static Dimension _getEjsAppletDimension () { return new Dimension (477,533); }
  /**
   * The set is a HashSet, so the HTML page listed twice counts once, leaving four resources.
   */
  public static Set<String> _getEjsResources () {
    Set<String> set = new HashSet<String>();
    set.add("users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/ejsPage.css");
    set.add("users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/ElectricFieldDetectorWrong.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/multiCharge.jpg");
    set.add("users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/MultiChargeWrongArrows.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldDetectorWrong/ElectricFieldDetectorWrong.html");
    return set;
    }
  /**
   * Reads the launch options. -_lookAndFeel takes the next argument as the look-and-feel name, and
   * the decorate flags choose window decoration. A trailing -_lookAndFeel with no value after it
   * is ignored.
   */
  public static void _common_initialization (String[] _args) {
    String _look = null;
    boolean _decorate = true;
    if(_args != null) {
      for(int _i = 0; _i < _args.length; _i++) {
        if(_args[_i].equals("-_lookAndFeel") && _i+1<_args.length) _look = _args[++_i];
        else if(_args[_i].equals("-_decorateWindows")) _decorate = true;
        else if(_args[_i].equals("-_doNotDecorateWindows")) _decorate = false;
        }
      }
    if(_look != null) OSPRuntime.setLookAndFeel(_decorate, _look);
    ResourceLoader.addSearchPath ("users/eckerd/coxaj/intro/");
    boolean into_ejs = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary ("C:/EJS_4.2/bin/config/");
        into_ejs = true;
        }
      }
    catch (Exception _exc) { into_ejs = false; }
    // A missing or non-numeric screen property makes parseInt throw. The exception is swallowed
    // and the default screen stays as it was.
    try {
      int _defaultScreen = Integer.parseInt ( System.getProperty("screen") );
      EjsControl.setDefaultScreen(_defaultScreen);
      }
    catch (Exception e) {}
    // The library path is set to the same directory whether or not the osp_ejs property is
    // present.
    if (!into_ejs) Simulation.setPathToLibrary ("C:/EJS_4.2/bin/config/");
    }
  public static void main (String[] _args) {
    _common_initialization(_args);
    new ElectricFieldDetectorWrong_Corrected(_args);
    }
  /**
   * Builds the model for embedding in a caller's frame and returns the Swing component of its
   * mainFrame element.
   */
  public static JComponent getModelPane (String[] _args, JFrame _frame) {
    _common_initialization(_args);
    ElectricFieldDetectorWrong_Corrected _mod = new ElectricFieldDetectorWrong_Corrected("mainFrame", _frame, null, null, _args, true);
    return (JComponent) _mod._getView().getComponent("mainFrame");
    }
  /**
   * The no-argument form passes autoplayFirst as false, while the argument form passes true.
   */
  public ElectricFieldDetectorWrong_Corrected () { this(null,null,null,null,null,false); }
  public ElectricFieldDetectorWrong_Corrected (String[] _args) { this(null,null,null,null,_args,true); }
  public ElectricFieldDetectorWrong_Corrected (String _viewName, Frame _viewFrame, URL _codeBase,  LauncherApplet _theApplet, String[] _args, boolean _autoplayFirst) {
    __theArguments = _args;
    __theApplet = _theApplet;
    NumberFormat nf = NumberFormat.getInstance();
    if(nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new ElectricFieldDetectorWrong_CorrectedSimulation (this, _viewName, _viewFrame, _codeBase, _autoplayFirst);
    _view = (ElectricFieldDetectorWrong_CorrectedView) _simulation.getView();
    _simulation.processArguments(_args);
    }
  public View _getView () { return _view; }
  public Simulation _getSimulation () { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }
  /**
   * Restores every variable's starting value and allocates fresh arrays, which _freeMemory
   * otherwise leaves null. Unused slots get y = 10, well away from the [-1, 1) square where
   * addCharge places charges. The extra chargeSet element, which reads the next unused slot,
   * therefore sits off that square.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    q = 1.0;
    size = 1.0;
    xmin = -size;
    xmax = size;
    ymin = -size;
    ymax = size;
    maxCharge = 10;
    xPosition = new double[maxCharge];
    yPosition = new double[maxCharge];
    for(int _index0 = 0; _index0 < maxCharge; _index0++) {
      yPosition[_index0] = 10.0;
    } /* end of for (int _index0 ...) */
    color = new int[maxCharge];
    for(int _index1 = 0; _index1 < maxCharge; _index1++) {
      color[_index1] = 0;
    } /* end of for (int _index1 ...) */
    counter = 0;
    fieldValue = "0";
    xTestCharge = 0.5;
    yTestCharge = 0.0;
    xArrow = new double[maxCharge];
    for(int _index2 = 0; _index2 < maxCharge; _index2++) {
      xArrow[_index2] = 0.0;
    } /* end of for (int _index2 ...) */
    yArrow = new double[maxCharge];
    for(int _index3 = 0; _index3 < maxCharge; _index3++) {
      yArrow[_index3] = 0.0;
    } /* end of for (int _index3 ...) */
    collectData = false;
    magRow = new double[3];
    }
  public void _initializeSolvers() {
    }
  /**
   * Runs the Init Page code only while that page is enabled, then resets the external initial
   * conditions.
   */
  public void _initializeModel() {
    if(_isEnabled_initialization1) _initialization1();
    _resetSolvers();
    }
  public void _resetSolvers() {
    _external.resetIC();
    }
  public void _stepModel() {
    }
  /**
   * The model has no time stepping. The field readout comes from the FixRel page, which runs here
   * on each update while it is enabled.
   */
  public void _updateModel() {
    if(_isEnabled_constraints1) _constraints1();
    }
  /**
   * Drops the arrays so they can be collected. _resetModel must run before the model is used
   * again, or every array access fails.
   */
  public void _freeMemory() {
    xPosition = null;
    yPosition = null;
    color = null;
    xArrow = null;
    yArrow = null;
    magRow = null;
    System.gc();
    }
  public String _externalInitCommand (String _command) {
    return null;
    }
  public void _externalSetValues (boolean _asInitial, ExternalApp _app) {
    }
  public void _externalGetValues (boolean _asInitial, ExternalApp _app) {
    }
  private ExternalAppsHandler _external = new ExternalAppsHandler(
    this);

  // Variables Section

  public double q = 1.0;
  public double size = 1.0;
  public double xmin = -size;
  public double xmax = size;
  public double ymin = -size;
  public double ymax = size;
  public int maxCharge = 10;
  public double[] xPosition;
  public double[] yPosition;
  public int[] color;
  public int counter = 0;
  public String fieldValue = "0";
  public double xTestCharge = 0.5;
  public double yTestCharge = 0.0;
  public double[] xArrow;
  public double[] yArrow;
  public boolean collectData = false;
  public double[] magRow;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  // End of variables section
      static {
          ToolForData.setTool(new ToolForDataFull());
      }

  /**
   * Only the names Init Page and FixRel Page are recognized. Any other name prints a warning and
   * changes no flag.
   */
  public void _setPageEnabled(String _pageName, boolean _enable) {
    boolean _recognized = false;
    if ("Init Page".equals(_pageName)) { _recognized = true; _isEnabled_initialization1 = _enable; }
    if ("FixRel Page".equals(_pageName)) { _recognized = true; _isEnabled_constraints1 = _enable; }
    if(!_recognized) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
    }
  public void _initialization1() {
    counter = 0;
    }
  /**
   * Only the first counter columns are copied and summed. For example, contributions of (0.3, 0.4)
   * and (0.3, -0.4) sum to (0.6, 0), so fieldValue becomes " E=0.6".
   */
  public void _constraints1() {
    double[][] E_ = getE(xTestCharge, yTestCharge);
    double sumX = 0.0;
    double sumY = 0.0;
    double E = 0.0;
    for(int j = 0; j < counter; j++) {
      xArrow[j] = E_[0][j];
      yArrow[j] = E_[1][j];
      sumX = sumX + xArrow[j];
      sumY = sumY + yArrow[j];
    } /* end of for (int j ...) */
    E = Math.sqrt(sumX * sumX + sumY * sumY);
    fieldValue = " E=" + _view.format(E, "0.0");
    }
  /**
   * Returns a 2 by maxCharge array: row 0 holds x components, row 1 y components, one column per
   * placed charge. Columns at or past counter stay 0.
   */
  public double[][] getE(double x1, double y1) {
    double[][] E_ = new double[2][maxCharge];
    for(int i = 0; i < counter; i++) {
      double referenceX = xPosition[i];
      double referenceY = yPosition[i];
      double deltaX = x1 - referenceX;
      double deltaY = y1 - referenceY;
      double distanceSquared = deltaX * deltaX + deltaY * deltaY;
      double distance = Math.sqrt(distanceSquared);
      double unitX = deltaX / distance;
      double unitY = deltaY / distance;
      // The factor g follows an inverse-square law. With q = 1 and the test charge 0.5 away, g = 1
      // / 0.25 = 4.
      double g = q / (distanceSquared);
      if(distanceSquared == 0) {
        g = 0.0;
      } else {
        g = q / (distanceSquared);
      }
      E_[0][i] = g * unitX;
      E_[1][i] = g * unitY;
    } /* end of for (int i ...) */
    return E_;
    }
  /**
   * collectData stays false while the row is rebuilt and becomes true once magRow holds x, y and
   * the net field magnitude.
   */
  public void recordData() {
    collectData = false;
    double[][] E_ = getE(xTestCharge, yTestCharge);
    magRow[0] = xTestCharge;
    magRow[1] = yTestCharge;
    double Ex = 0.0;
    double Ey = 0.0;
    double EX = 0.0;
    double EY = 0.0;
    double E = 0.0;
    for(int i = 0; i < counter; i++) {
      Ex = E_[0][i];
      Ey = E_[1][i];
      EX = EX + Ex;
      EY = EY + Ey;
    } /* end of for (int i ...) */
    E = Math.sqrt(EX * EX + EY * EY);
    magRow[2] = E;
    // xytrail records where the test charge was, and Etrail plots the field magnitude against x.
    _view.xytrail.addPoint(xTestCharge , yTestCharge);
    _view.Etrail.addPoint(xTestCharge , E);
    collectData = true;
    }
  /**
   * Charges are capped at maxCharge, the array length. New positions are uniform in [-1, 1)
   * whatever size is.
   */
  public void addCharge() {
    // Once counter reaches maxCharge the slot arrays are full, so the user gets an alert and
    // nothing changes.
    if(counter >= maxCharge) {
      _view.alert("addChargeButton", "Too many charges", "Model is limited to 10 charges.");
    } else {
      xPosition[counter] = -1.0 + 2.0 * Math.random();
      yPosition[counter] = -1.0 + 2.0 * Math.random();
      // Each charge's color index equals its slot number, starting at 0 for the first charge.
      color[counter] = counter;
      counter++;
    }
    }
  public double _method_for_fieldPlottingPanel_minimumX () {
    return -size;
  }
  public double _method_for_fieldPlottingPanel_minimumY () {
    return -size;
  }
  public int _method_for_chargeSet_numberOfElements () {
    // One more element than there are placed charges, up to maxCharge; the extra one reads the next,
    // unplaced slot.
    return Math.min(counter + 1, maxCharge);
  }
  public void _method_for_resetButton_action () {
    _reset();
  }
  /**
   * Clamps a negative charge entry to zero, so -2 becomes 0. This keeps q, which getE uses for
   * every charge, from going negative.
   */
  public void _method_for_chargeField_action () {
    q = Math.max(q, 0.0);
  }
  public void _method_for_addChargeButton_action () {
    addCharge();
  }
  public String[] _method_for_dataTable_columnNames () {
    return new String[] {"#", "x", "y", "E" };
  }
  /**
   * Runs when the record button is clicked in its off state.
   */
  public void _method_for_recordDataButton_actionOff () {
    recordData();
  }
  /**
   * Opens the data tool on both trails: the path, and E against x.
   */
  public void _method_for_dataToolButton_action () {
    _tools.showDataTool (_view.xytrail, _view.Etrail);
  }
  public void _method_for_clearButton_action () {
    _view.clearData();
  }

}
