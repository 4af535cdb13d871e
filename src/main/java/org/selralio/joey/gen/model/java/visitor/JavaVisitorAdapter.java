/*
 * Bridges the generic ElementVisitor to a JavaVisitor. It tests the element's runtime type and
 * calls the matching typed visit, and it ignores elements of any other type.
 */
package org.selralio.joey.gen.model.java.visitor;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementVisitor;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;

/**
 * {@link JavaVisitor} の Adapter 実装。
 */
public class JavaVisitorAdapter implements ElementVisitor {

    /**
     * 委譲先となる対象の {@link JavaVisitor} の実装。
     */
    private final JavaVisitor adaptee;

    public JavaVisitorAdapter(JavaVisitor adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * 要素の型に応じた visit() を呼び出す。それ以外の要素には何もしない。
     */
    public void visit(Element element) {
        // The first matching test wins, so an element gets at most one call even if it matches
        // more than one type.
        if (element instanceof AppDomain) {
            adaptee.visit((AppDomain) element);
        } else if (element instanceof Entity) {
            adaptee.visit((Entity) element);
        } else if (element instanceof EntityKey) {
            adaptee.visit((EntityKey) element);
        } else if (element instanceof JavaEnumeration) {
            adaptee.visit((JavaEnumeration) element);
        } else if (element instanceof Property) {
            adaptee.visit((Property) element);
        } else if (element instanceof Reference) {
            adaptee.visit((Reference) element);
        }
    }
}
