// Stand-in for the library's common base of view elements: properties, bindings and user changes.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  /** Properties whose value is always text, even when it equals a variable's name. */
  private static final Set<String> TEXT = Set.of("title", "titleX", "titleY", "xLabel", "yLabel", "text",
      "textOn", "textOff", "tooltip", "format", "columnFormat", "image", "imageOn", "imageOff", "imageFile",
      "font", "independent", "layout", "position", "parent");
  /** Colours of int indices: red, green, blue, yellow, cyan, magenta, then more for up to 10. */
  private static final Color[] PALETTE = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
      Color.MAGENTA, Color.ORANGE, Color.PINK, new Color(128, 0, 255), new Color(128, 64, 0)};

  protected EjsControl control;
  protected String name;
  protected ControlElement parentElement;
  private final Map<String, String> properties = new HashMap<>();

  /** Sets a property: a constant, a bound variable's name, a %...% expression or an action. */
  public ControlElement setProperty(String property, String value) {
    if (value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      value = value.substring(1, value.length() - 1);
    }
    properties.put(property, value);
    if ("parent".equals(property)) {
      parentElement = control.getElement(value);
      parentElement.addChild(this);
    } else if ("position".equals(property) && parentElement != null) {
      parentElement.addChild(this);
    } else {
      changed(property);
    }
    return this;
  }

  /** The Swing or drawing object this element shows. */
  public abstract Object getObject();

  /** Called once the element has its control and name. */
  protected void created() { }

  /** Applies a property just set. */
  protected void changed(String property) { }

  /** Re-reads the bound variables and expressions, and repaints. */
  protected void update() { }

  /** Empties recorded data (trails, tables). */
  protected void clearData() { }

  /** Whether this is the window that the view was asked to embed in a caller's frame. */
  protected boolean isEmbedded() {
    return name.equals(control.replaceName) && control.replaceFrame != null;
  }

  /** Whether this waits for the first reset before it shows (waitForReset). */
  protected boolean waitsForReset() {
    return bool("waitForReset", false) && !control.wasReset;
  }

  /** Places a child element (containers and drawing panels). */
  protected void addChild(ControlElement child) { }

  // --- reading property values ---

  protected boolean has(String property) { return properties.get(property) != null; }

  /** The property as it was set. */
  public String raw(String property) { return properties.get(property); }

  /** The variable a property is bound to, or null. */
  protected String variableOf(String property) {
    String value = properties.get(property);
    if (value == null || TEXT.contains(property) || !control.isVariable(value)) return null;
    return value;
  }

  /** The current value: a bound variable's value, an expression's result or the constant text. */
  protected Object value(String property) {
    String value = properties.get(property);
    if (value == null) return null;
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      return control.evaluate(value.substring(1, value.length() - 1));
    }
    if (variableOf(property) != null) return control.getValue(value).getObject();
    return value;
  }

  protected String text(String property) {
    Object value = value(property);
    return value == null ? null : value.toString();
  }

  protected double number(String property, double orElse) {
    Object value = value(property);
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.parseDouble(value.toString().trim());
    } catch (RuntimeException ex) {
      return orElse;
    }
  }

  protected boolean bool(String property, boolean orElse) {
    Object value = value(property);
    if (value instanceof Boolean) return (Boolean) value;
    return value == null ? orElse : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** A colour: a name in any case, "r,g,b[,a]", "none" (null), or an int index into the palette. */
  protected static Color color(Object value, Color orElse) {
    if (value == null) return orElse;
    if (value instanceof Number) return PALETTE[Math.floorMod(((Number) value).intValue(), PALETTE.length)];
    String text = value.toString().trim();
    if ("none".equalsIgnoreCase(text)) return null;
    String[] parts = text.split(",");
    try {
      if (parts.length >= 3) {
        return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
            Integer.parseInt(parts[2].trim()), parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 255);
      }
      return PALETTE[Math.floorMod(Integer.parseInt(text), PALETTE.length)];
    } catch (NumberFormatException ex) {
      // a colour name
    }
    for (java.lang.reflect.Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException ex) {
          return orElse;
        }
      }
    }
    return orElse;
  }

  // --- changes made by the user ---

  /** Stores a value the user gave in the variable bound to the property, then runs its listeners. */
  protected void write(String property, Object value) {
    String variable = variableOf(property);
    if (variable == null) return;
    control.setValue(variable, value);
    control.variableChanged(variable);
  }

  /** Runs the element's action of that name (if set), then its second action. */
  protected void act(String actionProperty) {
    if (actionProperty != null) control.invokeAction(raw(actionProperty));
    control.invokeAction(raw("_ejs_SecondAction_"));
  }
}
