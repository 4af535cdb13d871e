/*
 * Branch node of a condition tree: an operator string joining an ordered list of child conditions,
 * with list-style helpers that delegate to that list.
 */
package org.selralio.joey.om.condition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Composite
  implements IConditionComposite {

  private String operator;

  /**
   * Leaves the operator null until setOperator is called.
   */
  public Composite(){
  }

  public Composite(String operator) {
    this.operator = operator;
  }

  public String getOperator() {
    return operator;
  }
  /**
   * 子の要素のList.
   */
  protected final List children = new ArrayList();

  /**
   * 連結する条件式の条件をセットします.
   * @param operator AND/OR/NOT.
   */
  public void setOperator(String operator) {
    this.operator = operator;
  }

  public boolean add(ICondition o) {
    return children.add(o);
  }

  /**
   * Builds an Expression leaf with EQUAL and appends it; since ArrayList.add always returns true,
   * the new leaf is always returned, never null.
   */
  public ICondition add(String columnName, Object value) {
    final ICondition result = new Expression(columnName,
      ICondition.EQUAL,
      value);
    return add(result) ? result : null;
  }
  public ICondition add(String columnName, String operator, Object value) {
    final ICondition result = new Expression(columnName,
      operator,
      value);
    return add(result) ? result : null;
  }

  public void clear() {
    children.clear();
  }

  /**
   * contains, indexOf and remove rely on the children's equals.
   */
  public boolean contains(ICondition o) {
    return children.contains(o);
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
   */
  public ICondition get(int index) {
    return (ICondition) children.get(index);
  }

  public int indexOf(ICondition o) {
    return children.indexOf(o);
  }

  public boolean isEmpty() {
    return children.isEmpty();
  }

  public Iterator iterator() {
    return children.iterator();
  }

  public boolean remove(ICondition o) {
    return children.remove(o);
  }

  public int size() {
    return children.size();
  }
}
