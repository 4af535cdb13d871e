/*
 * A commons-lang enum of package kinds with a single constant, entity.
 */
package org.selralio.joey.gen.model.java;

import java.util.Collection;

import org.apache.commons.lang.enums.Enum;

/**
 * パッケージの種類。名前はパッケージテンプレートの ${packageType} を置き換える。
 */
public final class PackageType extends Enum {

	public static final PackageType ENTITY = new PackageType("entity");

	private PackageType(String name) {
		super(name);
	}

	public static Collection getElements() {
		// getEnumList returns the constants in the order they were created.
		return getEnumList(PackageType.class);
	}

}
