package org.selralio.joey.gen.model.java;

/**
 * Java の型。プロパティの型になる。
 */
public interface Type {

	public String getName();

	/**
	 * パッケージ名。プリミティブ型では null。
	 */
	public String getPackage();

	public String getFqn();

}
