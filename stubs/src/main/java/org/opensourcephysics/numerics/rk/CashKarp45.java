// Stand-in for the library's CashKarp45 solver: only what this project calls.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Names the adaptive Runge-Kutta 4(5) solver the project picks. The integration itself is done by
 * ODEInterpolatorEventSolver (an embedded 4(5) pair from commons-math).
 */
public class CashKarp45 implements ODESolverInterpolator {
  private final ODE ode;

  public CashKarp45(ODE ode) {
    this.ode = ode;
  }

  @Override
  public ODE getODE() {
    return ode;
  }
}
