/*
 * A scroll pane around a lazily built, read-only, sortable JTable over a lazily built
 * DefaultTableModel. getTable creates the table on its first call, which also creates the model
 * through getModel, and initTable then applies single selection and the row sorter. Subclasses
 * hide leading model columns by overriding getInvisibleColumnCount, and the table removes them
 * again each time it rebuilds its columns. SortableModel converts a view row back to a model row
 * so callers can read values from getModel after the user sorts.
 */
package org.selralio.brownie.swing.table;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * 一覧表示のための読み取り専用のテーブルです。
 * 列ヘッダのクリックで並べ替えられます。
 * モデルの先頭の{@link #getInvisibleColumnCount()}列は表示しません。
 */
public class ListViewTable extends JScrollPane {

    public ListViewTable() {
        super();
        initialize();
    }

    public ListViewTable(int rowCount, int columnCount) {
        this();
        // Setting the column count fires a structure change, so the table rebuilds its columns and
        // hides the invisible ones again.
        getModel().setColumnCount(columnCount);
        getModel().setRowCount(rowCount);
    }

    public ListViewTable(Component view) {
        super(view);
        initialize();
    }

    public ListViewTable(Component view, int rowCount, int columnCount) {
        this(view);
        getModel().setColumnCount(columnCount);
        getModel().setRowCount(rowCount);
    }

    private DefaultTableModel model;

    private JTable table;

    private SortableModel sortableModel;

    /**
     * このコンポーネントを準備する。
     */
    protected void initialize() {
        // Runs from the constructors, before any subclass field initializers, so an override must
        // not rely on subclass fields. Calling getTable here creates both the table and the model.
        setViewportView(getTable());
    }

    /**
     * テーブルを準備する。行は1行ずつ選択し、列ヘッダのクリックで並べ替える。
     */
    protected void initTable(JTable table) {
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Once sorted, view rows no longer match model rows, so convert indexes through
        // getSortableModel before reading the model.
        table.setAutoCreateRowSorter(true);
    }

    /**
     * 表示しない先頭の列の数。
     */
    protected int getInvisibleColumnCount() {
        return 0;
    }

    public JTable getTable() {
        if (table == null) {
            // JTable calls createDefaultColumnsFromModel from its own constructor and on every
            // structure change, so the hidden columns stay hidden.
            table = new JTable(getModel()) {
                public void createDefaultColumnsFromModel() {
                    // 列が作り直されるたびに先頭の列を外す
                    super.createDefaultColumnsFromModel();
                    TableColumnModel columns = getColumnModel();
                    // Column 0 is removed repeatedly because the remaining columns shift left
                    // after each removal, and the count check stops the loop when fewer columns
                    // exist. Example: with 3 model columns and a count of 1, the view shows model
                    // columns 1 and 2, while the model keeps all 3.
                    for (int i = 0; i < getInvisibleColumnCount() && columns.getColumnCount() > 0; i++) {
                        columns.removeColumn(columns.getColumn(0));
                    }
                }
            };
            initTable(table);
        }
        return table;
    }

    /**
     * 並べ替える前のモデル。行が無い位置(-1)の値はnull。
     */
    public DefaultTableModel getModel() {
        if (model == null) {
            model = new DefaultTableModel() {
                // Returning false for every cell keeps the table from opening an editor.
                public boolean isCellEditable(int row, int column) {
                    return false;
                }

                // A row of -1 is what JTable.getSelectedRow returns when nothing is selected, so a
                // caller can pass it straight through and get null.
                public Object getValueAt(int row, int column) {
                    return row < 0 ? null : super.getValueAt(row, column);
                }
            };
        }
        return model;
    }

    public SortableModel getSortableModel() {
        if (sortableModel == null) {
            sortableModel = new SortableModel();
        }
        return sortableModel;
    }

    /**
     * 並べ替えた表示の行とモデルの行との対応。
     */
    public class SortableModel {

        /**
         * 表示の行からモデルの行を得る。行が無い位置(-1)はそのまま返す。
         */
        public int getOriginalRowIndex(int row) {
            // Example: after sorting, view row 0 may map to model row 4, and 4 is the index to use
            // with getModel.
            return row < 0 ? row : getTable().convertRowIndexToModel(row);
        }
    }
}
