package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.Element;

/**
 * One pair of a reference: the local property and the property it refers to. Either may be null.
 */
public class ReferenceEntry extends Element {

	private final Property local;

	private final Property foreign;

	public ReferenceEntry(Reference parent, Property local, Property foreign) {
		super(parent);
		this.local = local;
		this.foreign = foreign;
	}

	public Property getLocal() {
		return local;
	}

	public Property getForeign() {
		return foreign;
	}

}
