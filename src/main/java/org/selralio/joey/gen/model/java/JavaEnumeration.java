/*
 * Models a Java enumeration type: an AbstractEnumeration that also serves as a Type inside an
 * AppDomain. Its package name is held in a single field, unlike Entity's map of package kinds. The
 * Type held in valueTypeObj is separate from the inherited valueType string, so setting one does
 * not change the other.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.AbstractEnumeration;

public class JavaEnumeration extends AbstractEnumeration implements Type {

	public JavaEnumeration() {
	}

	public JavaEnumeration(AppDomain parent, String name) {
		super(parent, name);
	}

	public JavaEnumeration(AppDomain parent, String name, String type) {
		super(parent, name, type);
	}

	public AppDomain getParent() {
		return (AppDomain) super.getParentElement();
	}

	public String getFqn() {
		// An unset package name gives "null." followed by the name.
		return this.getPackage() + "." + getName();
	}

	public String getPackage() {
		return getPackageName();
	}

	public boolean isPrimitive() {
		return false;
	}

	public Type toClass() {
		return this;
	}

	public Type toPrimitive() {
		return null;
	}

	public TypeCategory getCategory() {
		return TypeCategory.OTHERS;
	}

	/**
	 * This is false whatever the value type, because it ignores both valueType and valueTypeObj.
	 */
	public boolean isNumber() {
		return false;
	}

	private String packageName = null;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	private Type valueTypeObj = null;

	public Type getValueTypeObj() {
		return this.valueTypeObj;
	}

	public void setValueTypeObj(Type valueTypeObj) {
		this.valueTypeObj = valueTypeObj;
	}

}
