/*
 * Named primary key set that counts as an entity. Table creates one with the name "pk".
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * 主キー。
 */
public class PrimaryKey extends ElementSet {

    public PrimaryKey(Table parent, String name) {
        super(parent, name);
    }

    public boolean isEntity() {
        return true;
    }
}
