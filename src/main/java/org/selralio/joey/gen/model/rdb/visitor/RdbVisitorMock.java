/*
 * Implements every RdbVisitor method with an empty body, so it accepts any node, including null,
 * and does nothing. Wrapped in RdbTopDownVisitor, for example, it runs the traversal with no side
 * effects. A subclass can override only the overloads it needs.
 */
package org.selralio.joey.gen.model.rdb.visitor;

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
 * {@link RdbVisitor} の mock 実装。
 */
public class RdbVisitorMock implements RdbVisitor {

    /**
     * No method reads its argument, so no call throws, and the order in which calls arrive does
     * not matter.
     */
    public void visit(Column column) {
    }

    public void visit(Database database) {
    }

    public void visit(Databases databases) {
    }

    public void visit(RdbEnumeration enumeration) {
    }

    public void visit(EnumerationEntry enumerationEntry) {
    }

    public void visit(ForeignKey foreignKey) {
    }

    public void visit(ForeignKeyEntry foreignKeyEntry) {
    }

    public void visit(Index index) {
    }

    public void visit(IndexEntry indexEntry) {
    }

    public void visit(PrimaryKey primaryKey) {
    }

    public void visit(Table table) {
    }

    public void visit(Unique unique) {
    }
}
