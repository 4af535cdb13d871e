package org.selralio.brownie.tapestry.page;

/**
 * 表示内容を読み込み直すことのできるページです。
 * 
 */
public interface ReloadablePage {

  /**
   * 表示内容を読み込み直します。
   */
  void reload();
}
