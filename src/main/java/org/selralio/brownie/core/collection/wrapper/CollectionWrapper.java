/*
 * Forwards every Collection call to the collection given at construction through
 * AbstractCollectionDecorator; a subclass overrides single operations and inherits the rest.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.Collection;

import org.apache.commons.collections.collection.AbstractCollectionDecorator;

/**
 * <code>Collection</code>の全ての操作を内包する<code>Collection</code>に委譲するラッパー。
 */
public class CollectionWrapper extends AbstractCollectionDecorator {

    public CollectionWrapper(Collection impl) {
        super(impl);
    }
}
