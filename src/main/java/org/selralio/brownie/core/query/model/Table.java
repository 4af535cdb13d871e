/*
 * Keeps a fixed list of fields for a query table model and finds a field by a linear search on its
 * property name, returning null when none matches.
 */
package org.selralio.brownie.core.query.model;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 検索条件のモデルとなるテーブルです。
 */
public class Table {

    private final List fields;

    public Table(Field[] fields) {
        // Arrays.asList wraps the given array rather than copying it, so later writes to that
        // array show through here, and a null array throws.
        this.fields = Arrays.asList(fields);
    }

    /**
     * @return フィールド（<code>Field</code>）の反復子
     */
    public Iterator iterator() {
        return fields.iterator();
    }

    /**
     * 指定のプロパティ名のフィールドを返す。ない場合は<code>null</code>を返す。
     */
    public Field getField(String javaName) {
        for (Iterator i = fields.iterator(); i.hasNext();) {
            Field field = (Field) i.next();
            // The first match wins if two fields share a name; a field whose own name is null
            // throws NullPointerException here.
            if (field.getJavaName().equals(javaName))
                return field;
        }
        return null;
    }
}
