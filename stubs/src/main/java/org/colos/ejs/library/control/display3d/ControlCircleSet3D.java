// Stand-in for the library's ControlCircleSet3D: a group of numberOfElements circles; each property is a constant or an array per circle.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display3d.core.ElementCircle;
import org.opensourcephysics.display3d.core.Group;

public class ControlCircleSet3D extends ControlElement3D {
  private final Group set = new Group();
  private final List<ElementCircle> circles = new ArrayList<>();

  public ControlCircleSet3D() { super("numberOfElements"); }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply(String property) { refresh(); }

  @Override
  protected void update() { refresh(); }

  /** Sets the number of circles, then each circle's position, sizes and colours (a shorter array leaves defaults). */
  private void refresh() {
    int count = has("numberOfElements") ? (int) number("numberOfElements", 0) : 1;
    if (count != circles.size()) {
      while (circles.size() < count) circles.add(new ElementCircle());
      while (circles.size() > count) circles.remove(circles.size() - 1);
      set.removeAllElements();
      for (ElementCircle circle : circles) set.addElement(circle);
    }
    set.visible = bool("visible", true);
    for (int i = 0; i < count; i++) {
      ElementCircle circle = circles.get(i);
      circle.x = at("x", i, 0);
      circle.y = at("y", i, 0);
      circle.z = at("z", i, 0);
      circle.sizeX = at("sizeX", i, 1);
      circle.sizeY = at("sizeY", i, 1);
      circle.sizeZ = at("sizeZ", i, 1);
      circle.lineWidth = (float) at("lineWidth", i, 1);
      circle.lineColor = colorAt("lineColor", i, Color.BLACK);
      circle.fillColor = colorAt("fillColor", i, Color.BLUE);
    }
  }

  /** Element i of an array property, or the property's single value. */
  private double at(String property, int i, double orElse) {
    Object value = value(property);
    if (value instanceof double[]) return i < ((double[]) value).length ? ((double[]) value)[i] : orElse;
    if (value instanceof int[]) return i < ((int[]) value).length ? ((int[]) value)[i] : orElse;
    return value == null ? orElse : number(property, orElse);
  }

  /** A colour per circle (an int[] of palette indices) or one colour for all. */
  private Color colorAt(String property, int i, Color orElse) {
    Object value = value(property);
    if (value instanceof int[]) return i < ((int[]) value).length ? color(((int[]) value)[i], orElse) : orElse;
    return color(value, orElse);
  }
}
