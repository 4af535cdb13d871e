/*
 * Maps entity classes to validators: put stores one validator per class in a ClassKeyHashMap, and
 * getValidator reads it back from that map.
 */
package org.selralio.joey.entity.service.impl;

import org.selralio.brownie.core.collection.ClassKeyHashMap;
import org.selralio.brownie.core.collection.ClassKeyMap;
import org.selralio.brownie.validator.Validator;
import org.selralio.joey.entity.service.ValidatorDictionary;

public class ValidatorDictionaryImpl implements ValidatorDictionary {

	private final ClassKeyMap classKeyMap = new ClassKeyHashMap();

	public void put(final Class entityClass, final Validator validator) {
		classKeyMap.put(entityClass, validator);
	}

	public Validator getValidator(final Class entityClass) {
		// The cast holds because put only accepts Validator values.
		return (Validator) classKeyMap.get(entityClass);
	}
}
