/*
 * Scopes a session to one pass down the servlet filter chain. It takes a session from the wrapper
 * factory, binds it to the current thread through the surrogate, runs the rest of the chain, and
 * then clears and closes it.
 */
package org.selralio.joey.s2hibernate.filter.impl;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.selralio.joey.s2hibernate.filter.FilterChainTx;
import org.selralio.joey.s2hibernate.filter.S2SessionFactorySurrogate;
import org.selralio.joey.s2hibernate.filter.S2SessionFactoryWrapper;

/**
 * リクエストの間、ファクトリから取得したセッションを現在のスレッドにオープンし、終わればクローズする。
 *
 */
public class FilterChainTxImpl implements FilterChainTx {

	private final S2SessionFactoryWrapper factory;

	private final S2SessionFactorySurrogate surrogate;

	public FilterChainTxImpl(S2SessionFactoryWrapper factory, S2SessionFactorySurrogate surrogate) {
		this.factory = factory;
		this.surrogate = surrogate;
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// If getting or opening the session throws, the try is never entered, so no close is
		// attempted.
		surrogate.openSession(factory.getSession());
		try {
			chain.doFilter(request, response);
		} finally {
			surrogate.closeSession();
		}
	}

}
