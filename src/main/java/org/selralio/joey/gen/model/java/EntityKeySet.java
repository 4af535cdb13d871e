/*
 * Holds an entity's keys. isEntity returns false, so a key added here has the owning entity as its
 * parent element rather than this set. The typed methods narrow ElementSet's generic ones.
 */
package org.selralio.joey.gen.model.java;

import java.util.Iterator;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementSet;

public class EntityKeySet extends ElementSet {

	public EntityKeySet(Element parent) {
		super(parent);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(EntityKey key) {
		super.add(key);
	}

	public boolean contains(EntityKey key) {
		return super.contains(key);
	}

	public EntityKey getKey(int index) {
		return (EntityKey) super.getElement(index);
	}

	public EntityKey getKey(String name) {
		return (EntityKey) super.getElement(name);
	}

	public EntityKey removeKey(String name) {
		return (EntityKey) super.removeElement(name);
	}

	public EntityKey getPrimaryKey() {
		// The scan follows insertion order and stops at the first flagged key. It returns null
		// when none is flagged, and Property.isSinglePrimaryKey calls size() on this result.
		for (Iterator i = iterator(); i.hasNext();) {
			EntityKey candidate = (EntityKey) i.next();
			if (candidate.isPrimaryKey()) {
				return candidate;
			}
		}
		return null;
	}

}
