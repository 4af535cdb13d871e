/*
 * Stores values in nested Maps reached by a key path, so one tree of maps acts like a map of
 * delimited keys. A plain key is split into segments by toKeys using keyDelimiter, while an
 * Object[] key is used as the segments directly. put builds missing inner maps through needMap,
 * and get walks existing ones through getMap, so reads never change the tree. saveTo and loadFrom
 * convert between the tree and flat Properties keys joined with the same delimiter.
 */
package org.selralio.brownie.core.collection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.brownie.core.lang.StringUtils;

/**
 * 内包するMapにMapを保持可能にすることで
 * 木構造得する手段を提供する。
 */
public class MapTree {

    /**
     * Shared, not copied: the MapTree(MapTree) constructor hands this same root to the new tree,
     * so writes through either tree are seen by both.
     */
    protected final Map root;

    public MapTree() {
        this(new HashMap());
    }

    public MapTree(Map root) {
        this.root = root;
    }

    public MapTree(MapTree mapTree) {
        this(mapTree.getRoot());
    }

    /**
     * Changing it affects only later key splitting and saveTo; paths already stored stay as they
     * are.
     */
    private String keyDelimiter = ".";

    /**
     * このツリーでの指定のキーを配列に変換する。
     *
     * @param key
     * @return
     */
    protected Object[] toKeys(Object key) {
        return StringUtils.tokenizeToArray(String.valueOf(key), keyDelimiter);
    }

    /**
     * 指定のパスにオブジェクトを「置く」。
     */
    public void put(Object key, Object value) {
        if (key instanceof Object[])
            put((Object[]) key, value);
        else
            put(toKeys(key), value);
    }

    /**
     * 指定のパスからオブジェクトを「取り出す」。
     */
    public Object get(Object key) {
        if (key instanceof Object[])
            return get((Object[]) key);
        return get(toKeys(key));
    }


    /**
     * 指定のパスにオブジェクトを「置く」。
     */
    public void put(Object[] key, Object value) {
        if (key == null || key.length == 0)
            return;

        // Every segment but the last names an inner map, created if absent; for example
        // put("a.b.c", v) on an empty tree leaves root = {a={b={c=v}}}.
        Map map = key.length == 1 ? root : needMap(ArrayUtils.subArray(key, 0, key.length - 1));
        map.put(key[key.length - 1], value);
    }

    /**
     * 指定のパスからオブジェクトを「取り出す」。
     */
    public Object get(Object[] keys) {
        if (keys == null || keys.length == 0)
            return null;

        // Unlike put, a missing or non-Map step along the path yields null instead of creating
        // anything.
        Map map = keys.length == 1 ? root : getMap(ArrayUtils.subArray(keys, 0, keys.length - 1));
        return map == null ? null : map.get(keys[keys.length - 1]);
    }

    /**
     * このツリーが保持するルートのマップを返す。
     *
     * @return このツリーが保持するルートのマップ。
     */
    public Map getRoot() {
        return root;
    }

    /**
     * 指定のパスに対応する<code>Map</code>を取得する。
     * パスに格納されたオブジェクトが<code>Map</code>でない場合は
     * <code>null</code>を返す。
     *
     * @param key <code>Map</code>を取得するキー
     * @return  取得された<code>Map</code>。ただし、以下の場合<code>null</code>である
     * <ul>
     * <li>指定したキーで<code>Map</code>が格納されていない</li>
     * <li>この<code>Map</code>は存在しない</li>
     * </ul>
     */
    public Map getMap(Object key) {
        if (key instanceof Object[])
            return getMap((Object[]) key);
        return getMap(toKeys(key));
    }

    /**
     * 指定のキーに対応する<code>Map</code>を取得する。
     * キーに格納されたオブジェクトが<code>Map</code>でない場合は
     * <code>null</code>を返す。
     *
     * @param keys <code>Map</code>を取得するキー
     * @return  取得された<code>Map</code>。ただし、以下の場合<code>null</code>である
     * <ul>
     * <li>指定したキーで<code>Map</code>が格納されていない</li>
     * <li>この<code>Map</code>は存在しない</li>
     * </ul>
     */
    protected Map getMap(Object[] keys) {
        // An empty key array returns the root itself; the walk stops at the first segment whose
        // value is absent or not a Map.
        Map current = root;

        for (int i = 0; i < keys.length; i++) {
            Object val = current.get(keys[i]);

            // 子がいない場合は終了
            if (!(val instanceof Map))
                return null;
            current = (Map) val;
        }
        return current;
    }

    /**
     * 指定のキーに対応する<code>Map</code>を取得する。
     * キー上のMapが存在しない場合はそのMapを生成する。<br/>
     * 生成のサンプル
     * key = new String[] {"key0", "key1"}
     * Mapの構造
     * <pre>
     * this = {
     *   key0 = {
     *     key1 = @return
     *   }
     * }
     * </pre>
     *
     * @param keys <code>Map</code>を取得するキー
     * @return  取得された<code>Map</code>
     */
    protected Map needMap(Object[] keys) {
        Map current = root;

        for (int i = 0; i < keys.length; i++) {
            Object val = current.get(keys[i]);

            // A non-Map value already stored at a path segment is overwritten by the new map, so
            // putting a.b after a discards the value that a held.
            if (val instanceof Map) {
                current = (Map) val;
            } else {
                // 子がいない場合は新しく作成
                Map newMap = createMap();
                current.put(keys[i], newMap);
                current = newMap;
            }
        }
        return current;
    }

    /**
     * サブマップを生成する。
     *
     * @return HashMap
     */
    protected Map createMap() {
        // Overridable, so a subclass can choose the map type for every inner map that needMap
        // creates.
        return new HashMap();
    }

    public String getKeyDelimiter() {
        return keyDelimiter;
    }

    public void setKeyDelimiter(String delimiter) {
        keyDelimiter = delimiter;
    }

    /**
     * MapTreeの内容をコピーします。
     *
     * @param properties
     */
    public void saveTo(final Properties properties) {
        MapTreeVisitor visitor = new MapTreeVisitor(this.root){
            public void doOnLeaf(Object value) {
                // keyStack comes from MapTreeVisitor; joining it with this tree's delimiter
                // rebuilds the flat key, so {a={b=v}} is saved as a.b=v.
                String key = StringUtils.connectString(keyStack, MapTree.this.keyDelimiter);
                properties.put(key, value);
            }
        };
        visitor.execute();
    }

    /**
     * Propertiesオブジェクトの内容をMapTreeに読み込みます。
     *
     * @param properties
     */
    public void loadFrom(Properties properties) {
        for (Iterator iterator = properties.keySet().iterator(); iterator.hasNext(); ) {
            Object key = iterator.next();
            // Each property key goes through put(Object, Object) and so is split into a path; if
            // both a and a.b are present, the one stored later decides whether a holds a value or
            // a map.
            put(key, properties.get(key));
        }
    }
}
