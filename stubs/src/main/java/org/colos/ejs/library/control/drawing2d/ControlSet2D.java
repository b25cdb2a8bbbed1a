// Stand-in for the library's common part of the 2D set elements: one element per array entry.
package org.colos.ejs.library.control.drawing2d;

import java.lang.reflect.Array;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

abstract class ControlSet2D extends ControlElement {
  private final Set set = new Set();

  @Override
  public Object getObject() { return set; }

  /** A new element of the set. */
  abstract Element newElement();

  /** Sets element i's own properties. */
  abstract void apply(Element element, int i);

  @Override
  protected void changed(String property) { update(); }

  @Override
  protected void update() {
    int n = (int) number("numberOfElements", 1);
    set.setNumberOfElements(n, i -> {
      Element element = newElement();
      element.setDragListener(() -> dragged(i));
      return element;
    });
    for (int i = 0; i < n; i++) {
      Element element = set.getElement(i);
      element.setX(toNumber(entry("x", i), 0));
      element.setY(toNumber(entry("y", i), 0));
      apply(element, i);
    }
  }

  /** Element i's value of a property: entry i of an array (null past its end), or the one value for all. */
  Object entry(String property, int i) {
    Object value = value(property);
    if (value == null || !value.getClass().isArray()) return value;
    return i < Array.getLength(value) ? Array.get(value, i) : null;
  }

  static double toNumber(Object value, double orElse) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.parseDouble(value.toString().trim());
    } catch (RuntimeException ex) {
      return orElse;
    }
  }

  /** Element i was dragged: stores copies of the position arrays with entry i changed. */
  private void dragged(int i) {
    Element element = set.getElement(i);
    write("x", replaced(value("x"), i, element.getX()));
    write("y", replaced(value("y"), i, element.getY()));
    act(has("dragAction") ? "dragAction" : null);
  }

  private static Object replaced(Object value, int i, double v) {
    if (!(value instanceof double[])) return v;
    double[] copy = ((double[]) value).clone();
    if (i < copy.length) copy[i] = v;
    return copy;
  }
}
