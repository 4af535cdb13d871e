package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;

/**
 * 
 * AppDomain(JavaModel)構築モジュール
 * 
 *
 */
public interface Rdb2JavaBuilder {
	
	/**
	 * RDBからAppDomain(JavaModel)を構築する
	 * 
	 * @param databases RDBの表しているデータベース群
	 * @return JavaModel
	 */
	public AppDomain execute(Databases databases);
	
}
