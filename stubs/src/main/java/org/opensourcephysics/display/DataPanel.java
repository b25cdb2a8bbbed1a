// Stand-in for the library's DataPanel: a scrolling table of rows of numbers.
package org.opensourcephysics.display;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DataPanel extends JPanel {
  public DataPanel() {
    super(new BorderLayout());
    JTable table = new JTable(new DefaultTableModel());
    table.setEnabled(false);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }
}
