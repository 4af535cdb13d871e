/*
 * Holds a database's tables; getTable looks one up by name and casts whatever getElement finds to
 * Table.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Database} の持つテーブルの集合。
 */
public class TableSet extends ElementSet {

    public TableSet(Database parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }

    public Table getTable(String name) {
        return (Table) getElement(name);
    }
}
