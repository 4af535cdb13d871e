/*
 * Keeps a servlet context and resolves file names against it by asking the container for the real
 * path of the root.
 */
package org.selralio.brownie.servlet;

import javax.servlet.ServletContext;

/**
 * Servletコンテキスト内のファイル名を解決するクラスです。
 * 
 */
public class FileNameResolver {

  private final ServletContext context;

  public FileNameResolver(ServletContext context) {
    this.context = context;
  }

  /**
   * @return コンテキストルートの実パス。実パスが無い場合（WARのまま動く場合など）は null
   */
  public String getContextRootPath() {
    return context.getRealPath("/");
  }
}
