/*
 * Declares one method that returns the caption an object shows on screen.
 */
package org.selralio.brownie.core.util;

/**
 * 表示用の見出しをもつオブジェクトです。
 */
public interface Captionable {

    String getCaption();
}
