/*
 * Declares paired callbacks that run before and after content is shown or hidden.
 */
package org.selralio.brownie.swing.content;

/**
 * ウィンドウに載せて表示されるコンテンツです。
 * 表示・非表示の前後に呼ばれます。
 */
public interface WindowContent {

    void beforeShow();

    void afterShow();

    void beforeHide();

    void afterHide();
}
