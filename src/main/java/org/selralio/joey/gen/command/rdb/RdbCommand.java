/*
 * Base command for the relational model. execute walks the given element through an adapter and a
 * top-down visitor that call back into this object. Every visit method here does nothing, so
 * subclasses override only the element kinds they act on, as the naming, checking and
 * package-copying commands do for foreign keys, indexes, columns, tables and enumerations.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.command.Command;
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
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorAdapter;

public class RdbCommand extends Command implements RdbVisitor {

	/**
	 * Subclasses do not have to use this entry point. EnumPropertyBuilder sets its own fields
	 * first and then builds a top-down visitor itself.
	 */
	public void execute(Element element) {
		new RdbVisitorAdapter(new RdbTopDownVisitor(this)).visit(element);
	}

	public void visit(Column column) {
	}

	public void visit(Database database) {
	}

	public void visit(Databases databases) {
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

	public void visit(RdbEnumeration enumeration) {
	}

	public void visit(Table table) {
	}

	public void visit(Unique unique) {
	}

}
