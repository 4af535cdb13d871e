/*
 * Collection of a table's foreign keys, created with the table as its parent.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Table} の持つ外部キーの集合。
 */
public class ForeignKeySet extends ElementSet {

    public ForeignKeySet(Table parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }
}
