package org.selralio.joey.entity.dictionary;

import org.selralio.brownie.core.query.exp.IExpression;

/**
 * 検索条件の作成クラスを表すインタフェースです。
 * 
 */
public interface ConditionBuilder {

	/**
	 * 条件を作成します。
	 * 
	 * 具体的な型についてはconditionを利用者が実際の型にキャストして使用します。
	 * @param condition 条件
	 * @return モデル表現の検索条件パーツ
	 */
	IExpression execute(Object condition);

}
