/*
 * Walks a tree of nested Maps depth first, calling doOnLeaf for every value that is not a Map;
 * null counts as a leaf. keyStack holds the key path to the current value, so for {a={b=1}} it
 * reads [a, b] when 1 is reached. Subclasses may override doOnLeaf and read keyStack; by default
 * the closure runs when one was given.
 */
package org.selralio.brownie.core.collection;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.collections.Closure;

/**
 * <code>MapTree</code>の木構造をたどり、葉（<code>Map</code>でない値）ごとに処理を行う。
 */
public class MapTreeVisitor {

    private final Map root;

    private final Closure closure;

    /**
     * ルートから現在の葉までのキー。
     */
    protected final LinkedList keyStack = new LinkedList();

    public MapTreeVisitor(Map root) {
        this(root, null);
    }

    public MapTreeVisitor(Map root, Closure closure) {
        this.root = root;
        this.closure = closure;
    }

    /**
     * ルートから全ての葉をたどる。
     */
    public void execute() {
        visit(root);
    }

    private void visit(Map map) {
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            keyStack.addLast(entry.getKey());
            if (entry.getValue() instanceof Map)
                visit((Map) entry.getValue());
            else
                doOnLeaf(entry.getValue());
            // The key pushed before descending is popped afterwards, so sibling keys do not pile
            // up on the path.
            keyStack.removeLast();
        }
    }

    /**
     * 葉ごとに呼ばれる。デフォルトではクロージャを実行する。
     */
    public void doOnLeaf(Object value) {
        if (closure != null)
            closure.execute(value);
    }
}
