/*
 * An enumeration entry with a name, a label and an optional string value. Giving a parent
 * registers the entry in that enumeration's list through Element's parent linkage.
 */
package org.selralio.joey.gen.model;

public class EnumerationEntry extends Element {

	public EnumerationEntry() {
	}

	public EnumerationEntry(AbstractEnumeration parent, String name, String label) {
		// The value is left null, so only the name and label are set.
		this(parent, null, name, label);
	}

	public EnumerationEntry(AbstractEnumeration parent, String value, String name, String label) {
		super(parent, name, label);
		this.value = value;
	}

	public AbstractEnumeration getParent() {
		return (AbstractEnumeration) super.getParentElement();
	}

	private String value = null;

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
