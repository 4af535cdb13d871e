package org.selralio.brownie.core.collection;

import java.util.HashMap;

/**
 * <code>HashMap</code>による<code>ClassKeyMap</code>の実装です。
 */
public class ClassKeyHashMap extends HashMap implements ClassKeyMap {
}
