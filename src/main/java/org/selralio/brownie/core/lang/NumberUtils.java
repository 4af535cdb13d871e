/*
 * Converts a string through numberClass's String constructor, called by reflection, so ("42",
 * Long.class) gives Long 42. A runtime exception thrown by the constructor, such as
 * NumberFormatException for "4x", is rethrown as it is. Checked exceptions and reflection
 * failures, such as a class without that constructor, become UnsupportedClassRuntimeException.
 */
package org.selralio.brownie.core.lang;

import java.lang.reflect.InvocationTargetException;

/**
 * 数値操作に関する有用なメソッドを定義します。
 */
public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {

    /**
     * 文字列を指定の数値クラスに変換する。
     *
     * @param value 変換する文字列
     * @param numberClass 文字列を引数にとるコンストラクタをもつ数値クラス（Integer, Long等）
     * @throws NumberFormatException 数値として解釈できない場合
     */
    public static Object toNumber(String value, Class numberClass) {
        try {
            return numberClass.getConstructor(new Class[] {String.class})
                    .newInstance(new Object[] {value});
        } catch (InvocationTargetException e) {
            if (e.getTargetException() instanceof RuntimeException)
                throw (RuntimeException) e.getTargetException();
            throw new UnsupportedClassRuntimeException(e.getTargetException());
        } catch (Exception e) {
            throw new UnsupportedClassRuntimeException(numberClass.getName(), e);
        }
    }
}
