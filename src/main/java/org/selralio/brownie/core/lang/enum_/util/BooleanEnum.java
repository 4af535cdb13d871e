/*
 * Maps true to 1 and false to 0, the numbers FieldExpression uses for Boolean values.
 */
package org.selralio.brownie.core.lang.enum_.util;

/**
 * 真偽値と数値の対応を定義します。
 */
public class BooleanEnum {

    /**
     * 真偽値を数値（真 = 1, 偽 = 0）に変換する。
     */
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
