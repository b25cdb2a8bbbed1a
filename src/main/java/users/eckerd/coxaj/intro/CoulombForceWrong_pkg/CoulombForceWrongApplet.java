/*
 * Launches the CoulombForceWrong model as an applet. The static block turns off five
 * OpenSourcePhysics tool loaders before any instance exists. init registers two resource search
 * paths, builds the model and starts the simulation. The reset, initialize and stop hooks each
 * pass through to that model.
 */
package users.eckerd.coxaj.intro.CoulombForceWrong_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the main class of a Launcher for the Ejs model of the users/eckerd/coxaj/intro/CoulombForceWrong model
 */

public class CoulombForceWrongApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }
  
  @Override
  public void init() {
  	super.init();
  	boolean inBrowser = true;		// Are we running in the browser?
  	ResourceLoader.addSearchPath(getCodeBase()+"users/eckerd/coxaj/intro/");
  	ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");
  	// A Frame parent means a launcher window hosts the applet, so the model is built with the
  	// mainFrame name and that parent; otherwise it gets no window name or frame.
  	if (getParentFrame()!=null && getParentFrame() instanceof Frame) inBrowser = false;
  	if (!inBrowser) {
        _model = new CoulombForceWrong("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
	    _simulation = _model._getSimulation();
	    _view = _model._getView(); 
  	}
  	else {
        _model = new CoulombForceWrong(null,null,getCodeBase(),this,null,true); 
	    _simulation = _model._getSimulation();
	    _view = _model._getView();
	}
  	_simulation.initEmersion();		// Initializes the simulation
  }
  
  @Override
  public void _reset() {
  	((CoulombForceWrong) _model)._reset();
  }

  @Override
  public void _initialize() {
  	((CoulombForceWrong) _model)._initialize();
  }

  @Override
  public void stop() {
  	((CoulombForceWrong) _model)._onExit();
  }

}
