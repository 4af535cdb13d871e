/*
 * Walks upward from one model element to the root. Each visit first hands the element to the
 * wrapped visitor, then calls accept(this) on the element's owner, so the wrapped visitor sees the
 * element, then its owner, and so on. For example, a column goes to its table, then the database,
 * then WmAppData, where the walk ends. A null owner makes accept throw NullPointerException; only
 * joins check for null first. The casts throw ClassCastException when an owner is a plain Torque
 * object rather than its Wm subclass.
 */
package org.selralio.joey.gen.model.visitor;

import org.selralio.joey.gen.model.IVisitor;
import org.selralio.joey.gen.model.WmAppData;
import org.selralio.joey.gen.model.WmAspect;
import org.selralio.joey.gen.model.WmAspectAction;
import org.selralio.joey.gen.model.WmAspectRef;
import org.selralio.joey.gen.model.WmColumn;
import org.selralio.joey.gen.model.WmColumnFormat;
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
 * bottom-up traversing VisitorWrapper
 * 
 */
public class BottomUpVisitor extends VisitorWrapper {

	/**
	 * Constructor
	 * 
	 * @param wrapped
	 */
	public BottomUpVisitor(IVisitor wrapped) {
		super(wrapped);
	}

	public void visit(WmAppData appData) {
		// WmAppData is the root, so the walk stops here.
		super.visit(appData);
	}

	public void visit(WmAspect aspect) {
		super.visit(aspect);
		aspect.getDatabase().accept(this);
	}

	public void visit(WmAspectAction aspectAction) {
		super.visit(aspectAction);
		// An action climbs through its aspect, and then on to the aspect's database.
		aspectAction.getAspect().accept(this);
	}

	public void visit(WmAspectRef aspectRef) {
		super.visit(aspectRef);
		aspectRef.getTable().accept(this);
	}

	public void visit(WmColumn column) {
		super.visit(column);
		((WmTable)column.getTable()).accept(this);
	}

	public void visit(WmColumnFormat format) {
		// A column format has no owner step, so the walk ends at the format.
		super.visit(format);
	}

	public void visit(WmDatabase database) {
		super.visit(database);
		((WmAppData)database.getAppData()).accept(this);
	}

	public void visit(WmEnum we) {
		super.visit(we);
		we.getDatabase().accept(this);
	}

	public void visit(WmEnumEntry enumEntry) {
		super.visit(enumEntry);
		// An entry goes to its enum, then through the enum's database.
		enumEntry.getEnum().accept(this);
	}

	public void visit(WmForeignKey foreignKey) {
		super.visit(foreignKey);
		((WmTable)foreignKey.getTable()).accept(this);
	}

	public void visit(WmIdMethodParameter idMethodParameter) {
		super.visit(idMethodParameter);
		((WmTable)idMethodParameter.getTable()).accept(this);
	}

	public void visit(WmIndex index) {
		super.visit(index);
		((WmTable)index.getTable()).accept(this);
	}

	public void visit(WmInheritance inheritance) {
		// An inheritance climbs through its column, so its table and database follow.
		super.visit(inheritance);
		((WmColumn)inheritance.getColumn()).accept(this);
	}

	public void visit(WmJoin join) {
		super.visit(join);
		// A parent join is preferred over a parent table. If neither is set, the walk ends at the
		// join.
		if (null != join.getParent()) {
			join.getParent().accept(this);
		} else if (null != join.getParentTable()) {
			join.getParentTable().accept(this);
		}
	}

	public void visit(WmProperty property) {
		super.visit(property);
		property.getColumn().accept(this);
	}

	public void visit(WmTable table) {
		super.visit(table);
		((WmDatabase)table.getDatabase()).accept(this);
	}

	public void visit(WmTableAspect tableAspect) {
		// A table aspect climbs to its database, just as a table does.
		super.visit(tableAspect);
		((WmDatabase)tableAspect.getDatabase()).accept(this);
	}

	public void visit(WmUnique unique) {
		super.visit(unique);
		((WmTable)unique.getTable()).accept(this);
	}
}
