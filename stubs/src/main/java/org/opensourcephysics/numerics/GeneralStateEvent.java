// Stand-in for the library's GeneralStateEvent interface: only what this project calls.
package org.opensourcephysics.numerics;

/** A state event: it happens where evaluate(state) crosses zero. */
public interface GeneralStateEvent {
  /** The kind of event; this project uses 2 (a state event). */
  int getTypeOfEvent();

  /** The root-finding method; the stand-in always uses bisection. */
  int getRootFindingMethod();

  /** At most this many iterations to locate the event. */
  int getMaxIterations();

  /** The event is located to this tolerance (in time). */
  double getTolerance();

  /** The function whose zero crossing is the event. */
  double evaluate(double[] state);

  /** Runs at the event, with the ODE's state array holding the event-time state. True ends the step there. */
  boolean action();
}
