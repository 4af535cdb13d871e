/*
 * Extends Torque's foreign key with a label and navigability and one-to-one flags, and derives the
 * property names that name the relation from each side. finishLoad normalizes the onUpdate and
 * onDelete actions, and hasOnUpdate and hasOnDelete rely on that normalized form. Name derivation
 * reads the Java names of the local and referenced tables, so the key must be attached to a table
 * inside a database.
 */
package org.selralio.joey.gen.model;

import java.util.Iterator;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.torque.engine.database.model.Column;
import org.apache.torque.engine.database.model.ForeignKey;

/**
 * 外部キーの情報を保持します。
 */
public class WmForeignKey extends ForeignKey implements Cloneable, IElement {

    /**
     * Action value meaning no action; also the value an unspecified attribute is given.
     */
    protected static final String NONE      = "NONE";

    /**
     * Schema spelling that normalizeFKey rewrites to the SQL form with a space.
     */
    protected static final String SETNULL   = "SETNULL";

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }


    /* (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ObjectUtils.identityToString(this);
    }


    /* (非 Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; this class deep-copies none of its fields.
        return super.clone();
    }
    
    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
        // Before this runs, a null action differs from NONE, so hasOnUpdate and hasOnDelete would
        // report true.
        setOnUpdate(normalizeFKey(getOnUpdate()));
        setOnDelete(normalizeFKey(getOnDelete()));
    }

    /**
     * Normalize <code>attrib</code>.
     *
     * @param attrib attribute of onUpdate of onDelete from schema
     *
     * @return Normalized attribute
     */
    protected final String normalizeFKey(String attrib)
    {
        if (attrib == null)
        {
            // 未指定時の既定値
            attrib = NONE;
        }
        // Upper-casing makes matching case-blind: null gives "NONE", "cascade" gives "CASCADE",
        // "setnull" gives "SET NULL".
        attrib = attrib.toUpperCase();
        if (attrib.equals(SETNULL))
        {
            attrib = "SET NULL";
        }
        return attrib;
    }

    /**
     * Returns true if 'onUpdate' is defined or false if not.
     *
     * @return true if 'onUpdate' is defined
     */
    public boolean hasOnUpdate() {
        return !StringUtils.equals(getOnUpdate(), NONE);
    }

    /**
     * Returns true if 'onDelete' is defined or false if not.
     *
     * @return true if 'onDelete' is defined
     */
    public boolean hasOnDelete() {
        return !StringUtils.equals(getOnDelete(), NONE);
    }

    /**
     * ローカルテーブルオブジェクト取得
     */
    public WmTable getLocalTableObject ()
    {
        // The cast assumes the owning table is a WmTable.
        return (WmTable) getTable();
    }

    /**
     * 参照先テーブルオブジェクト取得
     */
    public WmTable getForeignTableObject ()
    {
        return (WmTable) getTable().getDatabase().getTable(getForeignTableName());
    }

    /**
     * 参照先テーブル側から見た、ローカルテーブルを示すプロパティ名。
     */
    public String getPropertyNameInReferred(boolean child) {
        // Example: local table Java name "Employee" and no multiple-FK columns give "employees"
        // for child or "employee" otherwise; a multiple-FK local column with Java name "ManagerId"
        // gives "employeesRelatedByManagerId".
        String className = getTable().getJavaName();
        String relatedByCol = "";
        Iterator localColNameIter = getLocalColumns().iterator();
        while (localColNameIter.hasNext()) {
            String localColName = (String) localColNameIter.next();
            Column localCol = getTable().getColumn(localColName);
            // Java names of all local columns flagged multiple-FK are joined in key order.
            if (localCol.isMultipleFK()) {
                relatedByCol += localCol.getJavaName();
            }
        }
        if (StringUtils.isEmpty(relatedByCol)) {
            if (child) {
                // The plural is formed only by appending "s".
                return StringUtils.uncapitalize(className + "s"); 
            } else {
                return StringUtils.uncapitalize(className);
            }
        }
        if (child) {
            return StringUtils.uncapitalize(className + "sRelatedBy" + relatedByCol);
        } else {
            return StringUtils.uncapitalize(className + "RelatedBy" + relatedByCol);
        }
    }

    /**
     * {@link #getPropertyNameInReferred(boolean)}を複数形で呼び出します。
     */
    public String getPropertyNameInReferred() {
        return getPropertyNameInReferred(true);
    }
    
    /**
     * ローカルテーブル側から見た、参照先テーブルを示すプロパティ名。
     */
    public String getPropertyNameInLocal() {
        final WmTable foreignTable = getForeignTableObject();
        final String className = foreignTable.getJavaName();
        String relCol = "";
        final Iterator localColNameIter = getLocalColumns().iterator();
        while (localColNameIter.hasNext()) {
            String localColName = (String) localColNameIter.next();
            Column localCol = getTable().getColumn(localColName);
            // Unlike getPropertyNameInReferred, a self-referencing key also adds the column names:
            // an Employee key on ManagerId pointing to Employee gives
            // "employeeRelatedByManagerId".
            if (localCol.isMultipleFK() || getForeignTableName().equals(getTable().getName())) {
                relCol += localCol.getJavaName();
            }
        }
        if (StringUtils.isNotEmpty(relCol)) {
            relCol = "RelatedBy" + relCol;
        }
        return StringUtils.uncapitalize(className + relCol);
    }


    /**
     * @return 参照先テーブル名
     */
    public String getForeignTable() {
        // Alias of the foreign table name accessors under the property name foreignTable.
        return super.getForeignTableName();
    }
    
    /**
     * 設定
     * @param foreignTable 参照先テーブル名
     */
    public void setForeignTable(String foreignTable) {
        super.setForeignTableName(foreignTable);
    }

    // Additional properties

    /** ラベル名（未指定時は、外部キー名） */
    private String label = null;


    // ------------------------------------------------------------------------
    // ゲッター
    // ------------------------------------------------------------------------

    /**
     * @return ラベル名（未指定時は、外部キー名）
     */
    public String getLabel() {
        // An empty or null label falls back to the key name.
        if (StringUtils.isEmpty(label)) {
            return getName();
        }
        return label;
    }


    // ------------------------------------------------------------------------
    // セッター
    // ------------------------------------------------------------------------

    /**
     * @param label 設定する ラベル名（未指定時は、外部キー名）
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /** ナビゲータブルか */
    private boolean navigatable = true;

    /**
     * @return navigatable ナビゲータブルか
     */
    public boolean isNavigatable() {
        return navigatable;
    }

    /**
     * @param navigatable 設定する ナビゲータブルか
     */
    public void setNavigatable(boolean navigatable) {
        this.navigatable = navigatable;
    }

    /** 1対1指定か */
    private boolean oneToOne = false;

    /**
     * @return oneToOne 1対1指定か
     */
    public boolean isOneToOne() {
        return oneToOne;
    }

    /**
     * @param oneToOne 設定する 1対1指定か
     */
    public void setOneToOne(boolean oneToOne) {
        this.oneToOne = oneToOne;
    }
}
