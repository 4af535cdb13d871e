/*
 * Condition node combining its child conditions under one operator.
 */
package org.selralio.joey.om.condition;

import java.util.Iterator;

public interface IConditionComposite
  extends ICondition {

  public String getOperator();
  
  /**
   * 子の要素のIteratorを返します.
   * @return 子の要素のIterator.
   */
  Iterator iterator();
}
