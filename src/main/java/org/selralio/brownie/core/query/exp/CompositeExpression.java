/*
 * Keeps expressions in the order they are added, joined by an operator string that defaults to
 * "and". add accepts duplicates and null, as ArrayList does. toArray builds a new typed array on
 * each call, and size counts every entry.
 */
package org.selralio.brownie.core.query.exp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 複数の式を演算子（"and"など）で結ぶ複合式です。
 * 
 */
public class CompositeExpression implements ICompositeExpression {

  private final String operator;

  private final List expressions = new ArrayList();

  /**
   * 各式をすべて満たす（"and"）複合式を構築します。
   */
  public CompositeExpression() {
    this("and");
  }

  public CompositeExpression(String operator) {
    this.operator = operator;
  }

  public void add(IExpression expression) {
    expressions.add(expression);
  }

  /**
   * The iterator is the live list's own, so its remove takes the expression out of this composite.
   */
  public Iterator iterator() {
    return expressions.iterator();
  }

  public IExpression[] toArray() {
    return (IExpression[])expressions.toArray(new IExpression[expressions.size()]);
  }

  public int size() {
    return expressions.size();
  }

}
