/*
 * Walks an RDB model tree in pre-order. Each visit first hands the node to the wrapped visitor
 * through the superclass, then recurses into the node's children through this object's own visit
 * methods. From Databases the walk reaches each Database, then its enumerations and their entries,
 * then its tables. Each table yields its columns, primary key, indexes, uniques and foreign keys.
 * Because the recursion dispatches on this object, a subclass that overrides a visit method also
 * changes how the subtree below that node is reached.
 */
package org.selralio.joey.gen.model.rdb.visitor;

import java.util.Iterator;

import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.PrimaryKey;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.RdbVisitor;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.Unique;

/**
 * 自身を Database までのトップダウンで走査を行なう{@link RdbVisitor} の実装クラス。
 */
public class RdbTopDownVisitor extends RdbVisitorWrapper {

    /**
     * コンストラクタ。
     * 
     * @param rdbVisitor 実際の仕事をしてもらう {@link RdbVisitor}
     */
    public RdbTopDownVisitor(RdbVisitor rdbVisitor) {
        super(rdbVisitor);
    }

    public void visit(Column column) {
        // Column is a leaf: it is passed to the wrapped visitor and nothing below it is visited.
        // EnumerationEntry, ForeignKeyEntry, IndexEntry and PrimaryKey are handled the same way.
        super.visit(column);
    }

    public void visit(Database database) {
        // The parent reaches the delegate before any of its children, so a delegate can set up
        // per-database state here.
        super.visit(database);

        Iterator iterator;

        // Enumeration 要素の子要素に対して visit() を呼び出す
        for (iterator = database.getEnumerations().iterator(); iterator.hasNext();) {
            RdbEnumeration element = (RdbEnumeration) iterator.next();
            // Every enumeration of a database is visited before any of its tables, so table
            // handling can rely on those enumerations having been seen.
            visit(element);
        }

        // Table 要素の子要素に対して visit() を呼び出す
        for (iterator = database.getTables().iterator(); iterator.hasNext();) {
            Table element = (Table) iterator.next();
            visit(element);
        }

    }

    public void visit(Databases databases) {
        super.visit(databases);

        Iterator iterator;

        // Database 要素の子要素に対して visit() を呼び出す
        for (iterator = databases.getDatabases().iterator(); iterator.hasNext();) {
            Database element = (Database) iterator.next();
            // Each element is cast, so a list entry of any other type throws ClassCastException
            // and stops the walk.
            visit(element);
        }

    }

    public void visit(RdbEnumeration enumeration) {
        super.visit(enumeration);

        // Enum-Entry 要素の子要素に対して visit() を呼び出す
        for (Iterator iterator = enumeration.iterator(); iterator.hasNext();) {
            EnumerationEntry element = (EnumerationEntry) iterator.next();
            visit(element);
        }
    }

    public void visit(EnumerationEntry enumerationEntry) {
        super.visit(enumerationEntry);
    }

    public void visit(ForeignKey foreignKey) {
        super.visit(foreignKey);

        // Reference 要素の子要素に対して visit() を呼び出す
        for (Iterator iterator = foreignKey.iterator(); iterator.hasNext();) {
            ForeignKeyEntry element = (ForeignKeyEntry) iterator.next();
            visit(element);
        }
    }

    public void visit(ForeignKeyEntry foreignKeyEntry) {
        super.visit(foreignKeyEntry);
    }

    public void visit(Index index) {
        super.visit(index);

        // Index-Column 要素の子要素に対して visit() を呼び出す
        for (Iterator iterator = index.iterator(); iterator.hasNext();) {
            IndexEntry indexEntry = (IndexEntry) iterator.next();
            visit(indexEntry);
        }
    }

    public void visit(IndexEntry indexEntry) {
        super.visit(indexEntry);
    }

    public void visit(PrimaryKey primaryKey) {
        super.visit(primaryKey);
    }

    public void visit(Table table) {
        super.visit(table);

        // A table's children are visited in a fixed order: columns, primary key, indexes, uniques,
        // foreign keys.
        Iterator iterator;

        // Column 要素の子要素に対して visit() を呼び出す
        for (iterator = table.getColumns().iterator(); iterator.hasNext();) {
            Column element = (Column) iterator.next();
            visit(element);
        }

        // PrimaryKey 要素に対して visit() を呼び出す
        visit(table.getPrimaryKey());

        // Index 要素の子要素に対して visit() を呼び出す
        for (iterator = table.getIndexes().iterator(); iterator.hasNext();) {
            Index element = (Index) iterator.next();
            visit(element);
        }

        // Unique 要素を Index として visit() を呼び出す
        for (iterator = table.getUniques().iterator(); iterator.hasNext();) {
            // Because of the cast to Index, the compiler selects visit(Index) rather than
            // visit(Unique), so entries from getUniques() go through the index handling.
            Index element = (Index) iterator.next();
            visit(element);
        }

        // ForeignKey 要素の子要素に対して visit() を呼び出す
        for (iterator = table.getForeignKeys().iterator(); iterator.hasNext();) {
            ForeignKey element = (ForeignKey) iterator.next();
            visit(element);
        }

    }

    public void visit(Unique unique) {
        super.visit(unique);

        // Unique-Column 要素の子要素に対して visit() を呼び出す
        for (Iterator iterator = unique.iterator(); iterator.hasNext();) {
            // Unique entries are IndexEntry objects, so they reach the same visit(IndexEntry) as
            // index columns.
            IndexEntry element = (IndexEntry) iterator.next();
            visit(element);
        }
    }
}
