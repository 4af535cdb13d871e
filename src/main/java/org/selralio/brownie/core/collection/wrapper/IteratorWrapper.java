/*
 * Forwards hasNext, next and remove to the iterator given at construction through
 * AbstractIteratorDecorator; subclasses can override single calls.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.Iterator;

import org.apache.commons.collections.iterators.AbstractIteratorDecorator;

/**
 * <code>Iterator</code>の全ての操作を内包する<code>Iterator</code>に委譲するラッパー。
 */
public class IteratorWrapper extends AbstractIteratorDecorator {

    public IteratorWrapper(Iterator impl) {
        super(impl);
    }
}
