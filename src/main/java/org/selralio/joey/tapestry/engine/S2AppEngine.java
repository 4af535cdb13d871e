/*
 * Extends the brownie S2AppEngine so that each request setup makes sure an S2Container is stored
 * in the engine's global map under the key s2container.
 */
package org.selralio.joey.tapestry.engine;

import java.util.Map;

import org.apache.tapestry.request.RequestContext;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.seasar.framework.container.S2Container;

/**
 * 標準のTapestryEngineを継承し、S2Containerをデプロイするようにします。
 * 
 */
public class S2AppEngine extends org.selralio.brownie.seasar.tapestry.S2AppEngine {
	public final static String APPLICATION_CONTEXT_KEY = "s2container";

	/*
	 * (non- Javadoc)
	 * 
	 * @see org.apache.tapestry.engine.AbstractEngine#setupForRequest(org.apache.tapestry.request.RequestContext)
	 */
	protected void setupForRequest(RequestContext context) {
		super.setupForRequest(context);
		Map global = (Map) getGlobal();
		S2Container container = (S2Container)global.get(APPLICATION_CONTEXT_KEY);
		// The container is loaded from the servlet context only when the global map lacks it, and
		// later requests reuse the stored instance.
		if (container == null) {
			container =
				S2ContainerLoader.getContainer(context.getServlet().getServletContext());
			global.put(APPLICATION_CONTEXT_KEY, container);
		}
	}
}
