// Stand-in for the library's FunctionTextField: a text field whose text is a function of the independent variables.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.AnalyticExpression;

public class FunctionTextField extends JTextField {
  private String[] independent = {"x", "y"};
  private String parsed;
  private AnalyticExpression expression;
  private final double[] none = {};

  /** The names of the two variables, in the order of evaluate's arguments. */
  void setIndependent(String[] names) {
    independent = names;
    parsed = null;
  }

  /** The current text at (x, y) ("^" is power); NaN when it does not parse or cannot be evaluated. */
  public double evaluate(double x, double y) {
    String text = getText();
    if (!text.equals(parsed)) {
      expression = new AnalyticExpression(text, independent, null);
      parsed = text;
    }
    return expression.evaluate(none, x, y);
  }
}
