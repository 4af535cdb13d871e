/*
 * Immutable leaf condition that holds a field name, an operator string and a value. None of them
 * is checked, so nulls are stored as given.
 */
package org.selralio.joey.om.condition;

/**
 * フィールド、演算子、値からなる条件式です.
 */
public class Expression
  implements IConditionLeaf {

  private final String fieldName;
  private final String operator;
  private final Object value;

  public Expression(String fieldName, String operator, Object value) {
    this.fieldName = fieldName;
    this.operator = operator;
    this.value = value;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getOperator() {
    return operator;
  }

  public Object getValue() {
    return value;
  }
}
