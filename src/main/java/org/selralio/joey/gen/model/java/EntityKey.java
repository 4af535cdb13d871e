/*
 * A named key of an entity. Its children are EntityKeyEntry objects kept in insertion order, and a
 * flag marks it as primary. isEntity returns true, so the entries take this key as their parent.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

public class EntityKey extends ElementSet {

	public EntityKey(Entity parent) {
		// Constructing a key with an Entity as parent calls Entity.add, which stores the key in
		// that entity's EntityKeySet.
		super(parent);
	}

	public EntityKey(Entity parent, String name) {
		super(parent, name);
	}

	public boolean isEntity() {
		return true;
	}

	public void add(EntityKeyEntry entry) {
		super.add(entry);
	}

	public boolean contains(EntityKeyEntry entry) {
		return super.contains(entry);
	}

	public EntityKeyEntry getEntry(int index) {
		return (EntityKeyEntry) super.getElement(index);
	}

	public EntityKeyEntry getEntry(String name) {
		return (EntityKeyEntry) super.getElement(name);
	}

	public EntityKeyEntry removeEntry(String name) {
		return (EntityKeyEntry) super.removeElement(name);
	}

	/**
	 * This flag is read by EntityKeySet.getPrimaryKey. If several keys are flagged, the first one
	 * added wins.
	 */
	private boolean primaryKey = false;

	public boolean isPrimaryKey() {
		return this.primaryKey;
	}

	public void setPrimaryKey(boolean value) {
		this.primaryKey = value;
	}

}
