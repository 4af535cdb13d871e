/*
 * Two identity-compared categories, NUMBER and OTHERS. The private constructor allows no other
 * instances outside the class.
 */
package org.selralio.joey.gen.model.java;

/**
 * 型の分類。
 */
public final class TypeCategory {

	public static final TypeCategory NUMBER = new TypeCategory();

	public static final TypeCategory OTHERS = new TypeCategory();

	private TypeCategory() {
	}

}
