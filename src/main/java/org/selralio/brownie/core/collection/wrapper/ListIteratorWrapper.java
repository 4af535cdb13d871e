/*
 * Forwards every ListIterator call to the wrapped iterator. The same iterator is also passed to
 * IteratorWrapper through super.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.ListIterator;

public class ListIteratorWrapper extends IteratorWrapper implements ListIterator {

    /**
     * The same object given to super, held here with its ListIterator type for the backward and
     * modifying calls.
     */
    private final ListIterator impl;

    public ListIteratorWrapper(ListIterator impl) {
        super(impl);
        this.impl = impl;
    }

    public boolean hasPrevious() {
        return impl.hasPrevious();
    }

    public Object previous() {
        return impl.previous();
    }

    public int nextIndex() {
        return impl.nextIndex();
    }

    public int previousIndex() {
        return impl.previousIndex();
    }

    public void set(Object o) {
        impl.set(o);
    }

    public void add(Object o) {
        impl.add(o);
    }

}
