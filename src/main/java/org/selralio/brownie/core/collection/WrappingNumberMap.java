/*
 * Lets any Map be used with int or Integer keys. The int overloads box the key and call the
 * Integer ones, which pass to MapWrapper, so get(5) and get(new Integer(5)) find the same entry in
 * the wrapped map.
 */
package org.selralio.brownie.core.collection;

import java.util.Map;

import org.selralio.brownie.core.collection.wrapper.MapWrapper;

/**
 * 渡された<code>Map</code>を<code>IntegerKeyMap</code>として扱うラッパー。
 */
class WrappingNumberMap extends MapWrapper implements IntegerKeyMap {

    WrappingNumberMap(Map map) {
        super(map);
    }

    public void put(int key, Object value) {
        put(new Integer(key), value);
    }

    public void put(Integer key, Object value) {
        super.put(key, value);
    }

    public Object get(int key) {
        return get(new Integer(key));
    }

    public Object get(Integer key) {
        return super.get(key);
    }

    public Object remove(int key) {
        return remove(new Integer(key));
    }

    public Object remove(Integer key) {
        return super.remove(key);
    }
}
