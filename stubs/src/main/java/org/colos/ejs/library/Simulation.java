// Stand-in for the library's Simulation class: only what this project calls.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * While playing, a Swing timer calls step every 50 ms, or 1000/fps after setFPS; step runs the
 * model stepsPerDisplay times, then updates the model and the view.
 */
public abstract class Simulation {
  protected TranslatorUtil translatorUtil;
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> step());

  public static void setPathToLibrary(String path) { }

  /** The texts of the runtime's own messages. */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The ODE solver failed. Yes: go on and ignore further errors. No: go on. Cancel: pause.";
    return key;
  }

  protected void setUnderEjs(boolean underEjs) { }

  protected void setCodebase(URL codebase) { }

  protected void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  protected void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) {
    if (autoplay) play();
  }

  public void processArguments(String[] args) { }

  public void addDescriptionPage(String title, String path, int width, int height) { }

  public void initEmersion() { }

  public String translateString(String key, String defaultValue) { return defaultValue; }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  protected void setViewLocale() { }

  /** Pauses, resets the variables, the solvers and the view, then initialises and shows the model. */
  public void reset() {
    pause();
    model._resetModel();
    model._initializeSolvers();
    view.reset();
    initialize();
  }

  /** Runs the initialisation without resetting the variables. */
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    ((EjsControl) view).update();
  }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    ((EjsControl) view).update();
  }

  public void play() {
    timer.start();
    ((EjsControl) view).update();
  }

  public void pause() {
    // Pausing a run already paused returns early, so the view is not updated.
    if (!timer.isRunning()) return;
    timer.stop();
    ((EjsControl) view).update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }
}
