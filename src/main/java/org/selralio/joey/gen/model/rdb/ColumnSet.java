/*
 * Collection of a table's columns, created with the table as its parent. getColumn looks an
 * element up by name and casts it to Column.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Table} の持つ列の集合。
 */
public class ColumnSet extends ElementSet {

    public ColumnSet(Table parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }

    public Column getColumn(String name) {
        return (Column) getElement(name);
    }
}
