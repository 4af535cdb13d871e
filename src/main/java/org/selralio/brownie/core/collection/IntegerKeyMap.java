/*
 * Declares a Map whose put, get and remove also take an int or Integer key directly, besides the
 * Object key.
 */
package org.selralio.brownie.core.collection;

import java.util.Map;

/**
 * Integer オブジェクトをキーにもつマップです。
 */
public interface IntegerKeyMap extends Map {

    void put(int key, Object value);

    void put(Integer key, Object value);

    Object get(int key);

    Object get(Integer key);

    Object remove(int key);

    Object remove(Integer key);

}
