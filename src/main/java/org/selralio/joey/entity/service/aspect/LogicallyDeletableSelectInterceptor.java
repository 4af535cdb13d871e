/*
 * Replaces the intercepted select with one that leaves out logically deleted rows. It takes the
 * service's mainDao and finds the flag field in the table model held in the DAO's META_MODEL
 * field. It then builds a condition that this flag equals false. If the single argument is null,
 * that condition is used alone; otherwise it is combined with the caller's expression using and.
 * The DAO's select is invoked with the result, so the intercepted method never runs.
 */
package org.selralio.joey.entity.service.aspect;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.beanutils.MethodUtils;
import org.selralio.brownie.core.lang.FieldUtils;
import org.selralio.brownie.core.lang.PropertyUtils;
import org.selralio.brownie.core.lang.UnsupportedClassRuntimeException;
import org.selralio.brownie.core.query.exp.CompositeExpression;
import org.selralio.brownie.core.query.exp.FieldExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.model.Field;
import org.selralio.brownie.core.query.model.Table;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;

public class LogicallyDeletableSelectInterceptor extends AbstractInterceptor {

	private final String propertyName;

	public LogicallyDeletableSelectInterceptor(String propertyName) {
		this.propertyName = propertyName;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object service = invocation.getThis();
		Object dao = PropertyUtils.requireProperty(service, "mainDao", Object.class);

		Field field = getField(dao);
		
		IExpression expression = (IExpression)getExpression(invocation);
		FieldExpression deletedExpression = new FieldExpression(field.alias(), "=", new Boolean(false));
		if (expression == null) {
			return MethodUtils.invokeMethod(dao, "select", deletedExpression);
		}
		else {
			// With an expression argument, both parts are joined with and. For example, a caller
			// condition status = 1 becomes status = 1 and flag = false, so the caller's filter
			// still applies.
			CompositeExpression composite = new CompositeExpression("and");
			composite.add(expression);
			composite.add(deletedExpression);

			return MethodUtils.invokeMethod(dao, "select", composite);
		}
	}

	/**
	 * Reads META_MODEL reflectively from the DAO and looks up the configured property name in that
	 * table. A non-Table value or an unknown name is rejected with an unchecked exception.
	 */
	private Field getField(Object dao) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
		Object metaModelObj = FieldUtils.getValue(dao, "META_MODEL");
		if (metaModelObj instanceof Table == false) {
			throw new UnsupportedClassRuntimeException("field 'META_MODEL' of "+dao+" is not Table");
		}
		Table metaModel = (Table)metaModelObj;
		Field field = metaModel.getField(propertyName);
		if (field == null) {
			throw new UnsupportedOperationException("no field or property '"+propertyName+"'");
		}
		return field;
	}

	private Object getExpression(MethodInvocation invocation) {
		Object[] args = invocation.getArguments();
		if (args.length != 1) throw new UnsupportedOperationException("arguments must be one");
		Object expression = args[0];
		// A null argument passes through as "no condition"; any other argument that is not an
		// IExpression is rejected.
		if (expression != null && expression instanceof IExpression == false) {
			throw new UnsupportedOperationException("argument must be a instanceof IExpression");
		}
		return expression;
	}

}
