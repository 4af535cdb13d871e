/*
 * Contract for a condition that reports its criteria to a translator passed to attach, plus a
 * maximum record count.
 */
package org.selralio.joey.om;

import java.io.Serializable;

/**
 * 検索条件(もしくは、その値)を保持するためのインタフェースです.<br>
 * <code>Criteria</code>や<code>StringBuffer</code>など、
 * <br>実装クラスに固有の処理を発行します.
 *
 *
 */
public interface SearchCondition
  extends Serializable, Cloneable {

  /**
   * Placeholder condition: attach adds nothing, the count always reads -1 and setting it has no
   * effect.
   */
  SearchCondition NONE = new SearchCondition() {
    public void attach(ConditionTranslator conditionTranslater) {
    }

    public int getMaxRecordCount() {
      return -1;
    }

    public void setMaxRecordCount(int value) {
    }
  };

  /**
   * 最大取得条件を取得します.<br>
   *
   * @return 最大取得件数
   */
  int getMaxRecordCount();

  /**
   * 最大取得条件を設定します.<br>
   *
   * @param maxRecordCount 最大取得件数
   */
  void setMaxRecordCount(int maxRecordCount);

  /**
   * このオブジェクトと、ConditionTranslaterの橋渡しを行います.<br>
   * translaterの実際の処理内部で検索条件の作成が行われます.
   *
   * @param translator ConditionTranslater
   */
  void attach(ConditionTranslator translator);

}
