package org.selralio.brownie.core.query.exp;

/**
 * 検索条件の式を表すインタフェースです。
 * 
 */
public interface IExpression {

}
