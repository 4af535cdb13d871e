/*
 * Converts primitive type names to their wrapper class names.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.ArrayUtils;

/**
 * 型名の変換ユーティリティ。
 */
public class TypeNameUtils {

    /**
     * PRIMITIVES and CLASSES are parallel arrays, so the same index pairs a primitive with its
     * wrapper; for example, index 2 pairs char with Character.
     */
    private static final String[] PRIMITIVES = { "boolean", "byte", "char", "short", "int", "long", "float", "double" };

    private static final String[] CLASSES = { "Boolean", "Byte", "Character", "Short", "Integer", "Long", "Float", "Double" };

    /**
     * @return プリミティブ型ならそのラッパークラス名、それ以外は null
     */
    public static String toClassName(String typeName) {
        // indexOf returns -1 for any name not listed, including null and "String".
        int index = ArrayUtils.indexOf(PRIMITIVES, typeName);
        return index < 0 ? null : CLASSES[index];
    }
}
