package org.selralio.brownie.core.collection;

import java.util.Map;

/**
 * <code>Class</code>オブジェクトをキーにもつマップです。
 */
public interface ClassKeyMap extends Map {
}
