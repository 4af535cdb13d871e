package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.model.ElementSet;

/**
 * The references of an entity.
 */
public class ReferenceSet extends ElementSet {

	public ReferenceSet(Entity parent) {
		super(parent);
	}

	public boolean isEntity() {
		return false;
	}

	/**
	 * The references that hold the property on their local side.
	 */
	public List getReferencesContainedAsLocal(Property property) {
		List result = new ArrayList();
		for (Iterator i = iterator(); i.hasNext();) {
			Reference reference = (Reference) i.next();
			if (reference.containsAsLocal(property)) {
				result.add(reference);
			}
		}
		return result;
	}

	public List getReferencesContainedAsForeign(Entity entity) {
		List result = new ArrayList();
		findReferencesContainedAsForeign(entity, result);
		return result;
	}

	/**
	 * Appends the references that refer to the entity.
	 */
	public void findReferencesContainedAsForeign(Entity referredClass, List dest) {
		for (Iterator i = iterator(); i.hasNext();) {
			Reference reference = (Reference) i.next();
			if (reference.getReferenceClass() == referredClass) {
				dest.add(reference);
			}
		}
	}

	/**
	 * Appends the references whose owner is the entity.
	 */
	public void findReferencesContainedAsLocal(Entity ownerClass, List dest) {
		for (Iterator i = iterator(); i.hasNext();) {
			Reference reference = (Reference) i.next();
			if (reference.getParent() == ownerClass) {
				dest.add(reference);
			}
		}
	}

}
