// Stand-in for the library's ControlDataTable: appends its input row at each update while active.
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DataPanel;

public class ControlDataTable extends ControlElement {
  private final DataPanel panel = new DataPanel();
  private final JTable table = (JTable) ((javax.swing.JScrollPane) panel.getComponent(0)).getViewport().getView();
  private final DefaultTableModel rows = (DefaultTableModel) table.getModel();
  private double[] last;

  public ControlDataTable() {
    table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
      @Override
      protected void setValue(Object value) {
        super.setValue(has("columnFormat") && value instanceof Double
            ? control.format((Double) value, text("columnFormat")) : value);
      }
    });
  }

  @Override
  public Object getObject() { return panel; }

  /** The first column name heads the row-number column, which is not shown. */
  @Override
  protected void update() {
    Object names = value("columnNames");
    if (names instanceof String[] && rows.getColumnCount() == 0) {
      String[] all = (String[]) names;
      rows.setColumnIdentifiers(Arrays.copyOfRange(all, 1, all.length));
    }
    if (!bool("active", false) || !(value("input") instanceof double[])) return;
    double[] row = ((double[]) value("input")).clone();
    if (bool("norepeat", false) && Arrays.equals(row, last)) return;
    last = row;
    if (rows.getColumnCount() < row.length) rows.setColumnCount(row.length);
    rows.addRow(Arrays.stream(row).boxed().toArray());
  }

  @Override
  protected void clearData() {
    rows.setRowCount(0);
    last = null;
  }
}
