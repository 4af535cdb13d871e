/*
 * Base for elements whose parent is an entity, narrowing the parent's type.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.Element;

/**
 * An element owned by an entity.
 */
public abstract class EntityElement extends Element {

	public EntityElement() {
	}

	public EntityElement(Entity parent) {
		super(parent);
	}

	public Entity getParent() {
		// The cast throws ClassCastException when the parent element is not an Entity.
		return (Entity) super.getParentElement();
	}

}
