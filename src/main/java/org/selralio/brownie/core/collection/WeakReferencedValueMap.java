/*
 * Holds each value only through a WeakValue wrapper, so a value no longer referenced elsewhere can
 * be collected. put wraps on the way in and get unwraps on the way out, while values() is refused.
 */
package org.selralio.brownie.core.collection;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.selralio.brownie.core.collection.wrapper.MapWrapper;

/**
 * <code>Map</code>の<code>WeakReference</code>実装。
 * <code>WeakReference</code>の参照を保持する<code>Map</code>です。
 * 要素へのアクセスは例えば間違っても<code>Iterator</code>を返すようなメソッドは使用しないでください。
 */
public class WeakReferencedValueMap extends MapWrapper {

    public WeakReferencedValueMap() {
        this(new HashMap());
    }

    public WeakReferencedValueMap(Map impl) {
        super(impl);
    }

    public Object get(Object key) {

        // Returns null both for an absent key and for a value that has been collected; in the
        // second case the key stays in the map.
        Reference ref = (Reference) super.get(key);

        if (ref == null)
            return null;

        return ref.get();
    }

    /**
     * Only the WeakValue is held strongly; the caller must keep a reference for the value to
     * survive. Returns the previous value, or null.
     */
    public Object put(Object key, Object value) {
        Reference ref = (Reference) super.put(key, new WeakValue(this, value));
        return ref == null ? null : ref.get();
    }


    public Collection values() {
        // Always throws, so callers cannot get the stored wrappers as a collection this way.
        throw new UnsupportedOperationException("この操作は使用できません。");
    }


    static class WeakValue extends WeakReference {

        /**
         * The map the value was put into; put passes this.
         */
        final WeakReferencedValueMap owner;

        public WeakValue(WeakReferencedValueMap owner, Object referent) {
            super(referent);
            this.owner = owner;
        }

        public WeakValue(WeakReferencedValueMap owner, Object referent, ReferenceQueue queue) {
            super(referent, queue);
            this.owner = owner;
        }

        /**
         * Prints the referent, or null once it has been collected.
         */
        public String toString() {
            return String.valueOf(super.get());
        }

    }
}
