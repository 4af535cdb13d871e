/*
 * Holds one column's schema attributes as plain mutable fields that generators read. When a parent
 * is set, getParent casts it to Table. The size is kept as the raw string and is parsed only when
 * getSizeAsInt is called.
 */
package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.Element;

/**
 * 列。
 */
public class Column extends Element {

    private String type = null;

    /**
     * Kept as unparsed text, so an invalid value is not caught until getSizeAsInt runs.
     */
    private String size = null;

    private boolean primaryKey = false;

    private boolean required = false;

    private boolean extended = false;

    private String defaultValue = null;

    /** 参照先の列 ("テーブル名.列名") */
    private String fk = null;

    /** 列挙名 */
    private String _enum = null;

    public Column() {
    }

    public Table getParent() {
        // A null parent returns null, and a parent that is not a Table throws ClassCastException.
        return (Table) super.getParentElement();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * 未指定なら0を返す。
     */
    public int getSizeAsInt() {
        // StringUtils.isEmpty is true for both null and "", so both return 0. A value of "20"
        // returns 20, and text that is not an integer, such as "10,2", throws
        // NumberFormatException.
        return StringUtils.isEmpty(size) ? 0 : Integer.parseInt(size);
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getFk() {
        return fk;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }

    public String getEnum() {
        return _enum;
    }

    public void setEnum(String enumName) {
        _enum = enumName;
    }
}
