// Stand-in for the library's ControlAnalyticVectorField3D: components given as expressions in variable1..3 on a points1..3 grid.
package org.colos.ejs.library.control.display3d;

import java.util.Arrays;

import org.colos.ejs.library.control.AnalyticExpression;

public class ControlAnalyticVectorField3D extends ControlVectorField3D {
  private static final String[] VARIABLES = {"variable1", "variable2", "variable3"}, POINTS = {"points1", "points2", "points3"},
      COMPONENTS = {"xcomponent", "ycomponent", "zcomponent"};
  private AnalyticExpression[] expressions;
  /** The inputs of the last evaluation, to skip evaluating the same grid again. */
  private double[] evaluated;

  @Override
  protected void apply(String property) {
    switch (property) {
      case "variable1": case "variable2": case "variable3": case "xcomponent": case "ycomponent": case "zcomponent":
        expressions = null;
        grid();
        break;
      case "points1": case "points2": case "points3": grid(); break;
      default: super.apply(property);
    }
  }

  /** The grid: points_i along each direction that has a variable_i, else one point. */
  private void grid() {
    field.nx = count(0);
    field.ny = count(1);
    field.nz = count(2);
  }

  private int count(int i) { return has(VARIABLES[i]) ? Math.max(1, (int) number(POINTS[i], 10)) : 1; }

  /** Evaluates the components on the grid when the box, the grid, the texts or the model variables they name have changed. */
  @Override
  protected void update() {
    super.update();
    if (expressions == null) {
      String[] names = {raw(VARIABLES[0]), raw(VARIABLES[1]), raw(VARIABLES[2])};
      expressions = new AnalyticExpression[3];
      for (int c = 0; c < 3; c++) {
        expressions[c] = has(COMPONENTS[c]) ? new AnalyticExpression(raw(COMPONENTS[c]), names, control) : null;
      }
      evaluated = null;
    }
    grid();
    double[][] model = new double[3][];
    double[] inputs = {field.minX, field.maxX, field.minY, field.maxY, field.minZ, field.maxZ, field.nx, field.ny, field.nz};
    for (int c = 0; c < 3; c++) {
      model[c] = expressions[c] == null ? new double[0] : expressions[c].modelValues();
      int start = inputs.length;
      inputs = Arrays.copyOf(inputs, start + model[c].length);
      System.arraycopy(model[c], 0, inputs, start, model[c].length);
    }
    if (Arrays.equals(inputs, evaluated)) return;
    evaluated = inputs;
    double[][][][] components = new double[3][field.nx][field.ny][field.nz];
    for (int i = 0; i < field.nx; i++) for (int j = 0; j < field.ny; j++) for (int k = 0; k < field.nz; k++) {
      double x = field.indexToX(i), y = field.indexToY(j), z = field.indexToZ(k);
      for (int c = 0; c < 3; c++) components[c][i][j][k] = expressions[c] == null ? 0 : expressions[c].evaluate(model[c], x, y, z);
    }
    field.setData(components[0], components[1], components[2], null);
  }
}
