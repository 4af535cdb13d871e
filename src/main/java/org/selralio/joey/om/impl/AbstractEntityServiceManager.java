/*
 * Routes entity operations to per-entity EntityService components. Each public operation resolves
 * a service through getEntityService and then delegates to it unchanged. getEntityService looks up
 * the entity class in the map that initServiceMap builds once at construction, checks that the
 * mapped class is an EntityService type, and fetches that component from the S2Container. The
 * container must be set with setContainer before any operation is called.
 */
package org.selralio.joey.om.impl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityRuntimeException;
import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.EntityServiceManager;
import org.selralio.joey.om.SearchCondition;
import org.seasar.framework.container.S2Container;

abstract public class AbstractEntityServiceManager implements EntityServiceManager {

	final private Map serviceMap;
	
	public AbstractEntityServiceManager() {
		// initServiceMap runs from the superclass constructor, before subclass field initializers,
		// so the map it returns cannot rely on subclass instance fields.
		this.serviceMap = initServiceMap();
	}
	
	/** エンティティクラスとEntityServiceクラスをマッピングしたMapを戻します。
	 * @return エンティティクラスとEntityServiceクラスをマッピングしたMap。
	 */
	abstract protected Map initServiceMap();

	public Entity newEntity(Class entityClass) {
		EntityService entityService = getEntityService(entityClass);
		return entityService.newEntity();
	}

	public void restoreBeforeSave(Entity entity) {
		// The lookup key is the runtime class of the entity, so instances of a subclass need their
		// own entry in the map.
		EntityService entityService = getEntityService(entity.getClass());
		entityService.restoreBeforeSave(entity);
	}

	public Entity loadEntity(Class entityClass, Serializable key) {
		EntityService entityService = getEntityService(entityClass);
		return entityService.loadEntity(key);
	}

	public List select(Class entityClass, SearchCondition condition) {
		EntityService entityService = getEntityService(entityClass);
		return entityService.select(condition);
	}

	public void deleteEntity(Class entityClass, Serializable key) {
		EntityService entityService = getEntityService(entityClass);
		entityService.deleteEntity(key);
	}



	public void saveEntity(Class entityClass,  Object entity) {
		EntityService entityService = getEntityService(entityClass);
		entityService.saveEntity(entity);
	}

	private Class getClassFromMap(Class entityClass, Map classMap, Class baseClass) {
		Object value = classMap.get(entityClass);
		// An unmapped class yields null, which also fails this test, so both missing entries and
		// non-Class values end here.
		if (value instanceof Class == false) {
			throw new EntityRuntimeException("Illegal class");
		}
		Class mappedClass = (Class) value;
		if (baseClass.isAssignableFrom(mappedClass) == false) {
			throw new EntityRuntimeException(
				"Illegal class - " + mappedClass.getName() + " must extends " + baseClass
			);
		}
		return mappedClass;
	}

	public EntityService getEntityService(Class entityClass) {
		Class baseClass = entityServiceClass;
		// The EntityService class is resolved once and cached in the static field shared by all
		// instances.
		if (baseClass == null) {
			try {
				baseClass = Class.forName(EntityService.class.getName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			entityServiceClass = baseClass;
		}
		Class finderClass = getClassFromMap(entityClass, this.serviceMap, baseClass);
		Object component =
			container.getComponent(finderClass);
		// Rejects a component that is not an instance of the mapped class.
		if (finderClass.isInstance(component)) {
			return (EntityService) component;
		}
		throw new EntityRuntimeException(
			component
				+ " doesn't extend "
				+ (
					entityServiceClass != null 
						? entityServiceClass
						: (entityServiceClass = EntityService.class)
					).getName());
	}

	private S2Container container = null;

	public S2Container getContainer() {
		return container;
	}
	public void setContainer(S2Container container) {
		this.container = container;
	}
	
	static Class entityServiceClass = null;	
}
