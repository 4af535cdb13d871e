/*
 * Looks up the service registered for an entity class and returns it untyped.
 */
package org.selralio.joey.entity.service;

public interface EntityServiceDictionary {

	public Object getService(Class entityClass);

}
