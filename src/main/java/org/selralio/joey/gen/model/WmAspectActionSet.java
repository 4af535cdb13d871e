/*
 * Holds the column name and value for an aspect action that sets a column. Both start as null.
 */
package org.selralio.joey.gen.model;

/**
 * アスペクトで列に値を設定するアクションを保持します。
 */
public class WmAspectActionSet extends WmAspectAction {

    /** 列名 */
    private String name = null;

    /** 設定する値 */
    private String value = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
