/*
 * Enumeration owned by a database. getParent casts the parent element to Database.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.AbstractEnumeration;

/**
 * データベースの列挙。
 */
public class RdbEnumeration extends AbstractEnumeration {

    public RdbEnumeration() {
    }

    public Database getParent() {
        return (Database) super.getParentElement();
    }
}
