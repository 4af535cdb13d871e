package org.selralio.joey.gen.command.rdb2java.standard;

/**
 * RDBからJAVAを生成する際に指定できるオプション名の一覧
 */
public interface JavaOptions {
	
	/**
	 * 
	 * Javaのパッケージ名を指定する。
	 */
	String JAVA_PACKAGE = "javaPackage";
	
	/**
	 * 
	 * Javaの識別名を指定する。
	 */
	String JAVA_NAME = "javaName";

}
