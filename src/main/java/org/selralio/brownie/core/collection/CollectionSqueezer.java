/*
 * Copies each element from an iterator into a destination collection when the Predicate accepts
 * it. evaluate is the single test, and a subclass can override it.
 */
package org.selralio.brownie.core.collection;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections.Predicate;

/**
 * {@link org.apache.commons.collections.Predicate} を使用して要素のフィルタを行う簡易コレクタ。
 */
public class CollectionSqueezer {

    private Predicate filter;

    public CollectionSqueezer() {
        this(null);
    }

    public CollectionSqueezer(Predicate filter) {
        this.filter = filter;
    }


    public void execute(Iterator iterator, Collection destination) {
        while (iterator.hasNext()) {
            Object element = iterator.next();

            if (evaluate(element))
                destination.add(element);
        }
    }

    /**
     * With no Predicate set, as after the no-argument constructor, every element is rejected and
     * execute adds nothing.
     */
    protected boolean evaluate(Object element) {
        if (filter != null)
            return filter.evaluate(element);
        return false;
    }
}
