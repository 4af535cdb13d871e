/*
 * Condition whose prepare only registers the table name given at construction, adding no field
 * restriction or ordering.
 */
package org.selralio.joey.om;

/**
 * すべてのレコードを取得する検索条件です.
 */
public class AllRecordCondition extends AbstractSearchCondition {

  private final String fromTableName;

  public AllRecordCondition(String fromTableName) {
    this.fromTableName = fromTableName;
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.AbstractSearchCondition#prepare()
   */

  protected void prepare() {
    addFrom(fromTableName);
  }

}
