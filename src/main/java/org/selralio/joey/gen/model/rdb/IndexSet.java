/*
 * Collection of indexes owned by a table. Table uses one instance for indexes and another for
 * uniques.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Table} の持つインデックス（またはユニーク）の集合。
 */
public class IndexSet extends ElementSet {

    public IndexSet(Table parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }
}
