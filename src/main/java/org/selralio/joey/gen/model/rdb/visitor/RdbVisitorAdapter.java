/*
 * Bridges the generic ElementVisitor interface to an RdbVisitor. visit(Element) tests the
 * element's runtime type against each RDB model class in turn and forwards it, cast, to the
 * matching overload of the adaptee. Elements of any other type, and null, match no branch and are
 * silently ignored.
 */
package org.selralio.joey.gen.model.rdb.visitor;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementVisitor;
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
 * {@link RdbVisitor} の Adapter 実装。
 */
public class RdbVisitorAdapter implements ElementVisitor {

    /**
     * 委譲先となる対象の {@link RdbVisitor} の実装。
     */
    private final RdbVisitor adaptee;

    /**
     * コンストラクタ。
     * 
     * @param adaptee 委譲先となる対象
     */
    public RdbVisitorAdapter(RdbVisitor adaptee) {
        // The adaptee is stored without a check. If it is null, the first recognised element
        // causes a NullPointerException.
        this.adaptee = adaptee;
    }

    /**
     * 要素の型に応じた visit() を呼び出す。それ以外の要素には何もしない。
     * 実際の処理は、RdbVisitor の実装クラスに委譲する。
     */
    public void visit(Element element) {

        // Only the first matching branch runs, so an element that is an instance of several listed
        // types goes to the earliest of them.
        if (element instanceof Column) {
            adaptee.visit((Column) element);

        } else if (element instanceof Database) {
            adaptee.visit((Database) element);

        } else if (element instanceof Databases) {
            adaptee.visit((Databases) element);

        } else if (element instanceof RdbEnumeration) {
            adaptee.visit((RdbEnumeration) element);

        } else if (element instanceof EnumerationEntry) {
            adaptee.visit((EnumerationEntry) element);

        } else if (element instanceof ForeignKey) {
            adaptee.visit((ForeignKey) element);

        } else if (element instanceof ForeignKeyEntry) {
            adaptee.visit((ForeignKeyEntry) element);

        } else if (element instanceof Unique) {
            // Unique is tested before Index. If a Unique is also an Index, this order sends it to
            // visit(Unique); swapping the two branches would route it to visit(Index).
            adaptee.visit((Unique) element);

        } else if (element instanceof Index) {
            adaptee.visit((Index) element);

        } else if (element instanceof IndexEntry) {
            adaptee.visit((IndexEntry) element);

        } else if (element instanceof Table) {
            adaptee.visit((Table) element);

        } else if (element instanceof PrimaryKey) {
            adaptee.visit((PrimaryKey) element);

        }
    }

}
