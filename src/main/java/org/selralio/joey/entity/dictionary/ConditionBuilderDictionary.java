package org.selralio.joey.entity.dictionary;

import org.selralio.brownie.core.query.exp.IExpression;

/**
 * Holds one condition builder per entity class; execute turns a condition object into a search
 * expression.
 */
public interface ConditionBuilderDictionary {

	/**
	 * 指定されたEntityClassのハンドリングを行うための条件を
	 * conditionから作成します。
	 * 
	 * @param entityClass Entityクラス
	 * @param condition 条件
	 * @return 検索条件を表すオブジェクト
	 */
	IExpression execute(Class entityClass, Object condition);

	/**
	 * 指定されたEntityClassに対応するConditionBuilderを返します。
	 * 
	 * @param entityClass Entityクラス
	 * @return ConditionBuilder
	 */
	ConditionBuilder getBuilder(Class entityClass);

}
