/*
 * Implements every IVisitor method with an empty body. It can be the wrapped end of a
 * VisitorWrapper or BottomUpVisitor, so a walk runs and nothing is recorded. A subclass can also
 * override only the kinds it cares about.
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
 * Mock base visitor.
 * 
 */
public class MockBaseVisitor implements IVisitor {

	/**
	 * With this empty, a bottom-up walk ends at the root with no effect.
	 */
	public void visit(WmAppData appData) {
		// do nothing.
	}

	public void visit(WmAspect aspect) {
		// do nothing.
	}

	public void visit(WmAspectAction aspectAction) {
		// do nothing.
	}

	public void visit(WmAspectRef aspectRef) {
		// do nothing.
	}

	public void visit(WmColumn column) {
		// do nothing.
	}

	public void visit(WmColumnFormat format) {
		// do nothing.
	}

	public void visit(WmDatabase database) {
		// do nothing.
	}

	public void visit(WmEnum we) {
		// do nothing.
	}

	public void visit(WmEnumEntry enumEntry) {
		// do nothing.
	}

	public void visit(WmForeignKey foreignKey) {
		// do nothing.
	}

	public void visit(WmIdMethodParameter idMethodParameter) {
		// do nothing.
	}

	public void visit(WmIndex index) {
		// do nothing.
	}

	public void visit(WmInheritance inheritance) {
		// do nothing.
	}

	public void visit(WmJoin join) {
		// do nothing.
	}

	public void visit(WmProperty property) {
		// do nothing.
	}

	/**
	 * Because WmTableAspect has its own overload, overriding this one does not catch table
	 * aspects.
	 */
	public void visit(WmTable table) {
		// do nothing.
	}

	public void visit(WmTableAspect tableAspect) {
		// do nothing.
	}

	public void visit(WmUnique unique) {
		// do nothing.
	}
}
