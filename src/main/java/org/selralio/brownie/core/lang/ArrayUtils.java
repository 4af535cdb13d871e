/*
 * Extends commons-lang ArrayUtils. subArray forwards to subarray with begin inclusive and end
 * exclusive. getLast returns the final element or null. toObjectArray boxes the elements of a
 * primitive array.
 */
package org.selralio.brownie.core.lang;

import java.lang.reflect.Array;

/**
 * 配列操作に関する有用なメソッドを定義します。
 */
public class ArrayUtils extends org.apache.commons.lang.ArrayUtils {

    /**
     * 配列の一部を取り出す。
     *
     * @param begin 開始位置（含む）
     * @param end 終了位置（含まない）
     */
    public static Object[] subArray(Object[] array, int begin, int end) {
        return subarray(array, begin, end);
    }

    /**
     * 配列の最後の要素を返す。空または<code>null</code>の場合は<code>null</code>。
     */
    public static Object getLast(Object[] array) {
        if (array == null || array.length == 0)
            return null;
        return array[array.length - 1];
    }

    /**
     * プリミティブ型の配列をラッパーオブジェクトの配列に変換する。
     */
    public static Object[] toObjectArray(Object array) {
        // An Object[] comes back as is, not copied; otherwise each element is read and boxed
        // through reflection, so int[]{1, 2} gives an Object[] of Integer 1 and 2. A non-array
        // argument makes Array.getLength throw IllegalArgumentException.
        if (array instanceof Object[])
            return (Object[]) array;

        int length = Array.getLength(array);
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++) {
            result[i] = Array.get(array, i);
        }
        return result;
    }
}
