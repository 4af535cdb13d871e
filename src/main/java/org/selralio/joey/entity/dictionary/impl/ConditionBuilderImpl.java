/*
 * Builds an equality search condition from an entity bean. For each field of the table model it
 * reads the bean property named by the field's Java name, and when that value is usable it adds a
 * field = value expression to one composite. Fields whose property is missing, unreadable, null or
 * an empty string add nothing to the composite.
 */
package org.selralio.joey.entity.dictionary.impl;

import java.util.Iterator;

import org.selralio.brownie.core.lang.PropertyUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.core.query.exp.CompositeExpression;
import org.selralio.brownie.core.query.exp.FieldExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.model.Field;
import org.selralio.brownie.core.query.model.Table;
import org.selralio.joey.entity.dictionary.ConditionBuilder;

public class ConditionBuilderImpl implements ConditionBuilder {

	/** テーブルモデル */
	protected final Table table;

	public ConditionBuilderImpl(Table table) {
		this.table = table;
	}

	/**
	 * bean(Entity)に対応する検索条件を作成します。
	 * @param bean Entity Object
	 * @return 検索条件
	 */
	public IExpression execute(Object bean) {
		CompositeExpression result = new CompositeExpression();
		for (Iterator i = table.iterator(); i.hasNext(); ) {
			Field field = (Field)i.next();
			Object value = getProperty(bean, field);
			IExpression expression = createExpression(bean, value, field);
			if (expression == null) continue;
			result.add(expression);
		}
		return result;
	}

	/**
	 * 一般的な作成を行うメソッドです。
	 * 値がnullまたは空文字列の場合はnullを返します。
	 * @param bean Entity Object
	 * @param value プロパティ値
	 * @param field フィールド
	 * @return 検索条件表現
	 */
	private IExpression createExpression(Object bean, Object value, Field field) {
		// Only null and empty strings are skipped, so an unfilled text property does not narrow
		// the search; other values such as 0 or false still become conditions.
		if (value == null) return null;
		if (value instanceof String) {
			if (StringUtils.isEmpty((String)value)) return null;
		}
		return new FieldExpression(field, "=", value);
	}

	/**
	 * フィールドのJava名に対応するプロパティをEntityから取得します。
	 * フィールドに対応するプロパティがない場合はnullを返します。
	 * 
	 * @param bean Entity Object
	 * @param field フィールド
	 * @return プロパティ名に対するEntityの値を返します。
	 */
	private Object getProperty(Object bean, Field field) {
		String propertyName = field.getJavaName();
		try {
			return PropertyUtils.getProperty(bean, propertyName);
		}
		catch (Exception e) {
			// A missing or unreadable property is treated as having no value, so that field is
			// skipped instead of failing the whole build.
			return null;
		}
	}
}
