// Stand-in for the library's EjsControl: the view's variables, elements, bindings and actions.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private final Simulation simulation;
  final String replaceName;
  final Frame replaceFrame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  boolean wasReset;

  /** With a window name and a frame, the window of that name is embedded instead of opened. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceFrame = replaceFrame;
  }

  public static void setDefaultScreen(int screen) { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  public void setUpdateSimulation(boolean update) { }

  public void setUserCodebase(URL codebase) { }

  public void addElementsMenuEntries() { }

  // --- the methods a view overrides ---

  public void read() { }

  public void read(String variable) { }

  public void propagateValues() { }

  public void blockVariable(String variable) { }

  /** Clears the data of every element (trails, tables); views call it after re-applying their constants. */
  public void reset() {
    wasReset = true;
    clearData();
  }

  // --- elements ---

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    element.created();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The content of a window (embedded or not), or the element's own component. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element instanceof org.colos.ejs.library.control.swing.ControlFrame) {
      return ((org.colos.ejs.library.control.swing.ControlFrame) element).getContent();
    }
    return element == null ? null : (Component) element.getObject();
  }

  // --- variables ---

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  /** A listener's action: copies the view's value of the variable into the model. */
  public void apply(String variable) { read(variable); }

  /** Runs the listeners of a variable that a control has just changed. */
  void variableChanged(String variable) {
    for (String action : listeners.getOrDefault(variable, List.of())) invokeAction(action);
  }

  // --- updates ---

  /** Pushes the model's values, then every element re-reads its bindings and repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : new ArrayList<>(elements.values())) element.update();
  }

  /** The second action of every element: the model's constraints run, then the view updates. */
  public void updateAfterModelAction() {
    simulation.getModel()._updateModel();
    update();
  }

  public void clearData() {
    for (ControlElement element : elements.values()) element.clearData();
  }

  // --- helpers the models call ---

  public String format(double value, String pattern) {
    if (pattern.startsWith("+") && !pattern.contains(";")) pattern += ";-" + pattern.substring(1);
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  public void alert(String elementName, String title, String message) {
    Component parent = elementName == null ? null : getComponent(elementName);
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
  }

  // --- actions and expressions ---

  /**
   * Runs an action string: "_model.name()" or "_simulation.name()" calls a public no-argument method
   * of that target; "name()" or "name(\"arg\")" without a target calls apply or updateAfterModelAction.
   * Returns what the method returns.
   */
  Object invokeAction(String action) {
    if (action == null || action.isEmpty()) return null;
    int open = action.indexOf('(');
    String call = action.substring(0, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim().replace("\"", "");
    int dot = call.indexOf('.');
    if (dot < 0) {
      if ("apply".equals(call)) apply(argument);
      else if ("updateAfterModelAction".equals(call)) updateAfterModelAction();
      else throw new IllegalArgumentException("Unknown action: " + action);
      return null;
    }
    Object target = targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1));
      method.setAccessible(true);
      return method.invoke(target);
    } catch (InvocationTargetException ex) {
      ex.getCause().printStackTrace();
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException("Cannot run " + action, ex);
    }
    return null;
  }

  /** The value of a %...% expression: a method's result or a variable's value. */
  Object evaluate(String expression) {
    if (expression.indexOf('(') >= 0) return invokeAction(expression);
    return variables.get(expression);
  }
}
