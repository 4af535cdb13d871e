/*
 * Translator that builds a single Hibernate Criteria for one target class from a SearchCondition.
 * toCriteria attaches itself to the condition, whose prepare calls back into the add methods. Each
 * of those maps the field name through columnToProperty, converts the value where needed and adds
 * a restriction that CriteriaUtils builds from the operator Operator.get returns. Orderings are
 * added in call order.
 */
package org.selralio.joey.om.hibernate;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.Session;
import net.sf.hibernate.exception.NestableRuntimeException;
import net.sf.hibernate.expression.Order;

import org.selralio.brownie.core.sql.Operator;
import org.selralio.joey.om.ConditionTranslator;
import org.selralio.joey.om.SearchCondition;

/**
 * 検索条件値保持クラスとHibernateのCriteria
 * 橋渡しを行うためのインタフェースの実装クラスです.
 */
public class CriteriaTranslator
  extends AbstractHibernateTranslator
  implements ConditionTranslator {


  public CriteriaTranslator(final Map columnToProperty,
    final Map tableToClass,
    final Session session,
    final Class targetClass) {
    // Property mapping is switched on after the two-argument super constructor, so field names go
    // through columnToProperty first.
    super(columnToProperty, tableToClass);
    this.criteria = session.createCriteria(targetClass);
    setUsePropertyInCondition(true);
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.ConditionTranslator#addFrom(java.lang.String)
   */
  public void addFrom(String tableOrClassName) {
  }

  /**
   * Created once in the constructor and never replaced, so every toCriteria call on the same
   * translator adds to the same Criteria; table names given to addFrom are ignored because the
   * root class is fixed here.
   */
  private final Criteria criteria;

  /* (non-Javadoc)
   * @see org.selralio.joey.om.ConditionTranslator#addInt(java.lang.String, java.lang.Object, java.lang.Object)
   */
  public void addInt(String fieldName, Object value, Object operator) {
    fieldName = toFieldName(fieldName);
    Class integerClass = cachedIntegerClass;
    if (integerClass == null) {
      try {
        integerClass = Class.forName("java.lang.Integer");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      cachedIntegerClass = integerClass;
    }
    // A String such as "5" becomes Integer 5 and a collection of strings a collection of Integers;
    // a null result, as from an empty string, adds nothing.
    final Object val = toNumber(value, integerClass);
    if (val == null) {
      return;
    }
    criteria.add(
      CriteriaUtils.toExpression(Operator.get(operator), fieldName, val));
  }

  /**
   * This class's own cache, separate from the field of the same name in
   * AbstractHibernateTranslator.
   */
  static Class cachedIntegerClass;
  
  /* (non-Javadoc)
   * @see org.selralio.joey.om.ConditionTranslator#addLong(java.lang.String, java.lang.Object, java.lang.Object)
   */
  public void addLong(String fieldName, Object value, Object operator) {
    fieldName = toFieldName(fieldName);
    Class longClass = cachedLongClass;
    if (longClass == null) {
      try {
        longClass = Class.forName("java.lang.Long");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      cachedLongClass = longClass;
    }
    final Object val = toNumber(value, longClass);
    if (val == null) {
      return;
    }
    criteria.add(
      CriteriaUtils.toExpression(Operator.get(operator), fieldName, val));
  }
  static Class cachedLongClass;

  /* (non-Javadoc)
   * @see org.selralio.joey.om.ConditionTranslator#addDate(java.lang.String, java.lang.Object, java.lang.Object, java.text.DateFormat)
   */
  public void addDate(
    String fieldName,
    Object value,
    Object operator,
    DateFormat dateFormat) {
    fieldName = toFieldName(fieldName);
    try {
      // A Date is used as is; any other value is stringified and parsed with the given format, and
      // a parse failure is rethrown unchecked as NestableRuntimeException.
      final Date d = (value instanceof Date) ? (Date) value : 
        dateFormat.parse(String.valueOf(value));
      criteria.add(
        CriteriaUtils.toExpression(Operator.get(operator), fieldName, d));
    } catch (ParseException e) {
      throw new NestableRuntimeException(e);
    }
  }

  /**
   * @see org.selralio.joey.om.ConditionTranslator#addString(java.lang.String, java.lang.Object, java.lang.Object)
   */
  public void addString(String fieldName, Object value, Object operator) {
    fieldName = toFieldName(fieldName);
    // The value is passed on unconverted, so LIKE patterns from AbstractSearchCondition keep their
    // % wildcards.
    criteria.add(
      CriteriaUtils.toExpression(Operator.get(operator), fieldName, value));
  }

  /* (non-Javadoc)
  * @see org.selralio.joey.om.ConditionTranslator#addAscendingOrderByColumn(java.lang.String)
  */
  public void addAscendingOrderByColumn(String qualifiedColumnName) {
    qualifiedColumnName = toFieldName(qualifiedColumnName);
    criteria.addOrder(Order.asc(qualifiedColumnName));
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.ConditionTranslator#addDescendingOrderByColumn(java.lang.String)
   */
  public void addDescendingOrderByColumn(String qualifiedColumnName) {
    qualifiedColumnName = toFieldName(qualifiedColumnName);
    criteria.addOrder(Order.desc(qualifiedColumnName));
  }

  public Criteria toCriteria(SearchCondition condition) {
    // The condition's record limit is not applied here; only restrictions and orderings reach the
    // Criteria.
    condition.attach(this);
    return criteria;
  }


}
