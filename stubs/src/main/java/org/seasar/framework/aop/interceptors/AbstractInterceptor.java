package org.seasar.framework.aop.interceptors;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Stand-in for Seasar2's AbstractInterceptor: the base of interceptors named by an
 * &lt;aspect&gt; of the config file.
 */
public abstract class AbstractInterceptor implements MethodInterceptor {
}
