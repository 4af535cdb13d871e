/*
 * Decorator for an EntityServiceManager that forwards each call, with the same arguments and
 * return value, to the manager given at construction. Subclasses override just the operations they
 * want to change and inherit plain delegation for the rest. The wrapped reference is final, so the
 * delegate stays fixed for the wrapper's lifetime.
 */
package org.selralio.joey.om;

import java.io.Serializable;
import java.util.List;

public class EntityServiceManagerWrapper implements EntityServiceManager {

	protected final EntityServiceManager wrapped;

	/**
	 * デコレイトされたサービスマネージャーを生成する.
	 * @param wrapped
	 */
	public EntityServiceManagerWrapper(EntityServiceManager wrapped) {
		this.wrapped = wrapped;
	}

	public Entity newEntity(Class entityClass) {
		return this.wrapped.newEntity(entityClass);
	}

	public void restoreBeforeSave(Entity entity) {
		this.wrapped.restoreBeforeSave(entity);
	}

	public void deleteEntity(Class entityClass, Serializable key) {
		this.wrapped.deleteEntity(entityClass, key);
	}

	public EntityService getEntityService(Class entityClass) {
		return this.wrapped.getEntityService(entityClass);
	}

	public Entity loadEntity(Class entityClass, Serializable key) {
		return this.wrapped.loadEntity(entityClass, key);
	}

	public void saveEntity(Class entityClass, Object entity) {
		this.wrapped.saveEntity(entityClass, entity);
	}

	public List select(Class entityClass, SearchCondition condition) {
		return this.wrapped.select(entityClass, condition);
	}

}
