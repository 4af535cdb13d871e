/*
 * Turns one Operator with a target and a value into a Hibernate Criterion. AND and OR join two
 * existing Criterion objects. Every other handled operator needs a String property name as target
 * and wraps the value in the matching Expression factory, with the negated forms built by
 * recursing on EQUAL or IN.
 */
package org.selralio.joey.om.hibernate;

import java.util.Collection;

import net.sf.hibernate.expression.Criterion;
import net.sf.hibernate.expression.Expression;

import org.selralio.brownie.core.sql.Operator;

/**
 * Criteriaの条件を構築するためのユーティリティです.
 */
class CriteriaUtils {

  /**
   * OperatorをCriterionに変換します.<br>
   * <br>
   * OperatorからExpressionへの変換はこのメソッドを利用してください.<br>
   */
  public static Criterion toExpression(Operator operator,
    Object targetValue,
    Object value) {

    // A null operator is rejected up front, so the identity comparisons below never see null.
    if (operator == null) {
      throw new UnsupportedOperationException(
        "No operator to translate to Expression");
    }
    if (operator == Operator.AND) {
      if ((targetValue instanceof Criterion)
        && (value instanceof Criterion)) {
        return
          Expression.and((Criterion)targetValue, (Criterion)value);
      }
      throw new UnsupportedOperationException(
        "target and value must be Criteria.");
    }
    // Operators are compared by identity, so each must be the same constant instance; paired
    // constants such as EQUAL and EQUAL2 give the same Criterion.
    if ((operator == Operator.EQUAL)
      || (operator == Operator.EQUAL2)) {
      return Expression.eq(toString(targetValue), value);
    }
    if (operator == Operator.IN) {
      if (value instanceof Collection) {
        return Expression.in(
          toString(targetValue),
          (Collection)value);
      }
      // A null value reaches this line and throws NullPointerException; primitive arrays such as
      // int[] are refused because they cannot be cast to Object[].
      if (value.getClass().isArray()) {
        if (value.getClass().getComponentType().isPrimitive()) {
          throw new UnsupportedOperationException(
            "value must be Collection or array of Object.");
        }
        return Expression.in(
          toString(targetValue),
          (Object[])value);
      }
      throw new UnsupportedOperationException(
        "value must be Collection or array of Object.");
    }
    if ((operator == Operator.GREATER_EQUAL)
      || (operator == Operator.GREATER_EQUAL2)) {
      return Expression.ge(toString(targetValue), value);
    }
    if (operator == Operator.GREATER_THAN) {
      return Expression.gt(toString(targetValue), value);
    }
    if ((operator == Operator.LIKE)) {
      return Expression.like(toString(targetValue), value);
    }
    if ((operator == Operator.NOT_EQUAL)
      || (operator == Operator.NOT_EQUAL2)) {
      // Builds eq through recursion and negates it; NOT_IN does the same with IN, so its value
      // rules are those of IN.
      return Expression.not(
        toExpression(Operator.EQUAL, toString(targetValue), value));
    }
    if (operator == Operator.NOT_IN) {
      return Expression.not(
        toExpression(Operator.IN, toString(targetValue), value));
    }
    if (operator == Operator.OR) {
      if ((targetValue instanceof Criterion)
        && (value instanceof Criterion)) {
        return
          Expression.or((Criterion)targetValue, (Criterion)value);
      }
      throw new UnsupportedOperationException(
        "target and value must be Criteria.");
    }
    if ((operator == Operator.LESS_EQUAL)
      || (operator == Operator.LESS_EQUAL2)) {
      return Expression.le(toString(targetValue), value);
    }
    if (operator == Operator.LESS_THAN) {
      return Expression.lt(toString(targetValue), value);
    }
    // Any other operator always throws.
    throw new UnsupportedOperationException(
      "Unknown operator to translate to Expression. '"
      + operator.toString()
      + "'");
  }

  /**
   * Accepts only a String; null or any other type throws UnsupportedOperationException.
   */
  private static String toString(Object targetValue) {
    if (targetValue instanceof String) {
      return (String)targetValue;
    }
    throw new UnsupportedOperationException(
      "target must be String.");
  }

}
