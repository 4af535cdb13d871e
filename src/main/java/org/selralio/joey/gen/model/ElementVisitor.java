/*
 * A single callback that accepts any model element and leaves type dispatch to the implementer.
 */
package org.selralio.joey.gen.model;

/**
 * 要素の型を問わずに受け取る Visitor。
 */
public interface ElementVisitor {

	public void visit(Element element);

}
