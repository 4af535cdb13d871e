/*
 * Caches a Seasar S2Container in the Tapestry engine's global object, keyed by "s2container",
 * loading it from the servlet context on the first request that finds none there; getContainer
 * reads back the cached instance.
 */
package org.selralio.brownie.seasar.tapestry;

import java.util.Map;

import org.apache.tapestry.engine.BaseEngine;
import org.apache.tapestry.request.RequestContext;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.seasar.framework.container.S2Container;

public class S2AppEngine extends BaseEngine {

  /** s2containerを登録するキー */
  public static final String APPLICATION_CONTEXT_KEY = "s2container";

  /**
   * {@inheritDoc}
   */
  protected void setupForRequest(final RequestContext context) {
    super.setupForRequest(context);

    // The global object must be a Map, or this cast fails on every request.
    Map global = (Map) getGlobal();
    S2Container container = (S2Container) global.get(APPLICATION_CONTEXT_KEY);

    // 登録されていない場合はロードして登録
    if (container == null) {
      // A null result is stored too, so the next request loads again.
      container = S2ContainerLoader.getContainer(context.getServlet()
          .getServletContext());

      global.put(APPLICATION_CONTEXT_KEY, container);
    }
  }

  /**
   * @return グローバルオブジェクトに登録されたコンテナ。未登録の場合は null
   */
  public S2Container getContainer() {
    // Returns null until setupForRequest has stored a container.
    return (S2Container) ((Map) getGlobal()).get(APPLICATION_CONTEXT_KEY);
  }
}
