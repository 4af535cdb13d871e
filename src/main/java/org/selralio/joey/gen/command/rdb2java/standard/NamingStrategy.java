package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 命名戦略
 * 
 * <p>
 * RDB要素名からJava要素名への変換戦略を表すインターフェース。
 * </p>
 * 
 */
public interface NamingStrategy {
	
	/**
	 * 
	 * データベース名をアプリケーション名へ変換する
	 * 
	 * @param databases データベース
	 * @return アプリケーション名
	 */
	public String toAppDomainName(Databases databases);
	
	/**
	 * 
	 * 列挙名をJava名へ変換する
	 * 
	 * @param enumeration 列挙
	 * @return 列挙Java識別名
	 */
	public String toEnumerationName(RdbEnumeration enumeration);

	/**
	 * 
	 * 列挙内の項目名からJavaのインターフェース用のプロパティ名へ変換する。
	 * 
	 * @param name 列挙項目名
	 * @return プロパティ名
	 */
	public String toEnumPropertyName(String name);

	/**
	 * 
	 * テーブルから対応するJavaクラスの識別名へ変換する。
	 * 
	 * @param table テーブル
	 * @return Javaクラスの識別名
	 */
	public String toClassName(Table table);

	/**
	 * 
	 * 列名から対応するJavaのプロパティ名へ変換する。
	 * 
	 * @param column 列
	 * @return プロパティ名
	 */
	public String toPropertyName(Column column);

}
