/*
 * Base for search conditions that describe their criteria through callbacks to a
 * ConditionTranslator. A caller passes a translator to attach, which makes it the current
 * translator only while the subclass's prepare runs. Prepare calls the protected add helpers; each
 * drops a blank field name or an empty value and forwards the rest to the translator with an
 * operator string. The record limit and the DateFormat used for date values are plain properties
 * kept alongside.
 */
package org.selralio.joey.om;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * 検索条件の抽象実装クラスです.
 */
public abstract class AbstractSearchCondition implements SearchCondition {

  /**
   * デフォルトコンストラクタです.
   */
  public AbstractSearchCondition() {
    super();
  }

  /**
   * 検索条件の準備を行います.
   */
  protected abstract void prepare();

  /* (non-Javadoc)
   * @see org.selralio.joey.om.SearchCondition#attach(
   *   org.selralio.joey.om.ConditionTranslator)
   */
  public void attach(final ConditionTranslator conditionTranslater) {
    // The translator is set before prepare and cleared in finally, so the add helpers, which
    // dereference it, work only inside prepare; called at any other time they throw
    // NullPointerException, and a failing prepare still leaves the field null.
    this.translater = conditionTranslater;
    try {
      prepare();
    } finally {
      this.translater = null;
    }
  }

  /**
   * Defaults to 10 until setMaxRecordCount is called; the value is only stored here and is never
   * handed to the translator.
   */
  private int maxRecordCount = 10;

  protected ConditionTranslator translater;

  /**
   * MaxRecordCountのゲッターです.
   *
   * @return MaxRecordCount
   */
  public int getMaxRecordCount() {
    return maxRecordCount;
  }

  /**
   * MaxRecordCountのセッターです.
   *
   * @param maxRecordCount MaxRecordCount
   */
  public void setMaxRecordCount(int maxRecordCount) {
    this.maxRecordCount = maxRecordCount;
  }

  // ========================================
  // 以下、検索用関数郡
  // ========================================

  /**
   * String型の演算子(=からOperatorクラスの実装を取得できる)を引数に取ります.<br>
   */

  public static final String EQUAL = "=";
  public static final String GREATER_EQUAL = ">=";
  public static final String GREATER = ">";
  public static final String LESS_EQUAL = "<=";
  public static final String LESS = "<";
  public static final String LIKE = "like";
  public static final String IN = "in";
  public static final String NOT_IN = "not in";

  /**
   * A null or empty table name is skipped instead of being passed on.
   */
  protected final void addFrom(String tableName) {
    if (StringUtils.isEmpty(tableName)) {
      return;
    }
    translater.addFrom(tableName);
  }

  /**
   * Null, an empty String and an empty Collection count as no value; anything else counts,
   * including zero, a non-empty blank String such as " ", and an empty array.
   */
  private boolean isAvailableValue(Object value) {
    if (value == null) {
      return false;
    }
    if (value instanceof String) {
      if (((String) value).length() > 0) {
        return true;
      }
      return false;
    } else if (value instanceof Collection) {
      return !((Collection) value).isEmpty();
    } else {
      return true;
    }
  }

  /**
   * Forwards the value unconverted, leaving integer parsing to the translator; nothing is added
   * when the field name is null or empty or the value fails isAvailableValue.
   */
  protected final void addInt(
    String fieldName,
    Object value,
    Object operator) {
    if (StringUtils.isEmpty(fieldName)) {
      return;
    }
    if (!isAvailableValue(value)) {
      return;
    }
    translater.addInt(fieldName, value, operator);
  }

  /**
   * The two-argument overloads fix the operator: addInt uses "=", addIntMin ">=" and addIntMax
   * "<=", so addIntMin("age", "20") reaches the translator as addInt("age", "20", ">="); the Long
   * and Date families follow the same pattern.
   */
  protected final void addInt(String fieldName, String value) {
    addInt(fieldName, value, EQUAL);
  }

  protected final void addIntMin(String fieldName, String value) {
    addInt(fieldName, value, GREATER_EQUAL);
  }

  protected final void addIntMax(String fieldName, String value) {
    addInt(fieldName, value, LESS_EQUAL);
  }

  protected final void addLong(
    String fieldName,
    Object value,
    Object operator) {
    if (StringUtils.isEmpty(fieldName)) {
      return;
    }
    if (!isAvailableValue(value)) {
      return;
    }
    translater.addLong(fieldName, value, operator);
  }

  protected final void addLong(String fieldName, String value) {
    addLong(fieldName, value, EQUAL);
  }

  protected final void addLongMin(String fieldName, String value) {
    addLong(fieldName, value, GREATER_EQUAL);
  }

  protected final void addLongMax(String fieldName, String value) {
    addLong(fieldName, value, LESS_EQUAL);
  }

  protected final void addDate(
    String fieldName,
    Object value,
    Object operator,
    DateFormat dateFormat) {
    if (StringUtils.isEmpty(fieldName)) {
      return;
    }
    if (!isAvailableValue(value)) {
      return;
    }
    translater.addDate(fieldName, value, operator, dateFormat);
  }

  /**
   * Reads the date format at call time, so setDateFormat must come before attach for a new format
   * to take effect.
   */
  protected final void addDate(
    String fieldName,
    Object value,
    Object operator) {
    addDate(fieldName, value, operator, this.getDateFormat());
  }

  protected final void addDate(String fieldName, String value) {
    addDate(fieldName, value, EQUAL);
  }

  protected final void addDateMin(String fieldName, String value) {
    addDate(fieldName, value, GREATER_EQUAL);
  }

  protected final void addDateMax(String fieldName, String value) {
    addDate(fieldName, value, LESS_EQUAL);
  }

  protected final void addString(
    String fieldName,
    Object value,
    Object operator) {
    if (StringUtils.isEmpty(fieldName)) {
      return;
    }
    if (!isAvailableValue(value)) {
      return;
    }
    translater.addString(fieldName, value, operator);
  }

  /**
   * Repeats the blank checks itself because it calls the translator directly rather than through
   * the three-argument overload.
   */
  protected final void addString(String fieldName, String value) {
    if (StringUtils.isEmpty(fieldName)) {
      return;
    }
    if (!isAvailableValue(value)) {
      return;
    }
    // A value containing "*" switches to LIKE with "*" as the wildcard: "abc*" becomes
    // like "abc%". The three-argument overload never switches.
    if (value.indexOf("*") > -1) {
      translater.addString(fieldName, value.replace('*', '%'), LIKE);
    } else {
      translater.addString(fieldName, value, EQUAL);
    }
  }

  protected final void addAscendingOrderByColumn(String
                                                 qualifiedColumnName){
    if (StringUtils.isEmpty(qualifiedColumnName)) {
      return;
    }
    translater.addAscendingOrderByColumn(qualifiedColumnName);
  }

  protected final void addDescendingOrderByColumn(String
                                                  qualifiedColumnName
                                                  ) {
    if (StringUtils.isEmpty(qualifiedColumnName)) {
      return;
    }
    translater.addDescendingOrderByColumn(qualifiedColumnName);
  }

  /**
   * A SimpleDateFormat with its default pattern for the default locale unless replaced; used by
   * every date helper that takes no explicit format.
   */
  private DateFormat dateFormat = new SimpleDateFormat();
  public DateFormat getDateFormat() {
    return dateFormat;
  }

  public void setDateFormat(DateFormat dateFormat) {
    this.dateFormat = dateFormat;
  }

  /**
   * Returns null except while attach is running prepare.
   */
  public ConditionTranslator getTranslater() {
    return translater;
  }
}
