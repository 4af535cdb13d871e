/*
 * Forwards entity operations to the service object registered for the entity's class, calling the
 * service method of the same name by reflection. Each public method fixes a method name and
 * argument list and passes the declared parameter types. The forms that take only an entity use
 * its runtime class as the lookup key. invoke finds the service, builds parameter types from the
 * arguments, and lets commons-beanutils MethodUtils pick a compatible method.
 */
package org.selralio.joey.entity.service.impl;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.beanutils.MethodUtils;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.joey.entity.service.EntityServiceDictionary;
import org.selralio.joey.entity.service.EntityServiceDispatcher;
import org.selralio.joey.entity.service.EntityServiceException;

/**
 * Entityクラスのサービスを辞書から探し、同じ名前の処理（Entityクラスの引数を除く）を委譲します。
 * サービスは共通のインタフェースを持たないため、メソッドは名前と引数の型で探します。
 */
public class EntityServiceDispatcherImpl implements EntityServiceDispatcher {

	/**
	 * Declared parameter types, one array per argument shape, used only in place of a null
	 * argument whose runtime class cannot be read.
	 */
	private static final Class[] KEY = { Serializable.class };

	private static final Class[] ENTITY = { Object.class };

	private static final Class[] ENTITY_KEY = { Object.class, Serializable.class };

	private static final Class[] EXPRESSION = { IExpression.class };

	private final EntityServiceDictionary dictionary;

	public EntityServiceDispatcherImpl(EntityServiceDictionary dictionary) {
		this.dictionary = dictionary;
	}

	public Object load(Class entityClass, Serializable primaryKeyValueObject) {
		return invoke(entityClass, "load", new Object[] { primaryKeyValueObject }, KEY);
	}

	public Object get(Class entityClass, Serializable primaryKeyValueObject) {
		return invoke(entityClass, "get", new Object[] { primaryKeyValueObject }, KEY);
	}

	public void delete(Class entityClass, Object entity) {
		invoke(entityClass, "delete", new Object[] { entity }, ENTITY);
	}

	public List select(Class entityClass, IExpression conditionExpression) {
		return (List)invoke(entityClass, "select", new Object[] { conditionExpression }, EXPRESSION);
	}

	/**
	 * Uses the runtime class, so a subclass instance is looked up under its own class; a null
	 * entity throws NullPointerException here.
	 */
	public void delete(Object entity) {
		delete(entity.getClass(), entity);
	}

	public void save(Object entity) {
		save(entity.getClass(), entity);
	}

	public void insert(Object entity) {
		insert(entity.getClass(), entity);
	}

	public void insert(Object entity, Serializable primaryKeyValueObject) {
		insert(entity.getClass(), entity, primaryKeyValueObject);
	}

	public void update(Object entity) {
		update(entity.getClass(), entity);
	}

	public void update(Object entity, Serializable primaryKeyValueObject) {
		update(entity.getClass(), entity, primaryKeyValueObject);
	}

	public void save(Class entityClass, Object entity) {
		invoke(entityClass, "save", new Object[] { entity }, ENTITY);
	}

	public void insert(Class entityClass, Object entity) {
		invoke(entityClass, "insert", new Object[] { entity }, ENTITY);
	}

	public void insert(Class entityClass, Object entity, Serializable primaryKeyValueObject) {
		invoke(entityClass, "insert", new Object[] { entity, primaryKeyValueObject }, ENTITY_KEY);
	}

	public void update(Class entityClass, Object entity) {
		invoke(entityClass, "update", new Object[] { entity }, ENTITY);
	}

	public void update(Class entityClass, Object entity, Serializable primaryKeyValueObject) {
		invoke(entityClass, "update", new Object[] { entity, primaryKeyValueObject }, ENTITY_KEY);
	}

	/**
	 * サービスのメソッドを呼び出します。引数の型は実際の型、nullの引数は宣言の型で探します。
	 * サービスの実行時例外はそのまま、それ以外はEntityServiceExceptionで投げます。
	 */
	private Object invoke(Class entityClass, String methodName, Object[] args, Class[] declaredTypes) {
		Object service = dictionary.getService(entityClass);
		// A missing service is reported before any reflection, and the message names the class.
		if (service == null) {
			throw new EntityServiceException("no service for entity class '" + entityClass.getName() + "'");
		}
		Class[] types = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			// Example: insert(entity, key) with a Member entity and an Integer key gives {Member,
			// Integer}; with a null key it gives {Member, Serializable}.
			types[i] = args[i] == null ? declaredTypes[i] : args[i].getClass();
		}
		try {
			// MethodUtils accepts methods whose parameters are assignable from these types, so a
			// service method declared with Object or Serializable still matches.
			return MethodUtils.invokeMethod(service, methodName, args, types);
		}
		catch (InvocationTargetException e) {
			// A RuntimeException from the service is rethrown unchanged, while a checked exception
			// is wrapped.
			if (e.getTargetException() instanceof RuntimeException) {
				throw (RuntimeException)e.getTargetException();
			}
			throw new EntityServiceException(e.getTargetException());
		}
		catch (Exception e) {
			// Covers lookup failures such as NoSuchMethodException when the service has no method
			// of that name and shape.
			throw new EntityServiceException(e);
		}
	}

}
