/*
 * Maps JDBC type names, primitive names and String to Java types using one static table filled
 * when the class loads. put shares a single BuiltInType among all names given together. toJavaType
 * looks up a column's type name, or a raw name, exactly as written and returns null for anything
 * absent.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Map;

import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.rdb.Column;

/**
 * JDBC の型名とプリミティブ型名・String を組み込みの Java 型へマッピングする。その他の名前は null。
 */
public class BasicTypeMapping implements TypeMappingStrategy {

	/** 型名 -> Type */
	private static final Map TYPES = new HashMap();

	static {
		// Keys are case-sensitive, so "varchar" finds nothing.
		put(new String[] {"CHAR", "VARCHAR", "LONGVARCHAR", "CLOB", "String"}, "java.lang", "String");
		put(new String[] {"INTEGER"}, "java.lang", "Integer");
		put(new String[] {"SMALLINT"}, "java.lang", "Short");
		put(new String[] {"TINYINT", "BIT"}, "java.lang", "Byte");
		put(new String[] {"BIGINT"}, "java.lang", "Long");
		put(new String[] {"BOOLEAN"}, "java.lang", "Boolean");
		put(new String[] {"REAL", "FLOAT"}, "java.lang", "Float");
		put(new String[] {"DOUBLE"}, "java.lang", "Double");
		put(new String[] {"NUMERIC", "DECIMAL"}, "java.math", "BigDecimal");
		// All three date and time names map to java.util.Date rather than to the java.sql types.
		put(new String[] {"DATE", "TIME", "TIMESTAMP"}, "java.util", "Date");
		// A null package makes byte[] behave like a primitive: getFqn returns the bare name, and
		// DefaultValueBuilder leaves its default values unwrapped.
		put(new String[] {"BINARY", "VARBINARY", "LONGVARBINARY", "BLOB", "byte[]"}, null, "byte[]");
		String[] primitives = new String[] {"int", "long", "short", "byte", "boolean", "float", "double", "char"};
		for (int i = 0; i < primitives.length; i++) {
			// Example: "int" maps to a type named int with no package. The wrapper Integer is
			// reached only through INTEGER.
			put(new String[] {primitives[i]}, null, primitives[i]);
		}
	}

	/**
	 * A later put for the same name replaces the earlier entry in the HashMap.
	 */
	private static void put(String[] typeNames, String packageName, String name) {
		Type type = new BuiltInType(packageName, name);
		for (int i = 0; i < typeNames.length; i++) {
			TYPES.put(typeNames[i], type);
		}
	}

	public Type toJavaType(Column column) {
		return toJavaType(column.getType());
	}

	public Type toJavaType(String rdbTypeName) {
		return (Type) TYPES.get(rdbTypeName);
	}

	/**
	 * 組み込みの Java 型。
	 */
	private static class BuiltInType implements Type {

		private final String packageName;

		private final String name;

		BuiltInType(String packageName, String name) {
			this.packageName = packageName;
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getPackage() {
			return packageName;
		}

		public String getFqn() {
			// Example: ("java.math", "BigDecimal") gives java.math.BigDecimal, and (null, "int")
			// gives int.
			return packageName == null ? name : packageName + "." + name;
		}

	}

}
