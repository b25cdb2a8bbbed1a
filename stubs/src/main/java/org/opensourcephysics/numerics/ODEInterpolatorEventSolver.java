// Stand-in for the library's ODEInterpolatorEventSolver: only what this project calls.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.analysis.solvers.BisectionSolver;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

/**
 * Advances an ODE's own state array (time in the last slot) by a fixed step, with adaptive
 * embedded Runge-Kutta 4(5) internal steps (commons-math Dormand-Prince) and state events located
 * by bisection. The state array is integrated as a whole, the time slot included (its rate is 1).
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private final List<ZenoEffectListener> zenoListeners = new ArrayList<>();
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private int maxInternalSteps = 10000;
  private double absTol = 1.0e-6;
  private double relTol = 1.0e-6;
  private String errorMessage = "";
  private GeneralStateEvent lastEvent = null; // the last event that fired, and its time (Zeno check)
  private double lastEventTime = Double.NaN;

  /** The solver may be null (the project's reflection failed); step() then fails. */
  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  /** Sets the step size and forgets the events and Zeno listeners added before. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    this.internalStepSize = stepSize;
    events.clear();
    zenoListeners.clear();
    reinitialize();
  }

  /** Accepted and ignored: the stand-in only reports states at the ends of steps and at events. */
  public void setBestInterpolation(boolean best) {
  }

  public void setMaximumInternalSteps(int max) {
    maxInternalSteps = Math.max(1, max);
  }

  public void addEvent(GeneralStateEvent event) {
    events.add(event);
  }

  public void addZenoEffectListener(ZenoEffectListener listener) {
    zenoListeners.add(listener);
  }

  /** The project always passes false: the first internal step is the internal step size. */
  public void setEstimateFirstStep(boolean estimate) { }

  /** The project always passes false: a failed step returns NaN. */
  public void setEnableExceptions(boolean enable) { }

  public void setTolerances(double absTol, double relTol) {
    this.absTol = absTol;
    this.relTol = relTol;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double internalStepSize) {
    this.internalStepSize = internalStepSize;
  }

  /** Restarts from the current contents of the ODE's state array, forgetting the last event. */
  public void reinitialize() {
    lastEvent = null;
    lastEventTime = Double.NaN;
    errorMessage = "";
  }

  /** Why the last step failed ("" when it did not). */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * Advances the ODE's state array by the step size, or to the first event whose action returns
   * true. Returns the time advanced, or NaN on failure (the state array is then left as it was).
   */
  public double step() {
    final ODE ode = solver == null ? null : solver.getODE();
    if (ode == null) return fail("No ODE solver to step with", null, null);
    final double[] state = ode.getState();
    final double[] saved = state.clone();
    final int n = state.length;
    final double[] scratch = new double[n];
    final double t0 = state[n - 1];
    final double tEnd = t0 + stepSize;
    double t = t0;
    errorMessage = "";
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return n; }
      public void computeDerivatives(double t, double[] y, double[] yDot) {
        ode.getRate(y, yDot);
        for (double v : yDot) if (Double.isNaN(v)) throw new IllegalStateException("The rate is NaN at t=" + t);
      }
    };
    final GeneralStateEvent[] fired = new GeneralStateEvent[1];
    try {
      for (int round = 0; round < maxInternalSteps; round++) {
        if (Math.abs(tEnd - t) <= 1.0e-12 * Math.max(Math.abs(t), Math.abs(tEnd))) return stepSize;
        DormandPrince54Integrator integrator = new DormandPrince54Integrator(0.0, Math.abs(stepSize), absTol, relTol);
        integrator.setInitialStepSize(Math.min(Math.abs(internalStepSize), Math.abs(stepSize)));
        integrator.setMaxEvaluations(7 * maxInternalSteps);
        for (GeneralStateEvent ev : events) {
          integrator.addEventHandler(new Handler(ev, ode, scratch, fired), Math.abs(stepSize), ev.getTolerance(),
              ev.getMaxIterations(), new BisectionSolver(ev.getTolerance()));
        }
        fired[0] = null;
        double[] y = state.clone();
        t = integrator.integrate(equations, t, y, tEnd, y);
        for (double v : y) if (Double.isNaN(v)) return fail("The state became NaN at t=" + t, state, saved);
        System.arraycopy(y, 0, state, 0, n);
        ode.getRate(state, scratch); // leaves any side effects of getRate matching the new state
        GeneralStateEvent ev = fired[0];
        if (ev == null) return stepSize;
        boolean zeno = ev == lastEvent && Math.abs(t - lastEventTime) <= ev.getTolerance();
        lastEvent = ev;
        lastEventTime = t;
        if (zeno) {
          boolean end = false;
          for (ZenoEffectListener listener : zenoListeners) end |= listener.zenoEffectAction(ev, state);
          if (end) return t - t0;
        }
        if (ev.action()) return t - t0;
        t = state[n - 1]; // go on from what the action left in the state array
      }
      return fail("Too many events in one step (more than " + maxInternalSteps + ")", state, saved);
    } catch (MaxCountExceededException exc) {
      return fail("Too many internal steps (more than " + maxInternalSteps + ") near t=" + t, state, saved);
    } catch (RuntimeException exc) {
      return fail("The ODE solver failed near t=" + t + ": " + exc.getMessage(), state, saved);
    }
  }

  private double fail(String message, double[] state, double[] saved) {
    if (state != null) System.arraycopy(saved, 0, state, 0, state.length);
    errorMessage = message;
    return Double.NaN;
  }

  /** Hands one state event to commons-math: g is evaluate(y), after getRate(y) so its side effects match y. */
  private static class Handler implements EventHandler {
    private final GeneralStateEvent event;
    private final ODE ode;
    private final double[] scratch;
    private final GeneralStateEvent[] fired;

    Handler(GeneralStateEvent event, ODE ode, double[] scratch, GeneralStateEvent[] fired) {
      this.event = event;
      this.ode = ode;
      this.scratch = scratch;
      this.fired = fired;
    }

    public void init(double t0, double[] y0, double t) {
    }

    public double g(double t, double[] y) {
      ode.getRate(y, scratch);
      return event.evaluate(y);
    }

    public Action eventOccurred(double t, double[] y, boolean increasing) {
      fired[0] = event;
      return Action.STOP;
    }

    public void resetState(double t, double[] y) {
    }
  }
}
