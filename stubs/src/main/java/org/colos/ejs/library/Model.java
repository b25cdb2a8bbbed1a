// Stand-in for the library's Model class: only what this project calls.
package org.colos.ejs.library;

import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public abstract class Model {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  protected final ToolForData _tools = new ToolForDataFull();

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract int _getPreferredStepsPerDisplay();

  public abstract void _resetModel();

  public abstract void _initializeSolvers();

  public abstract void _initializeModel();

  public abstract void _resetSolvers();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  /** One step by hand: the run is paused first. */
  public void _step() {
    _getSimulation().pause();
    _getSimulation().step();
  }

  public boolean _isPlaying() { return _getSimulation().isPlaying(); }

  public boolean _isPaused() { return _getSimulation().isPaused(); }

  /** Stops the run and frees the model's memory; closing the main window or the applet calls it. */
  public void _onExit() {
    _getSimulation().pause();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public String _format(double value, String pattern) {
    return ((org.colos.ejs.library.control.EjsControl) _getView()).format(value, pattern);
  }
}
