/*
 * Servlet filter that hands each HTTP request to a FilterChainTx component fetched from the
 * S2Container bound to the servlet context, so that component decides how the chain continues.
 * Requests that are not HTTP requests are rejected with a ServletException.
 */
package org.selralio.joey.s2hibernate.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.seasar.framework.container.S2Container;

public class OpenSessionInViewFilter implements Filter {

	final Log log = LogFactory.getLog(this.getClass());
	
	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		if (request instanceof HttpServletRequest) {
			final HttpServletRequest req = (HttpServletRequest)request;
			// getSession() with no argument creates an HTTP session if none exists, only so the
			// servlet context can be reached.
			final S2Container container = S2ContainerLoader
					.getContainer(req.getSession().getServletContext());
			// The Class object is resolved once and cached in the static field; concurrent first
			// requests may both resolve it, and both store the same Class.
			Class clazz = chainTxClass;
			if (clazz == null) {
				try {
					clazz = Class.forName("org.selralio.joey.s2hibernate.filter.FilterChainTx");
				}catch (final ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				chainTxClass = clazz;
			}
			final FilterChainTx chainProxy = (FilterChainTx)container.getComponent(clazz);
			chainProxy.doFilter(request, response, chain);
		} else {
			throw new ServletException("Couldn't get S2Container because request isn't HttpSession but " + request.getClass().getName());
		}
	}

	static Class chainTxClass = null;
	
	public void init(FilterConfig filterConfig) throws ServletException {
	}

}
