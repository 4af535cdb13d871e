/*
 * Adapts a Set through CollectionWrapper; the Collection constructor copies into a new HashSet,
 * which drops duplicates.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SetWrapper extends CollectionWrapper implements Set {

    protected final Set set;

    public SetWrapper(Set set) {
        super(set);
        this.set = set;
    }

    public SetWrapper(Collection c) {
        this(new HashSet(c));
    }
}
