/*
 * Gives any Map String-typed put, get and remove, each handed straight to MapWrapper, so the
 * entries live in the wrapped map.
 */
package org.selralio.brownie.core.collection;

import java.util.Map;

import org.selralio.brownie.core.collection.wrapper.MapWrapper;

/**
 * 渡された<code>Map</code>を<code>StringKeyMap</code>として扱うラッパー。
 */
class WrappingStringKeyMap extends MapWrapper implements StringKeyMap {

    WrappingStringKeyMap(Map map) {
        super(map);
    }

    public void put(String key, Object value) {
        super.put(key, value);
    }

    public Object get(String key) {
        return super.get(key);
    }

    public Object remove(String key) {
        return super.remove(key);
    }
}
