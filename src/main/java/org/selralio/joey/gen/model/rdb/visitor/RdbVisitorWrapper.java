/*
 * Decorates an RdbVisitor by forwarding each of the twelve visit overloads, unchanged, to the
 * delegate given at construction. Subclasses override selected overloads and call super so the
 * delegate still sees each node, as RdbTopDownVisitor does before it descends into children.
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
 * Rdb モデルに対する {@link RdbVisitor} の Wrapper クラス。
 */
public class RdbVisitorWrapper implements RdbVisitor {

    /**
     * 委譲先となる対象の {@link RdbVisitor} の実装。
     */
    protected final RdbVisitor rdbVisitor;

    /**
     * コンストラクタ。
     * 
     * @param rdbVisitor 委譲先となる対象
     */
    public RdbVisitorWrapper(RdbVisitor rdbVisitor) {
        // The delegate is not checked; if it is null, every visit method throws
        // NullPointerException. The field is protected, so a subclass can call the delegate
        // directly and bypass its own overrides.
        this.rdbVisitor = rdbVisitor;
    }

    public void visit(Column column) {
        // Each forward passes the same argument with no filtering, so the delegate sees exactly
        // the nodes that a caller or subclass sends.
        rdbVisitor.visit(column);
    }

    public void visit(Database database) {
        rdbVisitor.visit(database);
    }

    public void visit(Databases databases) {
        rdbVisitor.visit(databases);
    }

    public void visit(RdbEnumeration enumeration) {
        rdbVisitor.visit(enumeration);
    }

    public void visit(EnumerationEntry enumerationEntry) {
        rdbVisitor.visit(enumerationEntry);
    }

    public void visit(ForeignKey foreignKey) {
        rdbVisitor.visit(foreignKey);
    }

    public void visit(ForeignKeyEntry foreignKeyEntry) {
        rdbVisitor.visit(foreignKeyEntry);
    }

    public void visit(Index index) {
        rdbVisitor.visit(index);
    }

    public void visit(IndexEntry indexEntry) {
        rdbVisitor.visit(indexEntry);
    }

    public void visit(PrimaryKey primaryKey) {
        rdbVisitor.visit(primaryKey);
    }

    public void visit(Table table) {
        rdbVisitor.visit(table);
    }

    public void visit(Unique unique) {
        rdbVisitor.visit(unique);
    }
}
