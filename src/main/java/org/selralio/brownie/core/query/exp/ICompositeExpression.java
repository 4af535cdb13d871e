/*
 * Declares an expression made of child expressions, reachable by iteration, array or count.
 */
package org.selralio.brownie.core.query.exp;

import java.util.Iterator;

/**
 * 複合式を表すインタフェースです。
 * 
 */
public interface ICompositeExpression extends IExpression {

  Iterator iterator();

  IExpression[] toArray();

  int size();

}
