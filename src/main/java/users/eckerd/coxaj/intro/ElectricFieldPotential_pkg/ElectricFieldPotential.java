/*
 * Backs an interactive demonstration of the potential and force around either a charged sphere or
 * a charged line, selected by the sphere flag. Pressing or dragging on the contour panel calls
 * computeMessage, which stores the potential at the mouse position in msgStr. Pressing or dragging
 * the test charge in either 3D panel calls computeForce, which stores the force magnitude at (xq,
 * yq, zq) in forceStr. Both methods format through _view, so they need the view to exist. The
 * simulation constructor assigns it before its first reset. Most remaining methods derive panel
 * extents, element sizes and arrow components from size and the charge position.
 */
package users.eckerd.coxaj.intro.ElectricFieldPotential_pkg;

import java.awt.Frame;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class ElectricFieldPotential extends Model {
    
  public ElectricFieldPotentialSimulation _simulation = null;
  public ElectricFieldPotentialView _view = null;
  public ElectricFieldPotential _model = this;
  public static String _getEjsModel () { return "users/eckerd/coxaj/intro/ElectricFieldPotential.xml"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(339,412); };
  /**
   * The path list repeats two HTML pages; the set keeps a single entry for each.
   */
  public static java.util.Set<String> _getEjsResources() { 
    java.util.Set set = new java.util.HashSet<String>(); 
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotential.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotentialLab.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/contour.jpg");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/cylinder.jpg");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/ejsPage.css");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotential.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/ElectricFieldPotentialLab.html");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/geometries.jpg");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/Lab_Gauss_Law_Potential.pdf");
    set.add("users/eckerd/coxaj/intro/ElectricFieldPotential/sphere.jpg");
    return set; 
  	} 

  /**
   * Must run before any instance is built, because it installs the look and feel, the resource
   * search path and the library path that construction relies on.
   */
  public static void _common_initialization (String [] _theArgs) {
    String _lookAndFeel = null; // By default load the current Look&Feel
    boolean _decorateFrames = true; // This is the default
    if (_theArgs != null) {
      for (int p=0; p<_theArgs.length; p++) {
        // The flag consumes the next argument as its value and skips it. As the last argument it is
        // ignored.
        if (_theArgs[p].equals("-_lookAndFeel") && p+1<_theArgs.length) _lookAndFeel = _theArgs[++p];
        else if (_theArgs[p].equals("-_decorateWindows")) _decorateFrames = true;
        else if (_theArgs[p].equals("-_doNotDecorateWindows")) _decorateFrames = false;
      }
    }
    // The decorate flag only takes effect together with a look and feel; without -_lookAndFeel
    // nothing is applied.
    if (_lookAndFeel != null)  org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateFrames,_lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");

    // Both branches set the same library path; isEjsModel only records whether the osp_ejs
    // property was present, or false if reading it threw.
    boolean isEjsModel = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        isEjsModel = true;
        Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
      }
    } catch (Exception _theException) { isEjsModel = false; }
    // With no screen property, Integer.parseInt(null) throws NumberFormatException, which is
    // swallowed, so the default screen stays unchanged; a non-numeric value behaves the same way.
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _theException) { }
    // Some global defaults go here
    if (!isEjsModel) {
      Simulation.setPathToLibrary("C:/EJS_4.2/bin/config/");
    }
  }
    
  public static void main(String[] _theArgs) {
    _common_initialization(_theArgs);
    new ElectricFieldPotential(_theArgs);
  }

  /** Creates the model and returns the component of its main window */
  public static JComponent getModelPane (String[] _theArgs, JFrame appFrame) {
    _common_initialization(_theArgs);
    // Autoplay is requested and the window name matches the key used to fetch the returned
    // component.
    ElectricFieldPotential _instance = new ElectricFieldPotential("Potential_Contour",appFrame,null,null,_theArgs,true);
    return (JComponent) _instance._getView().getComponent("Potential_Contour");
  }

  /**
   * The no-argument form passes no arguments and disables autoplay; the String[] form enables it.
   */
  public ElectricFieldPotential() { this(null,null,null,null,null,false); }
  public ElectricFieldPotential(String[] _theArgs) {
    this(null,null,null,null,_theArgs,true);
  }
  /** The universal constructor 
    * @param _windowName String
    * @param _theFrame Frame
    * @param _theURL URL
    * @param _theApplet LauncherApplet
    * @param _theArgs String[] Only used when executed as true application
    * @param _autoplayFirst boolean
    */
  public ElectricFieldPotential (String _windowName, Frame _theFrame, URL _theURL,
                              LauncherApplet _theApplet, String[] _theArgs, boolean _autoplayFirst) {
    __theArguments  = _theArgs;
    __theApplet = _theApplet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance(); // Set decimal dot if decimal comma...
    if (_nf instanceof java.text.DecimalFormat)
      ((java.text.DecimalFormat)_nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new ElectricFieldPotentialSimulation(this,_windowName,_theFrame,_theURL,_autoplayFirst);
    _view = (ElectricFieldPotentialView) _simulation.getView();
    _simulation.processArguments(_theArgs);
  }
  @Override
  public View _getView() { return _view; } 
  @Override
  public Simulation _getSimulation() { return _simulation; }
  @Override
  public int _getPreferredStepsPerDisplay () { return 1; }
  @Override
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    msgStr = null;
    forceStr = null;
    zPlane = 0;
    sphere = true;
    size = 10;
    xq = 4;
    yq = 0;
    zq = 4;
  }
  @Override
  public void _initializeSolvers () {
  }
  @Override
  public void _initializeModel () {
    // The Init Page can be switched off with _setPageEnabled("Init Page", false), which skips the
    // initial force computation.
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }
  @Override
  public void _resetSolvers () {
    _external.resetIC();
  }
  @Override
  public void _stepModel () {
  }
  @Override
  public void _updateModel () {
  }
  @Override
  public void _freeMemory () {
    System.gc();
  }
  public String _externalInitCommand(String nameIC) {
    return null;
  }
  public void _externalSetValues(boolean inBatch, ExternalApp _externalApp) {
  }
  public void _externalGetValues(boolean inBatch, ExternalApp _externalApp) {
  }
  
  /**
   * Field initializers run before the constructor body, so this handler already exists when the
   * simulation is created inside the constructor.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
    public String msgStr = null;
    public String forceStr = null;
    public double zPlane = 0;
    public boolean sphere = true;
    public double size = 10;
    public double xq = 4;
    public double yq = 0;
    public double zq = 4;
    private boolean _isEnabled_initialization1 = true;
  static {
    ToolForData.setTool(new ToolForDataFull());
  }
  /**
   * Only "Init Page" is recognized; any other name, including null, just prints a warning.
   */
  public void _setPageEnabled (String _thePageName, boolean enabled) { boolean found = false;
    if ("Init Page".equals(_thePageName)) {found=true; _isEnabled_initialization1=enabled;}
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+_thePageName);
  } 
  public void _initialization1 () {
    computeForce();
  }
  /**
   * In sphere mode r includes zPlane, so it is the distance from the centre to the mouse point on
   * the current slice. In line mode r ignores z, so it is the distance from the axis. Inside r < 1
   * the value is fixed at 12, and beyond r = 10 it is 0. Both formulas reach 0 at r = 10 and about
   * 11.97 at r = 1. Example, sphere with r = 5: 13.3*(0.2 - 0.1) = 1.33. Line with r = 1:
   * -5.2*ln(0.1) ≈ 11.97.
   */
  public void computeMessage() {
    double mouseX = 0;
    double mouseY = 0;
    mouseX = _view.drawingPanel.getMouseX();
    mouseY = _view.drawingPanel.getMouseY();
    double r = 0;
    if (sphere) r = java.lang.Math.sqrt(mouseX*mouseX +mouseY*mouseY +zPlane*zPlane);
    else r = java.lang.Math.sqrt(mouseX*mouseX +mouseY*mouseY);
    double potential = 0;
    if (r<1) potential = 12;
    else if (r>10) potential = 0;
    else {
      if (sphere) //point
        potential = 13.3*(1/r -0.1);
      else //line  
        potential = -2600/500.0*java.lang.Math.log(r/10);
    }
    msgStr = "V(x,y)="+_view.format(potential,"0.00");
  }
  /**
   * The force falls as 1/r² for the sphere and as 1/r for the line. It is zero inside r < 1 and
   * beyond r = 10. With the defaults in sphere mode, r² = 16 + 0 + 16 = 32, so 1330/32 ≈ 41.6 is
   * shown as "F=42". In line mode r = 4, giving 520/4 = 130. The pattern "0" rounds to a whole
   * number.
   */
  public void computeForce() {
    double mouseX = 0;
    double mouseY = 0;
    double r = 0;
    if (sphere) r = java.lang.Math.sqrt(xq*xq +yq*yq +zq*zq);
    else r = java.lang.Math.sqrt(xq*xq +yq*yq);
    double force = 0;
    if (r<1) force = 0;
    else if (r>10) force = 0;
    else {
      if (sphere) //point
        force = 1330 /(r*r);
      else //line  
        force = 520 /r;
    }
    forceStr = "F="+_view.format(force,"0");
  }
  /**
   * With size 10 the slider spans -8 to 8. Keeping |zPlane| ≤ 0.8*size keeps the square roots in
   * the planePotentialSphere sizes real.
   */
  public double _method_for_slider_minimum() {
    return -0.80*size;
  }
  public double _method_for_slider_maximum() {
    return 0.80*size;
  }
  public double _method_for_drawingPanel_minimumX() {
    return -size;
  }
  public double _method_for_drawingPanel_minimumY() {
    return -size;
  }
  /**
   * Press and drag both recompute, so msgStr follows the mouse while the button is held.
   */
  public void _method_for_drawingPanel_pressaction() {
computeMessage();  
  }
  public void _method_for_drawingPanel_dragaction() {
computeMessage();  
  }
  public void _method_for_drawingPanel_action() {
    msgStr = null;
  }
  public boolean _method_for_cylinderContour_visible() {
    return !sphere;
  }
  /**
   * The on actions set the mode and recompute the force. The off actions only flip the flag, so
   * the force is recomputed by the on action of the other button.
   */
  public void _method_for_Point_Charge_actionon() {
    sphere = true;
computeForce();  
  }
  public void _method_for_Point_Charge_actionoff() {
    sphere = false;
  }
  public boolean _method_for_Line_Charge_variable() {
    return !sphere;
  }
  public void _method_for_Line_Charge_actionon() {
    sphere = false;
computeForce();   
  }
  public void _method_for_Line_Charge_actionoff() {
    sphere = true;
  }
  public void _method_for_resetButton_action() {
_reset();
  }
  public boolean _method_for_LinearCharge_visible() {
    return !sphere;
  }
  public double _method_for_drawingPanelCylinder_minimumX() {
    return -size;
  }
  public double _method_for_drawingPanelCylinder_minimumY() {
    return -size;
  }
  public double _method_for_drawingPanelCylinder_minimumZ() {
    return -size;
  }
  public double _method_for_planePotentialCylinder_sizeX() {
    return 2*size;
  }
  public double _method_for_planePotentialCylinder_sizeY() {
    return 2*size;
  }
  public double _method_for_EFieldVectorCylinder_minimumX() {
    return -size;
  }
  public double _method_for_EFieldVectorCylinder_minimumY() {
    return -size;
  }
  public double _method_for_cylinder_sizeX() {
    // With size 10 this gives a diameter of 2, i.e. radius 1, matching the r < 1 interior where
    // computeMessage holds the potential at 12. The length of 4*size runs the line well past the
    // panel.
    return 2*size /10;
  }
  public double _method_for_cylinder_sizeY() {
    return 2*size /10;
  }
  public double _method_for_cylinder_sizeZ() {
    return 4*size;
  }
  public boolean _method_for_TestCharge_visible() {
    return !sphere;
  }
  public void _method_for_particle3D_pressAction() {
computeForce();  
  }
  public void _method_for_particle3D_dragAction() {
computeForce();  
  }
  public double _method_for_arrow3D_sizeX() {
    // The arrow follows the 1/ρ field of a line: 8*(xq, yq)/ρ². At (4, 0) the x component is
    // 8*4/16 = 2. On the axis (xq = yq = 0) the double division gives NaN.
    return 8*xq /(xq*xq +yq*yq);
  }
  public double _method_for_arrow3D_sizeY() {
    return 8*yq /(xq*xq +yq*yq);
  }
  public double _method_for_outerCylinder_sizeX() {
    return 2*size;
  }
  public double _method_for_outerCylinder_sizeY() {
    return 2*size;
  }
  public double _method_for_outerCylinder_sizeZ() {
    return 4*size;
  }
  public double _method_for_drawingPanelSphere_minimumX() {
    return -size;
  }
  public double _method_for_drawingPanelSphere_minimumY() {
    return -size;
  }
  public double _method_for_drawingPanelSphere_minimumZ() {
    return -size;
  }
  public double _method_for_planePotentialSphere_sizeX() {
    // This is the chord of a sphere of radius size cut at height zPlane. Example: size 10 and
    // zPlane 6 give 2*√64 = 16.
    return 2*java.lang.Math.sqrt(size*size-zPlane*zPlane);
  }
  public double _method_for_planePotentialSphere_sizeY() {
    return 2*java.lang.Math.sqrt(size*size-zPlane*zPlane);
  }
  public double _method_for_EFieldVectorSphere_minimumX() {
    return -size;
  }
  public double _method_for_EFieldVectorSphere_minimumY() {
    return -size;
  }
  public double _method_for_EFieldVectorSphere_minimumZ() {
    return -size;
  }
  public double _method_for_sphere_radius() {
    // With size 10 the radius is 1, the same radius where the potential switches to its inside
    // value.
    return size /10;
  }
  public void _method_for_particle3D2_pressAction() {
computeForce();  
  }
  public void _method_for_particle3D2_dragAction() {
computeForce();  
  }
  public double _method_for_arrow3D2_sizeX() {
    // The arrow follows the 1/r² field: 8*r⃗/r³. At (4, 0, 4), r³ = 32^1.5 ≈ 181, so the x and z
    // components are about 0.177.
    return 8*xq /java.lang.Math.pow(xq*xq +yq*yq +zq*zq, 1.5);
  }
  public double _method_for_arrow3D2_sizeY() {
    return 8*yq /java.lang.Math.pow(xq*xq +yq*yq +zq*zq, 1.5);
  }
  public double _method_for_arrow3D2_sizeZ() {
    return 8*zq /java.lang.Math.pow(xq*xq +yq*yq +zq*zq, 1.5);
  }
}
