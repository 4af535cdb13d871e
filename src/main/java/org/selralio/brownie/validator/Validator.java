package org.selralio.brownie.validator;

/**
 * エンティティの検証を行います。
 */
public interface Validator {
}
