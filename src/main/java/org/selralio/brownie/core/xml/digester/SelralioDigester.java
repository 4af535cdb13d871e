/*
 * Adds helper methods to the Commons Digester that register the usual rule sets for an element
 * pattern in one call: create the object, copy the attributes to its properties, and pass it to
 * the parent.
 */
package org.selralio.brownie.core.xml.digester;

import org.apache.commons.digester.Digester;

/**
 * よく使うルールの組み合わせを一度に登録できる<code>Digester</code>。
 */
public class SelralioDigester extends Digester {

    /**
     * ルート要素に対応するオブジェクトを生成する。
     */
    public void addRoot(String pattern, Class clazz) {
        addObjectCreate(pattern, clazz);
    }

    /**
     * 要素に対応するオブジェクトを生成し、属性をプロパティに設定し、親の<code>add</code>で追加する。
     */
    public void addProps(String pattern, Class clazz) {
        addProps(pattern, clazz, "add");
    }

    /**
     * 要素に対応するオブジェクトを生成し、属性をプロパティに設定し、親の指定のメソッドで追加する。
     */
    public void addProps(String pattern, Class clazz, String parentMethod) {
        // The create rule comes first so the properties and set-next rules act on the new object;
        // set-next calls parentMethod on the parent with it when the element ends.
        addObjectCreate(pattern, clazz);
        addSetProperties(pattern);
        addSetNext(pattern, parentMethod);
    }

    /**
     * 要素の本文を現在のオブジェクトの指定のプロパティに設定する。
     */
    public void addBodyToProp(String pattern, String property) {
        addBeanPropertySetter(pattern, property);
    }
}
