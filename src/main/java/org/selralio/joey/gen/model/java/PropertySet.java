/*
 * Holds an entity's properties, and the set reports itself as not an entity.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * The properties of an entity.
 */
public class PropertySet extends ElementSet {

	public PropertySet(Entity parent) {
		super(parent);
	}

	public boolean isEntity() {
		return false;
	}

}
