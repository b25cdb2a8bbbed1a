// Part of the stand-in: an expression of the analytic fields and the function field, evaluated with exp4j ("^" is power, "ln" the natural log).
package org.colos.ejs.library.control;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.operator.Operator;

public final class AnalyticExpression {
  private static final Function LN = new Function("ln", 1) {
    @Override
    public double apply(double... args) { return Math.log(args[0]); }
  };
  /** Division as in Java: 1/0 is Infinity (exp4j's own throws). */
  private static final Operator DIVIDE = new Operator("/", 2, true, Operator.PRECEDENCE_DIVISION) {
    @Override
    public double apply(double... args) { return args[0] / args[1]; }
  };
  /** A name that is not followed by "(" (so not a function). */
  private static final Pattern NAME = Pattern.compile("\\b[A-Za-z_]\\w*+(?!\\s*\\()");

  private final EjsControl control;
  private final String[] gridNames;
  /** Other names in the text that are the view's (model) variables, read by name at each evaluation. */
  private final List<String> modelNames = new ArrayList<>();
  private Expression expression;

  /**
   * An expression in the grid variables (null names are skipped) and, when a control is given, the view's
   * numeric variables it names; a text that does not parse gives NaN.
   */
  public AnalyticExpression(String text, String[] gridNames, EjsControl control) {
    this.control = control;
    this.gridNames = gridNames;
    Set<String> names = new LinkedHashSet<>();
    for (String name : gridNames) if (name != null) names.add(name);
    Matcher matcher = NAME.matcher(text == null ? "" : text);
    while (control != null && matcher.find()) {
      String name = matcher.group();
      if (!names.contains(name) && control.getValue(name).getObject() instanceof Number) {
        modelNames.add(name);
        names.add(name);
      }
    }
    try {
      expression = new ExpressionBuilder(text).functions(LN).operator(DIVIDE).variables(names).build();
    } catch (RuntimeException ex) {
      expression = null;
    }
  }

  /** The current values of the model variables the expression names. */
  public double[] modelValues() {
    double[] values = new double[modelNames.size()];
    for (int i = 0; i < values.length; i++) {
      Object value = control.getValue(modelNames.get(i)).getObject();
      values[i] = value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
    }
    return values;
  }

  /** The value at a grid point, with the model variables' current values; NaN where it cannot be evaluated. */
  public double evaluate(double[] model, double... grid) {
    if (expression == null) return Double.NaN;
    for (int i = 0; i < model.length; i++) expression.setVariable(modelNames.get(i), model[i]);
    for (int i = 0; i < gridNames.length; i++) if (gridNames[i] != null) expression.setVariable(gridNames[i], grid[i]);
    try {
      return expression.evaluate();
    } catch (RuntimeException ex) {
      return Double.NaN;
    }
  }
}
