/*
 * Passes each visit straight to the wrapped visitor, with no traversal of its own. Subclasses such
 * as BottomUpVisitor override single methods to add a step before or after they delegate through
 * super. A null wrapped visitor is not caught here and throws NullPointerException on the first
 * visit.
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
 * Visitor Wrapper
 * 
 * 
 */
public class VisitorWrapper implements IVisitor {

	/**
	 * Protected, so subclasses can call the wrapped visitor directly and skip the forwarding
	 * methods.
	 */
	protected IVisitor wrapped;

	/**
	 * Constructor with wrapped obj.
	 * 
	 * @param wrapped
	 */
	public VisitorWrapper(IVisitor wrapped) {
		// Stored as given, with no null check and no copy.
		this.wrapped = wrapped;
	}

	public void visit(WmAppData appData) {
		wrapped.visit(appData);
	}

	public void visit(WmAspect aspect) {
		wrapped.visit(aspect);
	}

	public void visit(WmAspectAction aspectAction) {
		wrapped.visit(aspectAction);
	}

	public void visit(WmAspectRef aspectRef) {
		wrapped.visit(aspectRef);
	}

	public void visit(WmColumn column) {
		wrapped.visit(column);
	}

	public void visit(WmColumnFormat format) {
		wrapped.visit(format);
	}

	public void visit(WmDatabase database) {
		wrapped.visit(database);
	}

	public void visit(WmEnum we) {
		wrapped.visit(we);
	}

	public void visit(WmEnumEntry enumEntry) {
		wrapped.visit(enumEntry);
	}

	public void visit(WmForeignKey foreignKey) {
		wrapped.visit(foreignKey);
	}

	public void visit(WmIdMethodParameter idMethodParameter) {
		wrapped.visit(idMethodParameter);
	}

	public void visit(WmIndex index) {
		wrapped.visit(index);
	}

	public void visit(WmInheritance inheritance) {
		wrapped.visit(inheritance);
	}

	public void visit(WmJoin join) {
		wrapped.visit(join);
	}

	public void visit(WmProperty property) {
		wrapped.visit(property);
	}

	public void visit(WmTable table) {
		wrapped.visit(table);
	}

	/**
	 * Table aspects go to the wrapped visitor's WmTableAspect overload, kept apart from plain
	 * tables.
	 */
	public void visit(WmTableAspect tableAspect) {
		wrapped.visit(tableAspect);
	}

	public void visit(WmUnique unique) {
		wrapped.visit(unique);
	}
}
