/*
 * Contract that OpenSessionInViewFilter looks up from the S2Container and hands each HTTP request
 * to, together with the servlet chain.
 */
package org.selralio.joey.s2hibernate.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public interface FilterChainTx {

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException;

}
