package org.selralio.joey.om;

import java.io.Serializable;

/**
 * エンティティを表すインタフェースです.
 */
public interface Entity {

  /**
   * IDを取得します.
   * IDの型は任意です.
   * @return ID
   */
  Serializable getPrimaryKey();
}
