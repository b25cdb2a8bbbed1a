// Stand-in for the library's ZenoEffectListener interface: only what this project calls.
package org.opensourcephysics.numerics;

/** Told when an event fires again with no time advanced since it last fired. */
public interface ZenoEffectListener {
  /** Returning true ends the step there without running the event's action again. */
  boolean zenoEffectAction(GeneralStateEvent ev, double[] state);
}
