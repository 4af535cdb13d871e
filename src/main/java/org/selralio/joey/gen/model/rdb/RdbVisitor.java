/*
 * Visitor callback interface with one visit overload for each rdb model type. EnumerationEntry is
 * the only type taken from the general model package.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.EnumerationEntry;

/**
 * Rdb モデルの Visitor。
 */
public interface RdbVisitor {

    public void visit(Column column);

    public void visit(Database database);

    public void visit(Databases databases);

    public void visit(RdbEnumeration enumeration);

    public void visit(EnumerationEntry enumerationEntry);

    public void visit(ForeignKey foreignKey);

    public void visit(ForeignKeyEntry foreignKeyEntry);

    public void visit(Index index);

    public void visit(IndexEntry indexEntry);

    public void visit(PrimaryKey primaryKey);

    public void visit(Table table);

    /**
     * Unique extends Index, and overloads are chosen by static type. A Unique held in a variable
     * typed Index therefore reaches visit(Index), not this method.
     */
    public void visit(Unique unique);
}
