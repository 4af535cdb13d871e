package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.rdb.Column;

/**
 * 
 * 型マッピングストラテジ
 * 
 *
 */
public interface TypeMappingStrategy {

	/**
	 * 
	 * 列のRDB型が列挙でないことを前提とし、Java型へマッピングする。
	 * 
	 * @param column 列
	 * @return Java型
	 */
	public Type toJavaType(Column column);
	
	/**
	 * 
	 * RDB型が列挙のそれでないことを前提とし、Java型へマッピングする。
	 * 
	 * @param rdbTypeName RDB型名
	 * @return Java型
	 */
	public Type toJavaType(String rdbTypeName);
	
}
