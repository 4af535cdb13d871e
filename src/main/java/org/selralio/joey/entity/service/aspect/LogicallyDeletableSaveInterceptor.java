/*
 * Replaces the intercepted call with a logical delete. It sets the configured flag property on the
 * single argument to the integer form of true, then passes that entity to the save method of the
 * service's mainDao. The intercepted method itself is never run, and the DAO's save result is
 * returned.
 */
package org.selralio.joey.entity.service.aspect;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.selralio.brownie.core.lang.UnsupportedClassRuntimeException;
import org.selralio.brownie.core.lang.enum_.util.BooleanEnum;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;

public class LogicallyDeletableSaveInterceptor extends AbstractInterceptor {

	private final String propertyName;

	public LogicallyDeletableSaveInterceptor(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object service = invocation.getThis();
		// The service must expose a mainDao bean property. A null DAO is reported as an
		// unsupported class before the arguments are checked.
		Object dao = PropertyUtils.getProperty(service, "mainDao");
		if (dao == null) {
			throw new UnsupportedClassRuntimeException("service '"+service.getClass().getName()+"' has no mainDao.");
		}
		
		Object[] args = invocation.getArguments();
		if (args.length != 1) throw new UnsupportedOperationException("arguments must be one");
		Object object = args[0];

		// mark the entity as deleted and save it instead of deleting it
		PropertyUtils.setProperty(object, propertyName, new Integer(BooleanEnum.toInt(true)));

		return MethodUtils.invokeMethod(dao, "save", object);
	}

}
