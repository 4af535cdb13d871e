/*
 * On context start, builds a loader for the servlet context and initializes the container; on
 * context end, finalizes it through the same loader.
 */
package org.selralio.brownie.seasar.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Webアプリケーションの開始時にコンテナを生成し、終了時に破棄します。web.xml に listener として登録します。
 * 
 */
public class S2ContainerLoaderListener implements ServletContextListener {

  private S2ContainerLoader loader = null;

  public void contextInitialized(ServletContextEvent event) {
    loader = new S2ContainerLoader(event.getServletContext());
    loader.initializeContainer();
  }

  public void contextDestroyed(ServletContextEvent event) {
    // Uses the loader stored at startup, so this callback depends on contextInitialized having run
    // first.
    loader.finalizeContainer();
  }
}
