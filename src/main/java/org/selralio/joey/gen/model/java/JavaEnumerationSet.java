/*
 * Holds a domain's enumerations and looks one up by name.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * The enumerations of a domain.
 */
public class JavaEnumerationSet extends ElementSet {

	public JavaEnumerationSet(AppDomain parent) {
		super(parent);
	}

	public boolean isEntity() {
		return false;
	}

	public JavaEnumeration getEnumeration(String name) {
		// The cast requires the named element, if present, to be a JavaEnumeration.
		return (JavaEnumeration) getElement(name);
	}

}
