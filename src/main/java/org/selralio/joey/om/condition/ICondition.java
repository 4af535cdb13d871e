/*
 * Root type of the condition tree, carrying only the operator strings that leaves and branches
 * use; the values match those in AbstractSearchCondition.
 */
package org.selralio.joey.om.condition;

public interface ICondition {
  
  public static final String EQUAL = "=";
  public static final String GREATER_EQUAL = ">=";
  public static final String GREATER = ">";
  public static final String LESS_EQUAL = "<=";
  public static final String LESS = "<";
  public static final String LIKE = "like";
  public static final String IN = "in";
  public static final String NOT_IN = "not in";

}
