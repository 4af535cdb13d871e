/*
 * Root of the Java model, holding entities and Java enumerations in two sets. add sorts incoming
 * elements by type, and an element constructed with this domain as parent reaches add through
 * Element's parent linkage. The reference queries scan every entity's references.
 */
package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.model.Element;

public class AppDomain extends Element {

	public AppDomain() {
	}

	public AppDomain(String name) {
		super(name);
	}

	public void add(Element element) {
		if (element instanceof Entity) {
			classes.add(element);
		} else if (element instanceof JavaEnumeration) {
			enumerations.add(element);
		} else {
			// Anything else goes to Element.add, which accepts only ElementSet instances and
			// throws for all other elements.
			super.add(element);
		}
	}

	private final EntitySet classes = new EntitySet(this);
	private final JavaEnumerationSet enumerations = new JavaEnumerationSet(this);

	public EntitySet getClasses() {
		return classes;
	}

	public JavaEnumerationSet getEnumerations() {
		return enumerations;
	}

	/**
	 * Results come out in entity order, then in each entity's reference order. If nothing matches,
	 * the list is empty rather than null.
	 */
	public List getReferencesContainedAsForeign(Property property) {
		List result = new ArrayList();
		for (Iterator i = getClasses().iterator(); i.hasNext();) {
			Entity entity = (Entity) i.next();
			for (Iterator j = entity.getReferences().iterator(); j.hasNext();) {
				Reference ref = (Reference) j.next();
				if (ref.containsAsForeign(property)) {
					result.add(ref);
				}
			}
		}
		return result;
	}

	public List getReferencesContainedAsForeign(Entity referredClass) {
		List result = new ArrayList();
		for (Iterator i = getClasses().iterator(); i.hasNext();) {
			Entity entity = (Entity) i.next();
			// Each entity appends its own matches to the shared result list instead of returning a
			// list of its own.
			entity.findReferencesContainedAsForeign(referredClass, result);
		}
		return result;
	}

	public List getReferencesContainedAsLocal(Entity ownerClass) {
		List result = new ArrayList();
		for (Iterator i = getClasses().iterator(); i.hasNext();) {
			Entity entity = (Entity) i.next();
			entity.findReferencesContainedAsLocal(ownerClass, result);
		}
		return result;
	}

}
