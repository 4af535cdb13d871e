/*
 * Database node that sends added tables and enumerations into its own typed sets and can find a
 * column from a name qualified by its table.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;

/**
 * データベース。テーブルと列挙を持つ。
 */
public class Database extends Element {

    private final TableSet tables = new TableSet(this);

    private final RdbEnumerationSet enumerations = new RdbEnumerationSet(this);

    public Database() {
    }

    /**
     * Tables and enumerations are kept out of the generic children, so getTables and
     * getEnumerations see every table and enumeration added here; any other type goes to
     * Element.add.
     */
    public void add(Element element) {
        if (element instanceof Table) {
            tables.add(element);
        } else if (element instanceof RdbEnumeration) {
            enumerations.add(element);
        } else {
            super.add(element);
        }
    }

    public TableSet getTables() {
        return tables;
    }

    public RdbEnumerationSet getEnumerations() {
        return enumerations;
    }

    /**
     * データベース全体から "テーブル名.列名" で列を探す。見つからなければnullを返す。
     */
    public Column getColumn(String name) {
        // The name is split at the last dot, so "a.b.c" looks up table "a.b" and column "c". A
        // name with no dot returns null, and a null name throws NullPointerException.
        int dot = name.lastIndexOf('.');
        Table table = dot < 0 ? null : tables.getTable(name.substring(0, dot));
        return table == null ? null : table.getColumns().getColumn(name.substring(dot + 1));
    }
}
