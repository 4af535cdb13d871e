/*
 * Models a foreign key as a set of ForeignKeyEntry elements, each pairing a local column with a
 * column in the referenced table, owned by a Table. The referenced table is kept only as a name.
 * It is looked up when needed by going from the parent Table to its Database and then to that
 * database's table set, so the lookup returns null until the key sits under a table that belongs
 * to a database. Cascade behaviour is stored as one of four string constants, and the delete and
 * update checks both treat "all" as matching.
 */
package org.selralio.joey.gen.model.rdb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.ElementSet;

/**
 * 外部キー。
 */
public class ForeignKey extends ElementSet {

    /**
     * Name of the referenced table, not a Table reference; getForeignTable turns it into a Table
     * on each call.
     */
    private String foreign = null;

    /**
     * Defaults to true; this class only stores it through isIndexed and setIndexed.
     */
    private boolean indexed = true;

    /**
     * Index paired with this key; Table.findForeignKey finds a key by comparing this reference by
     * identity.
     */
    private Index index = null;

    private ForeignKeyType type = ForeignKeyType.NORMAL;

    /**
     * Starts as "none", so isDeleteCascade and isUpdateCascade both return false until setCascade
     * is called.
     */
    private String cascade = CASCADE_NONE;

    public ForeignKey() {
        // Every constructor delegates to the three-argument form, and parent, name and referenced
        // table may each be null.
        this(null, null, null);
    }

    public ForeignKey(String foreignTable) {
        this(null, null, foreignTable);
    }

    public ForeignKey(String name, String foreignTable) {
        this(null, name, foreignTable);
    }

    public ForeignKey(Table parent, String foreignTable) {
        this(parent, null, foreignTable);
    }

    public ForeignKey(Table parent, String name, String foreignTable) {
        // Parent and name go to ElementSet, while the referenced table name stays in this class.
        super(parent, name);
        foreign = foreignTable;
    }

    public boolean isEntity() {
        return true;
    }

    /*
     * Methods
     */
    public void add(ForeignKeyEntry entry) {
        super.add(entry);
    }

    public boolean contains(ForeignKeyEntry entry) {
        return super.contains(entry);
    }

    public ForeignKeyEntry getEntry(int idx) {
        // Casts the element that ElementSet returns; the typed add method is how this class puts
        // entries in.
        return (ForeignKeyEntry) super.getElement(idx);
    }

    public ForeignKeyEntry getEntry(String name) {
        return (ForeignKeyEntry) super.getElement(name);
    }

    public ForeignKeyEntry removeEntry(String name) {
        return (ForeignKeyEntry) super.removeElement(name);
    }

    public Table getParent() {
        return (Table) super.getParentElement();
    }

    /**
     * {@link ForeignKey}の属する{@link Table}
     */
    public Table getLocal() {
        return getParent();
    }

    /**
     * 属するデータベースから名前でテーブルを探す。親が無ければnullを返す。
     */
    protected final Table getTable(String name) {
        // Each step can stop the lookup: a key without a parent table, or a table without a
        // database, yields null rather than an exception.
        Table parent = getParent();
        if (parent == null) {
            return null;
        }

        Database database = parent.getParent();
        if (database == null) {
            return null;
        }

        return database.getTables().getTable(name);
    }

    /**
     * {@link ForeignKey}の参照先の{@link Table}
     */
    public Table getForeignTable() {
        // For example, with foreign set to "customer", this returns a table only if the parent
        // table's database holds a table named "customer", and null otherwise.
        return getTable(getForeign());
    }

    public String getLocalColumnNames() {
        // Collects local column names in the set's iteration order; entries a→x and b→y give
        // "a,b".
        List list = new ArrayList();
        for (Iterator i = iterator(); i.hasNext();) {
            ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
            list.add(entry.getLocalColumn().getName());
        }
        return StringUtils.join(list.iterator(), ",");
    }

    public String getForeignColumnNames() {
        // Same walk for the referenced side, so the same entries give "x,y" and line up with
        // getLocalColumnNames by position.
        List list = new ArrayList();
        for (Iterator i = iterator(); i.hasNext();) {
            ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
            list.add(entry.getForeignColumn().getName());
        }
        return StringUtils.join(list.iterator(), ",");
    }

    // Foreign Key
    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreignTable) {
        foreign = foreignTable;
    }

    // Indexed
    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed(boolean indexed) {
        this.indexed = indexed;
    }

    // Index
    public Index getIndex() {
        return index;
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public ForeignKeyType getType() {
        return type;
    }

    public void setType(ForeignKeyType type) {
        this.type = type;
    }

    public boolean containsAsLocal(Column column) {
        for (Iterator i = iterator(); i.hasNext();) {
            ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
            // Compares by identity, so another Column object with the same name does not count as
            // a match.
            if (entry.getLocalColumn() == column) {
                return true;
            }
        }

        return false;
    }

    /**
     * get cascade behavior: none, delete, update, or all.
     * 
     * @return cascade.
     */
    public String getCascade() {
        return cascade;
    }

    /**
     * set cascade behavior, possible values are none, delete, update or all.
     * 
     * @param cascade (<expr>none|delete|update|all</expr>)
     */
    public void setCascade(String cascade) {
        this.cascade = cascade;
    }

    public boolean isDeleteCascade() {
        // "all" counts as a delete cascade, and a null cascade makes both equals calls false, so
        // the result is false.
        if (ForeignKey.CASCADE_ALL.equals(getCascade()) || ForeignKey.CASCADE_DELETE.equals(getCascade())) {
            return true;
        }

        return false;
    }

    public boolean isUpdateCascade() {
        // Mirrors isDeleteCascade with "update" in place of "delete", and "all" again counts.
        if (ForeignKey.CASCADE_ALL.equals(getCascade()) || ForeignKey.CASCADE_UPDATE.equals(getCascade())) {
            return true;
        }

        return false;
    }

    public static final String CASCADE_NONE = "none";

    public static final String CASCADE_DELETE = "delete";

    public static final String CASCADE_UPDATE = "update";

    public static final String CASCADE_ALL = "all";

    /**
     * Lists the four values in the order none, delete, update, all; setCascade stores its argument
     * without checking it against this array.
     */
    public static final String[] CASCADES = new String[] {
        CASCADE_NONE, CASCADE_DELETE, CASCADE_UPDATE, CASCADE_ALL
    };

}
