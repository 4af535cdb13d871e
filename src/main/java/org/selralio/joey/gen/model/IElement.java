package org.selralio.joey.gen.model;

/**
 * 要素のインターフェース。
 */
public interface IElement {

    /**
     * ロードが完了した後に呼び出される。
     */
    void finishLoad();

}
