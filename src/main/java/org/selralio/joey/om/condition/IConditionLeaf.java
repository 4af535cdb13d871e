/*
 * Condition comparing one field with a value through an operator.
 */
package org.selralio.joey.om.condition;

public interface IConditionLeaf
  extends ICondition {

  public String getFieldName();
  public String getOperator();
  public Object getValue();


}
