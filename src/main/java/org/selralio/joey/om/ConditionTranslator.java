/*
 * Callback surface through which a SearchCondition reports its table, typed field comparisons and
 * ordering; an implementation turns each call into the query form it builds, with operators passed
 * as untyped objects.
 */
package org.selralio.joey.om;

import java.text.DateFormat;

/**
 * 検索条件値保持クラスとOM依存のSearchCondition処理クラスの
 * 橋渡しを行うためのインタフェースです.
 */
public interface ConditionTranslator {

  void addFrom(String tableName);

  void addInt(String fieldName, Object value, Object operator);

  void addLong(String fieldName, Object value, Object operator);

  void addDate(
    String fieldName,
    Object value,
    Object operator,
    DateFormat dateFormat);

  void addString(String fieldName, Object value, Object operator);

  void addAscendingOrderByColumn(String qualifiedColumnName);
  
  void addDescendingOrderByColumn(String qualifiedColumnName);
  
}
