/*
 * A set of ReferenceEntry pairs owned by an entity, which also records the target entity class and
 * the reference type. containsAsLocal and containsAsForeign scan the entries for a property by
 * identity.
 */
package org.selralio.joey.gen.model.java;

import java.util.Iterator;

import org.selralio.joey.gen.model.ElementSet;

/**
 * A reference from an entity to another, made of {@link ReferenceEntry} pairs of properties.
 */
public class Reference extends ElementSet {

	public Reference(Entity parent) {
		super(parent);
	}

	public boolean isEntity() {
		// Returns true, unlike the class, enumeration, property and reference sets of this model,
		// which return false.
		return true;
	}

	public Entity getParent() {
		return (Entity) super.getParentElement();
	}

	private ReferenceType type = null;

	private Entity referenceClass = null;

	public void setType(ReferenceType type) {
		this.type = type;
	}

	public Entity getReferenceClass() {
		return referenceClass;
	}

	public void setReferenceClass(Entity referenceClass) {
		this.referenceClass = referenceClass;
	}

	public boolean containsAsLocal(Property property) {
		for (Iterator i = iterator(); i.hasNext();) {
			// Compares by identity rather than equals, so only the same Property instance matches.
			// A null argument matches an entry whose local side is null.
			if (((ReferenceEntry) i.next()).getLocal() == property) {
				return true;
			}
		}
		return false;
	}

	public boolean containsAsForeign(Property property) {
		for (Iterator i = iterator(); i.hasNext();) {
			if (((ReferenceEntry) i.next()).getForeign() == property) {
				return true;
			}
		}
		return false;
	}

}
