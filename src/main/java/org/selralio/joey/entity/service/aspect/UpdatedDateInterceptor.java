/*
 * Seasar AOP interceptor that writes the current time into a named updated-date property of the
 * call's argument. It then lets the intercepted method proceed, so the target already sees the
 * stamped value.
 */
package org.selralio.joey.entity.service.aspect;

import java.util.Date;

import org.aopalliance.intercept.MethodInvocation;
import org.selralio.joey.entity.service.util.EntityDateUtils;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;

public class UpdatedDateInterceptor extends AbstractInterceptor {

	private final String propertyName;

	public UpdatedDateInterceptor(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object[] args = invocation.getArguments();
		// Calls with zero or several arguments are rejected before anything is stamped.
		if (args.length != 1) throw new UnsupportedOperationException("arguments must be one");
		Object object = args[0];

		EntityDateUtils.setUpdatedDate(object, propertyName, new Date());
		
		return invocation.proceed();
	}

}
