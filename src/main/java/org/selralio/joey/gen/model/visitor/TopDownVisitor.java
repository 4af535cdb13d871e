/*
 * Wraps another visitor and walks the Wm model tree pre-order. Each visit first forwards the node
 * through super.visit, then calls accept on its children with this wrapper, so each child returns
 * here and the walk keeps descending. Child order is fixed: a database visits aspects, enums,
 * table aspects and then tables. A table visits columns, foreign keys, indices, uniques, id method
 * parameters, aspect refs and joins. Tables and table aspects share the same child walk.
 */
package org.selralio.joey.gen.model.visitor;

import java.util.Iterator;
import java.util.List;

import org.apache.torque.engine.database.model.Column;
import org.apache.torque.engine.database.model.ForeignKey;
import org.apache.torque.engine.database.model.Index;
import org.apache.torque.engine.database.model.Table;
import org.apache.torque.engine.database.model.Unique;
import org.selralio.joey.gen.model.IVisitor;
import org.selralio.joey.gen.model.WmAppData;
import org.selralio.joey.gen.model.WmAspect;
import org.selralio.joey.gen.model.WmAspectAction;
import org.selralio.joey.gen.model.WmAspectRef;
import org.selralio.joey.gen.model.WmColumn;
import org.selralio.joey.gen.model.WmDatabase;
import org.selralio.joey.gen.model.WmEnum;
import org.selralio.joey.gen.model.WmEnumEntry;
import org.selralio.joey.gen.model.WmForeignKey;
import org.selralio.joey.gen.model.WmIdMethodParameter;
import org.selralio.joey.gen.model.WmIndex;
import org.selralio.joey.gen.model.WmInheritance;
import org.selralio.joey.gen.model.WmJoin;
import org.selralio.joey.gen.model.WmProperty;
import org.selralio.joey.gen.model.WmTable;
import org.selralio.joey.gen.model.WmTableAspect;
import org.selralio.joey.gen.model.WmUnique;

/**
 * top-down traversing VisitorWrapper
 * 
 * Each visit passes the element to the wrapped visitor first and then calls accept on its
 * children, so the wrapped visitor sees an element before its descendants.
 */
public class TopDownVisitor extends VisitorWrapper {

	/**
	 * Constructor
	 * 
	 * @param wrapped
	 */
	public TopDownVisitor(IVisitor wrapped) {
		super(wrapped);
	}

	public void visit(WmAppData appData) {
		super.visit(appData);
		// Each child gets this wrapper, not the wrapped visitor, so its own children are reached
		// in turn.
		for (Iterator i = appData.getDbIterator(); i.hasNext();) {
			((WmDatabase) i.next()).accept(this);
		}
	}

	public void visit(WmDatabase database) {
		super.visit(database);
		for (Iterator i = database.getAspects().iterator(); i.hasNext();) {
			((WmAspect) i.next()).accept(this);
		}
		for (Iterator i = database.getEnums().iterator(); i.hasNext();) {
			((WmEnum) i.next()).accept(this);
		}
		for (Iterator i = database.getTableAspects().iterator(); i.hasNext();) {
			((WmTableAspect) i.next()).accept(this);
		}
		// Torque hands tables back as an array. Each entry must be a WmTable, or the cast throws
		// ClassCastException.
		Table[] tables = database.getTables();
		for (int i = 0; i < tables.length; i++) {
			((WmTable) tables[i]).accept(this);
		}
	}

	public void visit(WmAspect aspect) {
		super.visit(aspect);
		for (Iterator i = aspect.getActions().iterator(); i.hasNext();) {
			((WmAspectAction) i.next()).accept(this);
		}
	}

	public void visit(WmEnum we) {
		super.visit(we);
		for (Iterator i = we.getEntries().iterator(); i.hasNext();) {
			((WmEnumEntry) i.next()).accept(this);
		}
	}

	public void visit(WmTable table) {
		super.visit(table);
		visitChildren(table);
	}

	public void visit(WmTableAspect tableAspect) {
		super.visit(tableAspect);
		// A table aspect is passed as a WmTable here, so it gets exactly the same child walk as a
		// table.
		visitChildren(tableAspect);
	}

	/**
	 * Torque returns null, not an empty list, for a table without id method parameters.
	 */
	private void visitChildren(WmTable table) {
		Column[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++) {
			((WmColumn) columns[i]).accept(this);
		}
		ForeignKey[] foreignKeys = table.getForeignKeys();
		for (int i = 0; i < foreignKeys.length; i++) {
			((WmForeignKey) foreignKeys[i]).accept(this);
		}
		Index[] indices = table.getIndices();
		for (int i = 0; i < indices.length; i++) {
			((WmIndex) indices[i]).accept(this);
		}
		Unique[] unices = table.getUnices();
		for (int i = 0; i < unices.length; i++) {
			((WmUnique) unices[i]).accept(this);
		}
		List params = table.getIdMethodParameters();
		if (params != null) {
			for (Iterator i = params.iterator(); i.hasNext();) {
				((WmIdMethodParameter) i.next()).accept(this);
			}
		}
		// Unlike id method parameters, aspect refs and joins are iterated without a null check, so
		// both lists must be non-null.
		for (Iterator i = table.getAspectRefs().iterator(); i.hasNext();) {
			((WmAspectRef) i.next()).accept(this);
		}
		for (Iterator i = table.getJoins().iterator(); i.hasNext();) {
			((WmJoin) i.next()).accept(this);
		}
	}

	/**
	 * Torque returns null, not an empty list, for a column without inheritance children.
	 */
	public void visit(WmColumn column) {
		super.visit(column);
		List children = column.getChildren();
		if (children != null) {
			for (Iterator i = children.iterator(); i.hasNext();) {
				((WmInheritance) i.next()).accept(this);
			}
		}
		// Additional and format are optional single children, and each is visited only when it is
		// set.
		if (column.getAdditional() != null) {
			column.getAdditional().accept(this);
		}
		if (column.getFormat() != null) {
			column.getFormat().accept(this);
		}
	}

	public void visit(WmProperty property) {
		super.visit(property);
		// As with columns, the format is visited only when present.
		if (property.getFormat() != null) {
			property.getFormat().accept(this);
		}
	}

	public void visit(WmJoin join) {
		super.visit(join);
		// Joins nest, and each child join reaches this method again. The whole join tree is
		// therefore walked depth-first, parent before children.
		for (Iterator i = join.getChildren().iterator(); i.hasNext();) {
			((WmJoin) i.next()).accept(this);
		}
	}
}
