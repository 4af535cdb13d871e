/*
 * Models a tree of joins: a root join hangs off a WmTable, and nested joins hang off a parent
 * join. Each join names a target table and a foreign key only as strings. Table and key objects
 * are looked up on demand by walking up the parent chain to the owning table and through its
 * database. The join type, one-to-one or one-to-many, decides which table holds the foreign key,
 * which of its column lists hides properties, and which bean name the join adds to a dotted path.
 * Any other type makes those lookups throw a RuntimeException.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class WmJoin implements Cloneable, IElement {

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    public Object clone() throws CloneNotSupportedException {
        WmJoin result = (WmJoin) super.clone();
        // The copy gets its own list. Each child is cloned and added through addJoin, which
        // re-parents the copy to the result.
        result.children = new ArrayList();
        for (Iterator i = children.iterator(); i.hasNext();) {
            WmJoin child = (WmJoin) i.next();
            result.addJoin((WmJoin) child.clone());
        }
        return result;
    }

    public void finishLoad() {
    }

    /**
     * Set only on a root join, by WmTable.addJoin; nested joins reach their table through parent.
     */
    private WmTable parentTable = null;

    /**
     * Set by the parent's addJoin; stays null on a root join.
     */
    private WmJoin parent = null;
    private List children = new ArrayList();
    private String type;
    private String table;
    private String foreignKey;
    public static final String TYPE_ONE_TO_ONE = "oneToOne";
    public static final String TYPE_ONE_TO_MANY = "oneToMany";

    public void addJoin(WmJoin join) {
        join.setParent(this);
        children.add(join);
    }

    /**
     * Climbs parent links until a join with a parentTable is found; a join with neither gives
     * null.
     */
    public WmTable getOwnerTable() {
        if (getParentTable() != null) {
            return getParentTable();
        } else if (getParent() != null) {
            return getParent().getOwnerTable();
        } else {
            return null;
        }
    }

    public WmTable getTargetTable() {
        // Needs an owner table: a join detached from any table has no database to resolve the name
        // in.
        return (WmTable) this.getOwnerTable().getDatabase().getTable(getTable());
    }

    /**
     * The side the join starts from: the parent join's target table for a nested join, otherwise
     * the owning table.
     */
    public WmTable getLocalTable() {
        if (getParent() != null) {
            return getParent().getTargetTable();
        } else {
            return getParentTable();
        }
    }

    /**
     * For one-to-one the key sits on the local table and points at the target; for one-to-many it
     * sits on the target table and points back. In both cases it is found by name, and
     * findForeignKey gives null for an empty name.
     */
    public WmForeignKey getTargetForeignKey() {
        WmTable table;
        if (TYPE_ONE_TO_ONE.equals(getType())) {
            table = getLocalTable();
        } else if (TYPE_ONE_TO_MANY.equals(getType())) {
            table = getTargetTable();
        } else {
            throw new RuntimeException("Illegal type: " + getType());
        }
        return table.findForeignKey(getForeignKey());
    }

    /**
     * In both cases the list chosen holds the key's columns on the target table, and those are
     * hidden. Example: a one-to-many key with local columns [ORDER_ID] hides ORDER_ID and shows
     * every other column.
     */
    public boolean needToShow(IProperty property) {
        WmForeignKey fk = this.getTargetForeignKey();
        List colList;
        if (TYPE_ONE_TO_ONE.equals(getType())) {
            colList = fk.getForeignColumns();
        } else if (TYPE_ONE_TO_MANY.equals(getType())) {
            colList = fk.getLocalColumns();
        } else {
            throw new RuntimeException("Illegal type: " + getType());
        }
        if (property instanceof WmColumn) {
            return !(colList.contains(property.getName()));
        } else if (property instanceof WmProperty) {
            // A WmProperty is matched by its backing column's name, not by its own name.
            return !(colList.contains(((WmProperty) property).getColumn().getName()));
        } else {
            throw new RuntimeException("Illegal class: " + property.getName()
                    + "(" + property.getClass().getName() + ")");
        }
    }

    /**
     * One-to-one takes the key's property name on the local side; one-to-many takes the name on
     * the referred side.
     */
    public String getBeanName() {
        WmForeignKey foreignKey = getTargetForeignKey();
        if (TYPE_ONE_TO_ONE.equals(getType())) {
            return foreignKey.getPropertyNameInLocal();
        } else if (TYPE_ONE_TO_MANY.equals(getType())) {
            return foreignKey.getPropertyNameInReferred();
        } else {
            throw new RuntimeException("Illegal type: " + getType());
        }
    }

    public String getBeanNameCapitalized() {
        return StringUtils.capitalize(getBeanName());
    }

    public String getChainedBeanName() {
        return getChainedBeanName(".");
    }

    /**
     * Example: a root join with bean name "order" and a child "customer" gives "order.customer"
     * with the default separator.
     */
    public String getChainedBeanName(String separator) {
        if (getParent() != null) {
            return getParent().getChainedBeanName(separator) + separator + getBeanName();
        } else {
            return getBeanName();
        }
    }

    public String getChainedBeanNameFromMany() {
        return getChainedBeanNameFromMany(".");
    }

    /**
     * Builds the path only back to the nearest one-to-many. Example: a root one-to-many "items"
     * with one-to-one child "product" and grandchild "maker". For maker, the parent is one-to-one,
     * so the result is product's path plus ".maker". For product, the parent is one-to-many, so
     * the result is just "product". The final path is "product.maker", and "items" itself gives
     * "".
     */
    public String getChainedBeanNameFromMany(String separator) {
        if (TYPE_ONE_TO_MANY.equals(this.getType())) {
            return "";
        }

        if (this.getParent() != null) {
            if (TYPE_ONE_TO_ONE.equals(getParent().getType())) {
                return getParent().getChainedBeanNameFromMany(separator) + separator + getBeanName();
            } else {
                return getBeanName();
            }
        } else {
            return getBeanName();
        }
    }

    /**
     * The nearest one-to-many strictly above this join; null when there is none.
     */
    public WmJoin getAncestorOneToMany() {
        if (getParent() != null) {
            if (TYPE_ONE_TO_MANY.equals(getParent().getType())) {
                return getParent();
            } else {
                return getParent().getAncestorOneToMany();
            }
        }
        return null;
    }

    /**
     * Depth-first search over the descendants only, stopping at the first one-to-many found.
     */
    public boolean isAncestorOfOneToMany() {
        for (Iterator it = getChildren().iterator(); it.hasNext();) {
            WmJoin child = (WmJoin) it.next();
            if (TYPE_ONE_TO_MANY.equals(child.getType())) {
                return true;
            } else {
                if (child.isAncestorOfOneToMany()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List getChildren() {
        return children;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public WmJoin getParent() {
        return parent;
    }

    public String getTable() {
        return table;
    }

    /**
     * Unlike addJoin, this does not set the parent of the joins in the new list.
     */
    public void setChildren(List children) {
        this.children = children;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
    }

    public void setParent(WmJoin parent) {
        this.parent = parent;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public WmTable getParentTable() {
        return parentTable;
    }

    public void setParentTable(WmTable parentTable) {
        this.parentTable = parentTable;
    }
}
