package org.selralio.brownie.validator;

/**
 * 検証メッセージの重要度です。
 */
public interface MessageLevel {
}
