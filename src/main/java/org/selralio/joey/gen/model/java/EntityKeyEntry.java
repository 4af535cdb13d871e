package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.Element;

/**
 * One property of a key. The entry takes the property's name.
 */
public class EntityKeyEntry extends Element {

	public EntityKeyEntry(EntityKey parent, Property property) {
		super(parent, property.getName());
	}

}
