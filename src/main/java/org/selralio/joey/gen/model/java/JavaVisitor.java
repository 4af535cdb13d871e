/*
 * One callback per Java model element type. JavaTopDownVisitor calls them in tree order.
 */
package org.selralio.joey.gen.model.java;

/**
 * Java モデルの Visitor。
 */
public interface JavaVisitor {

	public void visit(AppDomain appDomain);

	public void visit(Entity entity);

	public void visit(EntityKey key);

	public void visit(JavaEnumeration enumeration);

	public void visit(Property property);

	public void visit(Reference reference);

}
