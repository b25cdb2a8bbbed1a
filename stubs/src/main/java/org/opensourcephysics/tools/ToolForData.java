// Stand-in for the library's ToolForData: the data tool, a window with a table of each trail's points.
package org.opensourcephysics.tools;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ToolForData {
  /** Only the full tool exists here, so the choice changes nothing. */
  public static void setTool(ToolForData tool) { }

  public void showDataTool(ElementTrail... trails) {
    JFrame window = new JFrame("Data Tool");
    window.getContentPane().setLayout(new GridLayout(1, trails.length));
    for (ElementTrail trail : trails) {
      double[][] points = trail.getPoints();
      Object[][] rows = new Object[points.length][];
      for (int i = 0; i < points.length; i++) rows[i] = new Object[] {points[i][0], points[i][1]};
      window.getContentPane().add(new JScrollPane(new JTable(rows, new Object[] {trail.getXLabel(), trail.getYLabel()})));
    }
    window.setSize(300 * trails.length, 300);
    window.setVisible(true);
  }
}
