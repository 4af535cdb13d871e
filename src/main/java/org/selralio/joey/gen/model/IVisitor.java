/*
 * Visitor half of double dispatch: each model element's accept calls visit(this), and the compiler
 * picks the overload below from the static type of this inside that accept method.
 */
package org.selralio.joey.gen.model;

/**
 * 訪問者のインターフェース。
 */
public interface IVisitor {

    void visit(WmAppData appData);
    
    void visit(WmAspect aspect);
    
    /**
     * WmAspectAction is abstract; its subclasses inherit its accept, so all of them arrive here
     * unless they override accept.
     */
    void visit(WmAspectAction action);
    
    void visit(WmAspectRef ref);
    
    void visit(WmColumn column);
    
    void visit(WmColumnFormat format);
    
    void visit(WmDatabase database);
    
    void visit(WmEnum we);
    
    void visit(WmEnumEntry entry);
    
    void visit(WmForeignKey key);
    
    void visit(WmIdMethodParameter parameter);
    
    void visit(WmIndex index);
    
    void visit(WmInheritance inheritance);
    
    void visit(WmJoin join);
    
    void visit(WmProperty property);
    
    void visit(WmTable table);
    
    void visit(WmTableAspect aspect);
    
    void visit(WmUnique unique);

}
