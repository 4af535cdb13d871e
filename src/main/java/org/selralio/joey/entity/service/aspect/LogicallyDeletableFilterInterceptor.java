/*
 * Seasar AOP interceptor that runs the intercepted call first. It then passes any List result
 * through LogicallyDeletableUtils.filterDeleted with the configured property name. Any other
 * result, including null, is returned unchanged.
 */
package org.selralio.joey.entity.service.aspect;

import java.util.List;

import org.aopalliance.intercept.MethodInvocation;
import org.selralio.joey.entity.service.util.LogicallyDeletableUtils;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;

public class LogicallyDeletableFilterInterceptor extends AbstractInterceptor {

	private final String propertyName;

	public LogicallyDeletableFilterInterceptor(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object result = invocation.proceed();

		if (result instanceof List) {
			return LogicallyDeletableUtils.filterDeleted((List)result, propertyName);
		}
		else {
			return result;
		}
	}

}
