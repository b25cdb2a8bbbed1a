// Stand-in for the library's ODESolverInterpolator interface: only what this project calls.
package org.opensourcephysics.numerics;

/** A solver bound to one ODE; ODEInterpolatorEventSolver integrates that ODE. */
public interface ODESolverInterpolator {
  /** The ODE this solver was built for. */
  ODE getODE();
}
