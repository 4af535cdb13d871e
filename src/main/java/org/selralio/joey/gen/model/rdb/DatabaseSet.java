/*
 * Collection of databases owned by a Databases root. getDatabase looks an element up by name and
 * casts it to Database.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Databases} の持つデータベースの集合。
 */
public class DatabaseSet extends ElementSet {

    public DatabaseSet(Databases parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }

    public Database getDatabase(String name) {
        return (Database) getElement(name);
    }
}
