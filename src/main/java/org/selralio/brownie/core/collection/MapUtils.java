package org.selralio.brownie.core.collection;

import java.util.Map;

public class MapUtils extends org.apache.commons.collections.MapUtils {

    /**
     * <code>Integer</code>のキーを使用可能なマップに変換する。
     * 渡された<code>Map</code>と連携して機能することに注意する。
     *
     * @param map 変換するマップ。
     *
     * @return 数値キーに変換するマップのラッパー
     */
    public static IntegerKeyMap toIntegerKeyMap(Map map) {
        return new WrappingNumberMap(map);
    }

    /**
     * <code>String</code>のキーを使用可能なマップに変換する。
     * 渡された<code>Map</code>と連携して機能することに注意する。
     *
     * @param map 変換するマップ。
     *
     * @return 文字列キーに変換するマップのラッパー
     */
    public static StringKeyMap toStringKeyMap(Map map) {
        return new WrappingStringKeyMap(map);
    }
}
