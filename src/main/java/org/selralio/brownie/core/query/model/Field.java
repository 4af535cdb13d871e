/*
 * Holds one table-model field, known only by its JavaBeans property name; alias() returns the
 * field itself, because it has no separate alias.
 */
package org.selralio.brownie.core.query.model;

/**
 * テーブルモデルのフィールドです。
 */
public class Field {

    private final String javaName;

    /**
     * @param javaName フィールドに対応するJavaBeansのプロパティ名
     */
    public Field(String javaName) {
        this.javaName = javaName;
    }

    public String getJavaName() {
        return javaName;
    }

    /**
     * 式の中で使うフィールドを返します。別名を持たないフィールドは自身を返します。
     */
    public Field alias() {
        return this;
    }
}
