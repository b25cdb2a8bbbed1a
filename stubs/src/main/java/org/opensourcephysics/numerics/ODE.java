// Stand-in for the library's ODE interface: only what this project calls.
package org.opensourcephysics.numerics;

/** A system of first-order equations whose state array holds the time in its last slot. */
public interface ODE {
  /** The ODE's own state array; the solvers read it and write the new state back into it. */
  double[] getState();

  /** Writes the rates of the given state into rate. */
  void getRate(double[] state, double[] rate);
}
