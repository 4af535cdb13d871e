/*
 * Routes entity persistence calls (load, get, select, delete, save, insert and update) to the
 * service for an entity class. Every operation has a form that takes the entity class explicitly.
 * Delete, save, insert and update also have forms that omit the class. Lookups and selects take a
 * serializable primary key or an IExpression condition.
 */
package org.selralio.joey.entity.service;

import java.io.Serializable;
import java.util.List;

import org.selralio.brownie.core.query.exp.IExpression;

public interface EntityServiceDispatcher {

	public Object load(Class entityClass, Serializable primaryKeyValueObject);

	public Object get(Class entityClass, Serializable primaryKeyValueObject);

	public void delete(Class entityClass, Object entity);

	public List select(Class entityClass, IExpression conditionExpression);

	/**
	 * カレントのサービスに対しdelete処理を委譲します。entityClassの指定が不要な分簡潔になります。
	 * 
	 * @param entity ロード済のEntity
	 */
	public void delete(Object entity);

	/**
	 * カレントのサービスに対しsave処理を委譲します。entityClassの指定が不要な分簡潔になります。
	 * 
	 * @param entity save対象のEntity
	 */
	public void save(Object entity);

	/**
	 * Insert and update each come in four forms: with or without the entity class, and with or
	 * without an explicit primary key value.
	 */
	public void insert(Object entity);

	public void insert(Object entity, Serializable primaryKeyValueObject);

	public void update(Object entity);

	public void update(Object entity, Serializable primaryKeyValueObject);

	public void save(Class entityClass, Object entity);

	public void insert(Class entityClass, Object entity);

	public void insert(Class entityClass, Object entity, Serializable primaryKeyValueObject);

	public void update(Class entityClass, Object entity);

	public void update(Class entityClass, Object entity, Serializable primaryKeyValueObject);

}
