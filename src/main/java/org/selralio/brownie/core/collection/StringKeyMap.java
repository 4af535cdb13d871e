/*
 * Declares a Map whose put, get and remove take a String key through typed overloads.
 */
package org.selralio.brownie.core.collection;

import java.util.Map;

/**
 * <code>String</code>オブジェクトをキーにもつマップです。
 */
public interface StringKeyMap extends Map {

    void put(String key, Object value);

    Object get(String key);

    Object remove(String key);
}
