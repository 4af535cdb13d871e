/*
 * Compares a field with a value under an operator string. getValue turns a Boolean into Integer 1
 * or 0 through BooleanEnum, so Boolean.TRUE reads as 1. Any other value, null included, is
 * returned as stored. The conversion happens on each read, while the field itself keeps the
 * Boolean.
 */
package org.selralio.brownie.core.query.exp;

import org.selralio.brownie.core.lang.enum_.util.BooleanEnum;
import org.selralio.brownie.core.query.model.Field;

/**
 * フィールドと値を演算子で比較する式です。
 * 
 */
public class FieldExpression implements IExpression {

  private final Field field;

  private final String operator;

  private final Object value;

  public FieldExpression(Field field, String operator, Object value) {
    this.field = field;
    this.operator = operator;
    this.value = value;
  }

  public Field getField() {
    return field;
  }

  public String getOperator() {
    return operator;
  }

  /**
   * 比較する値を返します。真偽値はフラグの列と同じく数値（真 = 1, 偽 = 0）で返します。
   */
  public Object getValue() {
    if (value instanceof Boolean) {
      return new Integer(BooleanEnum.toInt(((Boolean)value).booleanValue()));
    }
    return value;
  }

}
