/*
 * Reads a public field by name from the target's runtime class, inherited public fields included;
 * a non-public field gives NoSuchFieldException. The target must be non-null even for a static
 * field, since its class is looked up from it.
 */
package org.selralio.brownie.core.lang;

/**
 * フィールド操作に関する有用なメソッドを定義します。
 */
public class FieldUtils extends org.apache.commons.lang.reflect.FieldUtils {

    /**
     * 指定のオブジェクトのpublicフィールド（staticを含む）の値を取得する。
     */
    public static Object getValue(Object target, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        return target.getClass().getField(fieldName).get(target);
    }
}
