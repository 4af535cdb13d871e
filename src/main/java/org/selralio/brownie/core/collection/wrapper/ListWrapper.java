/*
 * Wraps a new ArrayList copied from the given collection, so later changes to that collection do
 * not reach the wrapper; the no-argument constructor starts empty. The list field is the same
 * ArrayList the decorator forwards to.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.list.AbstractListDecorator;

/**
 * <code>List</code>の全ての操作を内包する<code>List</code>に委譲するラッパー。
 */
public class ListWrapper extends AbstractListDecorator {

    protected final List list;

    public ListWrapper() {
        this(new ArrayList());
    }

    /**
     * 指定の要素をコピーした新しい<code>ArrayList</code>を内包する。
     */
    public ListWrapper(Collection c) {
        super(new ArrayList(c));
        this.list = getList();
    }
}
