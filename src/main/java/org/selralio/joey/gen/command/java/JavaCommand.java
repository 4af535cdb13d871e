/*
 * Base command over the Java model. execute passes the element to an adapter that wraps a top-down
 * visitor, and that visitor calls back into this object's visit methods. Every visit method here
 * is empty, so a subclass overrides only the element kinds it handles.
 */
package org.selralio.joey.gen.command.java;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.command.Command;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.visitor.JavaTopDownVisitor;
import org.selralio.joey.gen.model.java.visitor.JavaVisitorAdapter;

public class JavaCommand extends Command implements JavaVisitor {

	@Override
	public void execute(Element element) {
		// A new adapter and visitor are built on each call, so no traversal state carries over
		// between runs.
		new JavaVisitorAdapter(new JavaTopDownVisitor(this)).visit(element);
	}

	public void visit(AppDomain appDomain) {
	}

	public void visit(Entity entity) {
	}

	public void visit(EntityKey key) {
	}

	public void visit(JavaEnumeration enumeration) {
	}

	public void visit(Property property) {
	}

	public void visit(Reference reference) {
	}

}
