package org.selralio.joey.tapestry.util;

import org.selralio.joey.tapestry.components.stative.BaseVisit;

/**
 * BaseVisitの拡張。 ActiveTab名を保持できる。
 */
@SuppressWarnings("serial")
public class BaseTabVisit extends BaseVisit {
  private String activeTabName = "Home";

  public String getActiveTabName() {
    return activeTabName;
  }

  public void setActiveTabName(String value) {
    activeTabName = value;
  }
}
