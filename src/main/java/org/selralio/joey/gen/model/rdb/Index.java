/*
 * Index modelled as an element set of entries that counts as an entity. It is created without a
 * name, and its parent, once set, is cast to Table.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * インデックス。{@link IndexEntry} を持つ。
 */
public class Index extends ElementSet {

    public Index() {
        super((String) null);
    }

    public boolean isEntity() {
        return true;
    }

    public Table getParent() {
        return (Table) super.getParentElement();
    }
}
