/*
 * Collection of a database's enumerations, created with the database as its parent. getEnumeration
 * looks an element up by name and casts it to RdbEnumeration.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * {@link Database} の持つ列挙の集合。
 */
public class RdbEnumerationSet extends ElementSet {

    public RdbEnumerationSet(Database parent) {
        super(parent);
    }

    public boolean isEntity() {
        return false;
    }

    public RdbEnumeration getEnumeration(String name) {
        return (RdbEnumeration) getElement(name);
    }
}
