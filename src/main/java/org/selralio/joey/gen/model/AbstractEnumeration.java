/*
 * Models an enumeration as an ElementSet whose children are EnumerationEntry objects, kept in
 * insertion order. It also carries a value type name, which defaults to "int". Its typed add, get
 * and remove methods narrow ElementSet's generic ones with casts.
 */
package org.selralio.joey.gen.model;

public abstract class AbstractEnumeration extends ElementSet {

	public AbstractEnumeration() {
		// The cast picks ElementSet(String) over ElementSet(Element), which would otherwise be
		// ambiguous for a null argument. The result is an unnamed enumeration with no parent.
		super((String) null);
	}

	public AbstractEnumeration(Element parent, String name) {
		this(parent, name, "int");
	}

	public AbstractEnumeration(Element parent, String name, String type) {
		super(parent, name);
		// This assignment runs after the field initializer has set "int", so the value passed in
		// is the one kept.
		this.valueType = type;
	}

	/**
	 * @see ElementSet#isEntity()
	 */
	public boolean isEntity() {
		// Returning true makes entries added here take this enumeration itself as their parent
		// element.
		return true;
	}

	private String valueType = "int";

	public void add(EnumerationEntry entry) {
		super.add(entry);
	}

	public boolean contains(EnumerationEntry entry) {
		return super.contains(entry);
	}

	public EnumerationEntry getEntry(int index) {
		// The cast throws if an element of another type was stored through the inherited
		// add(Element). A name that is not found gives index -1, and the get-by-name method
		// returns null.
		return (EnumerationEntry) super.getElement(index);
	}

	public EnumerationEntry getEntry(String name) {
		return (EnumerationEntry) super.getElement(name);
	}

	public EnumerationEntry removeEntry(String name) {
		return (EnumerationEntry) super.removeElement(name);
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String type) {
		this.valueType = type;
	}

}
