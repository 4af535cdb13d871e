/*
 * A commons-lang enum with two reference kinds, normal and extends, looked up by name.
 */
package org.selralio.joey.gen.model.java;

import org.apache.commons.lang.enums.Enum;

/**
 * 参照の種類。外部キーの種類 (ForeignKeyType) と同じ名前を持つ。
 */
public final class ReferenceType extends Enum {

	public static final ReferenceType NORMAL = new ReferenceType("normal");

	public static final ReferenceType EXTENDS = new ReferenceType("extends");

	private ReferenceType(String name) {
		super(name);
	}

	public static ReferenceType get(String name) {
		// getEnum returns null for an unknown name.
		return (ReferenceType) getEnum(ReferenceType.class, name);
	}

}
