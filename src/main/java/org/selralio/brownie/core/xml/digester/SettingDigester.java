/*
 * Adds a helper that registers a call-method rule whose arguments come from the element's
 * attributes.
 */
package org.selralio.brownie.core.xml.digester;

/**
 * 属性の値を引数にメソッドを呼ぶルールを加えた<code>SelralioDigester</code>。
 */
public class SettingDigester extends SelralioDigester {

    /**
     * 要素の指定の属性の値を引数として、現在のオブジェクトのメソッドを呼ぶ。
     */
    public void addCallMethod(String pattern, String methodName, Class[] paramTypes, String[] attributeNames) {
        addCallMethod(pattern, methodName, paramTypes.length, paramTypes);
        for (int i = 0; i < attributeNames.length; i++) {
            // Attribute i fills parameter i, so the two arrays are matched by position.
            addCallParam(pattern, i, attributeNames[i]);
        }
    }
}
