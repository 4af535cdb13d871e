/*
 * Models an entity property: type name and resolved Type, default value, maximum length, required
 * and primary-key flags, an enumeration link and an extended flag. Reference questions are passed
 * to the parent entity, and through it to the AppDomain.
 */
package org.selralio.joey.gen.model.java;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Property extends EntityElement {

	public Property() {
		super();
	}

	public Property(Entity parent) {
		super(parent);
	}

	private String typeName = null;
	private Type type = null;
	private String defaultValue = null;
	/**
	 * Zero is the default, meaning no length was set.
	 */
	private int maxLength = 0;
	private boolean required = false;

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public String getDefaultValue4Velocity() {
		// A null default comes back as the string "null" instead of a null reference.
		return defaultValue == null ? "null" : defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type javaType) {
		this.type = javaType;
		// typeName is filled from the type only while it is null or empty, so an explicit typeName
		// wins. After setTypeName("Integer"), a later setType keeps "Integer".
		if (type != null && StringUtils.isEmpty(this.getTypeName())) {
			this.setTypeName(type.getName());
		}
	}

	public boolean isRequired() {
		return this.required;
	}

	public void setRequired(boolean value) {
		this.required = value;
	}

	public String getCapitalizedName() {
		// The commons-lang capitalize gives "userId" to "UserId" and returns null for a null name.
		return StringUtils.capitalize(getName());
	}

	public List getReferencesContainedAsLocal() {
		return getParent().getReferencesContainedAsLocal(this);
	}

	public List getReferencesContainedAsForeign() {
		return getParent().getReferencesContainedAsForeign(this);
	}

	public boolean isInForeignKey() {
		// The local check looks only at the parent entity's references. The foreign check scans
		// every entity in the domain.
		return (getReferencesContainedAsLocal().size() > 0 || getReferencesContainedAsForeign().size() > 0);
	}

	private String enumPropertyName = null;

	public String getEnumPropertyName() {
		return enumPropertyName;
	}

	public void setEnumPropertyName(String enumPropertyName) {
		this.enumPropertyName = enumPropertyName;
	}

	private JavaEnumeration enumType = null;

	public JavaEnumeration getEnumType() {
		return enumType;
	}

	public void setEnumType(JavaEnumeration enumType) {
		this.enumType = enumType;
	}

	private boolean primaryKey = false;

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public boolean isSinglePrimaryKey() {
		if (!isPrimaryKey()) {
			return false;
		}
		// This relies on the parent having a key flagged primary. A primary key made of {id} gives
		// true, and one made of {orderId, lineNo} gives false.
		return (getParent().getPrimaryKey().size() == 1);
	}

	private boolean extended = false;

	public boolean isExtended() {
		return this.extended;
	}

	public void setExtended(boolean extended) {
		this.extended = extended;
	}

}
