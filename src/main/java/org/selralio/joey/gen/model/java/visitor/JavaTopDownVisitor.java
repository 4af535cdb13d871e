/*
 * Walks the Java model from an AppDomain downward and hands each element to a wrapped visitor
 * before its children. Only AppDomain and Entity recurse. Keys, enumerations, properties and
 * references are passed straight through. Starting at an Entity walks only that entity's subtree.
 */
package org.selralio.joey.gen.model.java.visitor;

import java.util.Iterator;

import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;

/**
 * 自身を AppDomain からトップダウンで走査を行なう{@link JavaVisitor} の実装クラス。
 */
public class JavaTopDownVisitor implements JavaVisitor {

    /**
     * 委譲先となる対象の {@link JavaVisitor} の実装。
     */
    private final JavaVisitor javaVisitor;

    /**
     * コンストラクタ。
     * 
     * @param javaVisitor 実際の仕事をしてもらう {@link JavaVisitor}
     */
    public JavaTopDownVisitor(JavaVisitor javaVisitor) {
        this.javaVisitor = javaVisitor;
    }

    /**
     * The domain first, then every enumeration, then every class with its subtree.
     */
    public void visit(AppDomain appDomain) {
        javaVisitor.visit(appDomain);

        // All enumerations are visited before any class, so the wrapped visitor sees every
        // enumeration before the first entity.
        Iterator iterator;
        for (iterator = appDomain.getEnumerations().iterator(); iterator.hasNext();) {
            // The call goes through this walker, not the wrapped visitor, so any overriding of
            // these methods in a subclass still applies to each child.
            visit((JavaEnumeration) iterator.next());
        }
        for (iterator = appDomain.getClasses().iterator(); iterator.hasNext();) {
            visit((Entity) iterator.next());
        }
    }

    /**
     * The entity first, then its properties, keys and references.
     */
    public void visit(Entity entity) {
        javaVisitor.visit(entity);

        Iterator iterator;
        // Within an entity the order is properties, then keys, then references, so a reference
        // visit comes after every property of the same entity.
        for (iterator = entity.getProperties().iterator(); iterator.hasNext();) {
            visit((Property) iterator.next());
        }
        for (iterator = entity.getKeys().iterator(); iterator.hasNext();) {
            visit((EntityKey) iterator.next());
        }
        for (iterator = entity.getReferences().iterator(); iterator.hasNext();) {
            visit((Reference) iterator.next());
        }
    }

    public void visit(EntityKey key) {
        // Nothing beneath a key is visited here.
        javaVisitor.visit(key);
    }

    public void visit(JavaEnumeration enumeration) {
        javaVisitor.visit(enumeration);
    }

    public void visit(Property property) {
        javaVisitor.visit(property);
    }

    public void visit(Reference reference) {
        javaVisitor.visit(reference);
    }
}
