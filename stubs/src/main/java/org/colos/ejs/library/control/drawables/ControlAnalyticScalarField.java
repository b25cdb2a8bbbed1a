// Stand-in for the library's ControlAnalyticScalarField: an expression of variable1, variable2 shaded over its panel's range.
package org.colos.ejs.library.control.drawables;

import java.util.Arrays;

import org.colos.ejs.library.control.AnalyticExpression;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlAnalyticScalarField extends ControlScalarField {
  private AnalyticExpression expression;
  /** The inputs of the last evaluation, to skip evaluating the same grid again. */
  private double[] evaluated;

  @Override
  protected void changed(String property) {
    if ("z".equals(property) || "variable1".equals(property) || "variable2".equals(property)) expression = null;
    update();
  }

  /** Evaluates z on the grid when the range, the grid, the text or the model variables it names have changed. */
  @Override
  protected void update() {
    look();
    if (!has("z") || parentElement == null || !(parentElement.getObject() instanceof DrawingPanel2D)) return;
    if (expression == null) {
      expression = new AnalyticExpression(raw("z"), new String[] {raw("variable1"), raw("variable2")}, control);
      evaluated = null;
    }
    double[] range = ((DrawingPanel2D) parentElement.getObject()).getPreferredMinMax(), model = expression.modelValues();
    int nx = Math.max(1, (int) number("points1", 20)), ny = Math.max(1, (int) number("points2", 20));
    double[] inputs = Arrays.copyOf(range, 6 + model.length);
    inputs[4] = nx;
    inputs[5] = ny;
    System.arraycopy(model, 0, inputs, 6, model.length);
    if (Arrays.equals(inputs, evaluated)) return;
    evaluated = inputs;
    field.setRange(range[0], range[1], range[2], range[3]);
    double[][] z = new double[nx][ny];
    field.setData(z);
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) {
      z[i][j] = expression.evaluate(model, field.indexToX(i), field.indexToY(j));
    }
  }
}
