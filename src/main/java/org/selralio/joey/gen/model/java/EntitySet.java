package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * The classes of a domain. Returning false from isEntity leaves the domain as their parent.
 */
public class EntitySet extends ElementSet {

	public EntitySet(AppDomain parent) {
		super(parent);
	}

	public boolean isEntity() {
		return false;
	}

}
