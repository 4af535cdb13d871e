/*
 * Sends every typed visit method into one abstract visitCommon(Object), so a subclass handles
 * every element kind in a single place. The static type is lost on the way: visitCommon gets only
 * Object and must test the runtime type itself if it needs to tell kinds apart. Each visit call
 * makes exactly one visitCommon call.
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

public abstract class CommonVisitor implements IVisitor {
	/**
	 * Subclasses must implement this; it gets the very element that was passed to visit.
	 */
	protected abstract void visitCommon(Object target);

	public void visit(WmAppData appData) {
		this.visitCommon(appData);
	}
	public void visit(WmAspect aspect) {
		this.visitCommon(aspect);
	}
	public void visit(WmAspectAction aspectAction) {
		this.visitCommon(aspectAction);
	}
	public void visit(WmAspectRef aspectRef) {
		this.visitCommon(aspectRef);
	}
	public void visit(WmColumn column) {
		this.visitCommon(column);
	}
	public void visit(WmColumnFormat format) {
		this.visitCommon(format);
	}
	public void visit(WmDatabase database) {
		this.visitCommon(database);
	}
	public void visit(WmEnum we) {
		this.visitCommon(we);
	}
	public void visit(WmEnumEntry enumEntry) {
		this.visitCommon(enumEntry);
	}
	public void visit(WmForeignKey foreignKey) {
		this.visitCommon(foreignKey);
	}
	public void visit(WmIdMethodParameter idMethodParameter) {
		this.visitCommon(idMethodParameter);
	}
	public void visit(WmIndex index) {
		this.visitCommon(index);
	}
	public void visit(WmInheritance inheritance) {
		this.visitCommon(inheritance);
	}
	public void visit(WmJoin join) {
		this.visitCommon(join);
	}
	public void visit(WmProperty property) {
		this.visitCommon(property);
	}
	public void visit(WmTable table) {
		// A WmTableAspect reaches visitCommon through the overload below, because its own accept
		// picks that one.
		this.visitCommon(table);
	}
	public void visit(WmTableAspect tableAspect) {
		this.visitCommon(tableAspect);
	}
	public void visit(WmUnique unique) {
		this.visitCommon(unique);
	}
}
