/*
 * Stores table models keyed by entity class in a class-keyed hash map. A second put for the same
 * class replaces the earlier table, and getMapping returns whatever the map holds for the class.
 */
package org.selralio.joey.entity.dictionary.impl;

import org.selralio.brownie.core.collection.ClassKeyHashMap;
import org.selralio.brownie.core.collection.ClassKeyMap;
import org.selralio.brownie.core.query.model.Table;
import org.selralio.joey.entity.dictionary.EntityMappingDictionary;

public class EntityMappingDictionaryImpl implements EntityMappingDictionary {

	private final ClassKeyMap classKeyMap = new ClassKeyHashMap();

	public void put(Class entityClass, Table table) {
		classKeyMap.put(entityClass, table);
	}

	public Table getMapping(Class entityClass) {
		return (Table)classKeyMap.get(entityClass);
	}

}
