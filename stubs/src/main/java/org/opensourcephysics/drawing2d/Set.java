// Stand-in for the library's 2D Set: a group of like elements, one per index.
package org.opensourcephysics.drawing2d;

import java.util.function.IntFunction;

public class Set extends Group {
  /** Keeps n elements: drops the last ones, or makes the missing ones (element i from make.apply(i)). */
  public void setNumberOfElements(int n, IntFunction<Element> make) {
    while (elements.size() > Math.max(n, 0)) elements.remove(elements.size() - 1);
    for (int i = elements.size(); i < n; i++) addElement(make.apply(i));
  }

  public Element getElement(int i) { return elements.get(i); }
}
