package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 
 * パッケージ化ストラテジ
 * 
 *
 */
public interface PackagingStrategy {

	/**
	 * 
	 * テーブルにJavaのパッケージ名を割り振る。
	 * 
	 * @param table テーブル
	 * @return パッケージ名
	 */
	public String toPackageName(Table table);
	
	/**
	 * 
	 * 列挙にJavaのパッケージ名を割り振る。
	 * 
	 * @param enumeration 列挙
	 * @return パッケージ名
	 */
	public String toPackageName(RdbEnumeration enumeration);
	
	/**
	 * 
	 * Java要素からパッケージ名を取得する。
	 * 
	 * @param element Java要素
	 * @return パッケージ名
	 */
	public String getPackageName(Element element);
	
	/**
	 * 
	 * エンスティティーのパッケージ名に変数解決を済ます。
	 * 
	 * @param entity エンスティティー
	 */
	public void preparePackageNames(Entity entity);
	
	/**
	 * 
	 * Java列挙のパッケージ名変数解決を済ます。
	 * 
	 * @param enumeration Java列挙
	 */
	public void preparePackageName(JavaEnumeration enumeration);
	
}
