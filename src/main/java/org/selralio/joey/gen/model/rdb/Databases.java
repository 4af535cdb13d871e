/*
 * Root node that keeps databases in a set by name. appendDatabases merges another root into this
 * one: a database with a new name is added whole, and for a name already present only tables and
 * enumerations with missing names are copied over.
 */
package org.selralio.joey.gen.model.rdb;

import java.util.Iterator;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementSet;

/**
 * データベース群。スキーマ XML のルート。
 */
public class Databases extends Element {

    private final DatabaseSet databases = new DatabaseSet(this);

    public Databases() {
    }

    public DatabaseSet getDatabases() {
        return databases;
    }

    public void add(Element element) {
        if (element instanceof Database) {
            databases.add(element);
        } else {
            super.add(element);
        }
    }

    /**
     * 別のファイルから読んだデータベース群を結合する。同名のデータベースがなければ丸ごと追加し、
     * あればそこにないテーブルと列挙だけを追加する。
     */
    public void appendDatabases(Databases other) {
        for (Iterator i = other.getDatabases().toList().iterator(); i.hasNext();) {
            Database database = (Database) i.next();
            // A null result means no database of this name is held yet, so the incoming database
            // is added as it is.
            Database old = getDatabases().getDatabase(database.getName());
            if (old == null) {
                add(database);
                continue;
            }
            appendNew(database.getTables(), old.getTables());
            appendNew(database.getEnumerations(), old.getEnumerations());
        }
    }

    private void appendNew(ElementSet from, ElementSet to) {
        for (Iterator i = from.toList().iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            // Names already present are kept. An incoming table or enumeration with the same name
            // is dropped, not merged, even if its contents differ.
            if (!to.contains(element.getName())) {
                to.add(element);
            }
        }
    }
}
