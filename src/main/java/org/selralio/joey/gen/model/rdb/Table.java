/*
 * Models a table that lives under a Database and holds separate sets for columns, indexes, uniques
 * and foreign keys, along with a primary key named "pk" that always exists. add sorts each child
 * into its set by runtime type and passes any other element to Element. The table named by extends
 * is looked up by name in the parent Database, which gives null if the table has no parent.
 * Primary-key columns are found by checking each column's isPrimaryKey flag.
 */
package org.selralio.joey.gen.model.rdb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.model.Element;

public class Table extends Element {

    public Table() {
        super();
    }

    public Table(String name) {
        this(null, name, null);
    }

    public Table(String name, String label) {
        this(null, name, label);
    }

    public Table(Database parent, String name) {
        this(parent, name, null);
    }

    public Table(Database parent, String name, String label) {
        super(parent, name, label);
    }

    public Database getParent() {
        return (Database) super.getParentElement();
    }

    public void add(Element element) {
        // Routes each child by its runtime type, so callers never need to choose the target set
        // themselves.
        if (element instanceof Column) {
            columns.add(element);
        } else if (element instanceof Unique) {
            // Unique is tested before Index, so a Unique that is also an Index instance goes into
            // uniques and not into indexes.
            uniques.add(element);
        } else if (element instanceof Index) {
            indexes.add(element);
        } else if (element instanceof ForeignKey) {
            foreignKeys.add(element);
        } else {
            // Any type not matched above is handled by Element's own add.
            super.add(element);
        }
    }

    /**
     * Each set is given this table as its owner, and the sets are final, so the same instances
     * last for the whole life of the table.
     */
    private final ColumnSet columns = new ColumnSet(this);

    private final IndexSet indexes = new IndexSet(this);

    private final IndexSet uniques = new IndexSet(this);

    private final ForeignKeySet foreignKeys = new ForeignKeySet(this);

    /**
     * Created with every table under the fixed name "pk", whether or not any column is flagged as
     * a primary key.
     */
    private final PrimaryKey primaryKey = new PrimaryKey(this, "pk");

    private String _extends = null;

    // このTableを参照しているものを保持しておくリスト。
    private final List referrers = new ArrayList();

    /**
     * Returns the list itself, not a copy, so changes made by callers show up on this table.
     */
    public List getReferrers() {
        return this.referrers;
    }

    public ColumnSet getColumns() {
        return columns;
    }

    public ForeignKeySet getForeignKeys() {
        return foreignKeys;
    }

    public IndexSet getIndexes() {
        return indexes;
    }

    public IndexSet getUniques() {
        return uniques;
    }

    public ForeignKey findForeignKey(Index index) {
        // Returns the first foreign key whose index is the same object as the argument, or null if
        // none matches.
        for (Iterator iterator = getForeignKeys().iterator(); iterator.hasNext();) {
            ForeignKey foreignKey = (ForeignKey) iterator.next();
            if (foreignKey.getIndex() == index) {
                return foreignKey;
            }
        }

        return null;
    }

    public boolean hasPrimaryKey() {
        // Checks the column flags, not the primaryKey field, so a table with no flagged columns
        // returns false.
        for (Iterator i = columns.iterator(); i.hasNext();) {
            Column column = (Column) i.next();

            if (column.isPrimaryKey()) {
                return true;
            }
        }

        return false;
    }

    public Iterator getPkColumns() {
        // Keeps column order, and the iterator comes from an unmodifiable list, so calling remove
        // on it throws UnsupportedOperationException.
        List result = new ArrayList();
        for (Iterator i = columns.iterator(); i.hasNext();) {
            Column column = (Column) i.next();
            if (column.isPrimaryKey()) {
                result.add(column);
            }
        }
        return Collections.unmodifiableList(result).iterator();
    }

    /**
     * 属するデータベースから名前でテーブルを探す。親が無ければnullを返す。
     */
    protected final Table getTable(String name) {
        // The same lookup as ForeignKey.getTable, one level shorter, because a table's parent is
        // the database itself.
        Database database = getParent();
        if (database == null) {
            return null;
        }

        return database.getTables().getTable(name);
    }

    public Table getExtendsTable() {
        return getTable(getExtends());
    }

    public String getExtends() {
        return _extends;
    }

    public void setExtends(String extendz) {
        _extends = extendz;
    }

    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Null until set; a table has no caption column by default.
     */
    private Column captionColumn = null;

    public Column getCaptionColumn() {
        return captionColumn;
    }

    public void setCaptionColumn(Column captionColumn) {
        this.captionColumn = captionColumn;
    }
}
