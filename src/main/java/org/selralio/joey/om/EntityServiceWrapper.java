/*
 * Decorator for an EntityService that passes every operation unchanged to the service fixed at
 * construction. A subclass can intercept chosen calls, such as saveEntity, and inherit plain
 * delegation for the rest.
 */
package org.selralio.joey.om;

import java.io.Serializable;
import java.util.List;

public class EntityServiceWrapper implements EntityService {

	protected final EntityService wrapped;

	/**
	 * デコレイトされたサービスを生成する.
	 * @param wrapped
	 */
	public EntityServiceWrapper(EntityService wrapped) {
		this.wrapped = wrapped;
	}


	public Entity newEntity() {
		return this.wrapped.newEntity();
	}

	public void restoreBeforeSave(Entity entity) {
		this.wrapped.restoreBeforeSave(entity);
	}

	public void deleteEntity(Serializable key) {
		this.wrapped.deleteEntity(key);
	}

	public Entity loadEntity(Serializable key) {
		return this.wrapped.loadEntity(key);
	}

	public void saveEntity(Object entity) {
		this.wrapped.saveEntity(entity);
	}


	public List select(SearchCondition condition) {
		return this.wrapped.select(condition);
	}

}
