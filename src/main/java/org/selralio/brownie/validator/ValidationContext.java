package org.selralio.brownie.validator;

/**
 * 検証の結果を集める文脈です。
 */
public interface ValidationContext {
}
