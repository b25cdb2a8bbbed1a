// Stand-in for the library's holder of a view variable's value.
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
