// Stand-in for the library's 3D vector field: arrows on a grid over the box min..max, coloured by magnitude.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.Element;

public class VectorField extends Element {
  public double minX, maxX, minY, maxY, minZ, maxZ;
  /** Grid points along x, y and z. */
  public int nx = 1, ny = 1, nz = 1;
  /** Arrow length in world units; NaN for 0.8 of the smallest grid spacing. */
  public double length = Double.NaN;
  /** Colours span minimum..maximum in levels steps (the data's range when autoscale); levels below invisibleLevel are not drawn. */
  public boolean autoscale = true;
  public double minimum, maximum = 1;
  public int levels = 10, invisibleLevel;
  private double[][][] xComponents, yComponents, zComponents, magnitudes;

  /** The coordinate of grid index i: min + i*(max-min)/(n-1) (the middle when n is 1). */
  public double indexToX(int i) { return index(minX, maxX, nx, i); }

  public double indexToY(int i) { return index(minY, maxY, ny, i); }

  public double indexToZ(int i) { return index(minZ, maxZ, nz, i); }

  private static double index(double min, double max, int n, int i) {
    return n < 2 ? (min + max) / 2 : min + i * (max - min) / (n - 1);
  }

  /** The components; the grid takes the first array's dimensions. A null magnitude uses each vector's length. */
  public void setData(double[][][] x, double[][][] y, double[][][] z, double[][][] magnitude) {
    xComponents = x;
    yComponents = y;
    zComponents = z;
    magnitudes = magnitude;
    double[][][] grid = x != null ? x : y != null ? y : z;
    if (grid == null || grid.length == 0 || grid[0] == null || grid[0].length == 0 || grid[0][0] == null) return;
    nx = grid.length;
    ny = grid[0].length;
    nz = grid[0][0].length;
  }

  @Override
  protected void draw(Graphics2D g, DrawingPanel3D panel) {
    if (xComponents == null && yComponents == null && zComponents == null) return;
    double low = minimum, high = maximum;
    if (autoscale) {
      low = Double.MAX_VALUE;
      high = -Double.MAX_VALUE;
      for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
        double magnitude = magnitude(i, j, k);
        if (!Double.isFinite(magnitude)) continue;
        low = Math.min(low, magnitude);
        high = Math.max(high, magnitude);
      }
    }
    double arrowLength = Double.isNaN(length) ? 0.8 * spacing() : length;
    double offsetX = absoluteX(), offsetY = absoluteY(), offsetZ = absoluteZ();
    stroke(g);
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) for (int k = 0; k < nz; k++) {
      double vx = at(xComponents, i, j, k), vy = at(yComponents, i, j, k), vz = at(zComponents, i, j, k);
      double norm = Math.sqrt(vx * vx + vy * vy + vz * vz), magnitude = magnitude(i, j, k);
      if (!finite(norm, magnitude) || norm == 0) continue;
      int level = high > low ? (int) Math.floor((magnitude - low) / (high - low) * levels) : levels - 1;
      level = Math.max(0, Math.min(levels - 1, level));
      if (level < invisibleLevel) continue;
      double x = offsetX + indexToX(i), y = offsetY + indexToY(j), z = offsetZ + indexToZ(k), f = arrowLength / norm;
      g.setColor(Color.getHSBColor(0.7f * (1 - (levels > 1 ? level / (float) (levels - 1) : 1)), 1, 1));
      arrow(g, panel.project(x, y, z), panel.project(x + f * vx, y + f * vy, z + f * vz));
    }
  }

  private double magnitude(int i, int j, int k) {
    if (magnitudes != null) return at(magnitudes, i, j, k);
    double vx = at(xComponents, i, j, k), vy = at(yComponents, i, j, k), vz = at(zComponents, i, j, k);
    return Math.sqrt(vx * vx + vy * vy + vz * vz);
  }

  /** The smallest spacing of the grid's directions that have more than one point. */
  private double spacing() {
    double spacing = Double.MAX_VALUE;
    if (nx > 1) spacing = Math.min(spacing, Math.abs(maxX - minX) / (nx - 1));
    if (ny > 1) spacing = Math.min(spacing, Math.abs(maxY - minY) / (ny - 1));
    if (nz > 1) spacing = Math.min(spacing, Math.abs(maxZ - minZ) / (nz - 1));
    return spacing == Double.MAX_VALUE ? 1 : spacing;
  }

  /** A component, 0 where the array is missing and NaN outside a shorter array. */
  private static double at(double[][][] array, int i, int j, int k) {
    if (array == null) return 0;
    if (i >= array.length || array[i] == null || j >= array[i].length || array[i][j] == null || k >= array[i][j].length) return Double.NaN;
    return array[i][j][k];
  }
}
