/*
 * Builds a Java model from an RDB model: a top-down walk calls the visit methods, which create a
 * JavaEnumeration for each enumeration, an Entity for each table and a Property for each column,
 * register the types with the resolver and record each pair in rdb2java. A column looks up its
 * owner entity in rdb2java, so its table must be visited before it. Every rdb2java entry is
 * mirrored into java2rdb, and both maps refuse nulls, repeated keys and values already mapped. The
 * strategies are read during the walk, so they must be set before execute.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * 
 * RDB要素からJava要素を組み立て、同時にJavaTypeを解決する。
 * 
 * <p>java2rdb: Javaモデル要素からRDBモデル要素へのマップ。</p>
 * <p>rdb2java: RDBモデル要素からJavaモデル要素へのマップ。</p>
 *
 */
class JavaElementBuilder extends RdbVisitorMock {

	/** 組み立て中のアプリケーションドメイン */
	private AppDomain appDomain = null;
	/** リゾルバ */
	private JavaTypeResolver resolver = null;
	/** ロガー */
	final Log log = LogFactory.getLog(this.getClass());
	/** java2rdb マップ */
	final Map java2rdb = new HashMap() {
		
		// A null key or value throws NullPointerException, and a repeated key or a value already
		// mapped throws IllegalStateException, which keeps the map one-to-one; containsValue scans
		// every entry, so each put costs time linear in the map size.
		public Object put(Object key, Object value) {
			if (key == null) throw new NullPointerException();
			if (value == null) throw new NullPointerException();
			if (this.containsKey(key)) throw new IllegalStateException("key '" + key + "' already registered.");
			// 同じオブジェクトにマッピングされないか?
			if (this.containsValue(value)) throw new IllegalStateException("value '" + value + "' already mapped.");
			return super.put(key, value);
		}
		
	};
	/** rdb2java マップ */
	private final Map rdb2java = new HashMap() {
		
		// After the same checks, the pair is mirrored into java2rdb before this map is written, so
		// if the mirror rejects it this map is left unchanged; putting table T to entity E also
		// records E to T, and a second put of T throws IllegalStateException.
		public Object put(Object key, Object value) {
			if (key == null) throw new NullPointerException();
			if (value == null) throw new NullPointerException();
			if (this.containsKey(key)) throw new IllegalStateException("key '" + key + "' already registered.");
			// 同じオブジェクトにマッピングされないか?
			if (this.containsValue(value)) throw new IllegalStateException("value '" + value + "' already mapped.");
			// java2rdb にも追加する。
			java2rdb.put(value, key);
			return super.put(key, value);
		}
		
	};
	/** 命名ストラテジ */
	private NamingStrategy naming = new BasicNaming();
	/** パッケージ化ストラテジ */
	private PackagingStrategy packaging = new BasicPackaging();
	/** 型マッピングストラテジ */
	private TypeMappingStrategy typeMapping = new BasicTypeMapping();

	/**
	 * 
	 * 組み立てを実行する。
	 * 
	 * @param databases RDBモデル
	 * @param domain アプリケーションドメイン
	 * @param typeResolver 型リゾルバ
	 */
	public void execute(Databases databases, AppDomain domain, JavaTypeResolver typeResolver) {
		// Every visit method reads these two fields during the walk.
		appDomain = domain;
		resolver = typeResolver;
		// RDBモデルを巡回しJavaモデルを構築していく
		new RdbTopDownVisitor(this).visit(databases);
	}
	
	/**
	 * 
	 * 列挙を表明する
	 * 
	 * @param enumeration 列挙
	 */
	public void visit(RdbEnumeration enumeration) {
		JavaEnumeration result = new JavaEnumeration(appDomain, enumeration.getName(), enumeration.getValueType());
		result.setOriginal(enumeration);
		result.setLabel(enumeration.getLabel());
		result.setPackageName(packaging.toPackageName(enumeration));
		result.setDescription(enumeration.getDescription());
		result.setValueTypeObj(typeMapping.toJavaType(enumeration.getValueType()));
		result.getOptions().putAll(enumeration.getOptions());
		// エントリーをコピー
		for (Iterator i = enumeration.iterator(); i.hasNext();) {
			EnumerationEntry entry = (EnumerationEntry) i.next();
			try {
				result.add((EnumerationEntry) entry.clone());
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				throw new UnsupportedOperationException(e.getMessage());
			}
		}
		rdb2java.put(enumeration, result);
		resolver.addType(result.getFullName(), result);
	}
	
	/**
	 * 
	 * テーブルを表明する。
	 * 
	 * @param table テーブル
	 */
	public void visit(Table table) {
		Entity result = new Entity(appDomain);
		result.setOriginal(table);
		result.setName(naming.toClassName(table));
		result.setPackageTemplate(packaging.toPackageName(table));
		result.setDescription(table.getDescription());
		result.setLabel(table.getLabel());
		result.getOptions().putAll(table.getOptions());
		// 登録
		rdb2java.put(table, result);
		resolver.addType(result.getFullName(), result);
	}
	
	/**
	 * 
	 * 列を表明する。
	 * 
	 * @param column 列
	 */
	public void visit(Column column) {
		// The owner is the Entity that was mapped when the column's parent table was visited.
		Entity owner = (Entity) rdb2java.get(column.getParent());
		Property result = new Property(owner);
		result.setOriginal(column);
		result.setName(naming.toPropertyName(column));
		result.setType(typeMapping.toJavaType(column));
		result.setPrimaryKey(column.isPrimaryKey());
		// If the type mapping gives no Java type, the column's type name is looked up among the
		// domain's enumerations; if none matches, the property type stays null.
		if (result.getType() == null) {
			JavaEnumeration enumeration =
				appDomain.getEnumerations().getEnumeration(column.getType());
			if (enumeration != null) result.setType(enumeration);
		}
		result.setDefaultValue(column.getDefaultValue());
		result.setDescription(column.getDescription());
		result.setLabel(column.getLabel());
		result.setRequired(column.isRequired());
		result.setMaxLength(column.getSizeAsInt());
		result.setExtended(column.isExtended());
		result.getOptions().putAll(column.getOptions());
		// Unlike tables and enumerations, columns are mapped but not registered with the resolver.
		rdb2java.put(column, result);
	}

	/**
	 * 命名ストラテジを取得する。
	 * 
	 * @see #setNaming(NamingStrategy)
	 * @return 命名ストラテジ
	 */
	public NamingStrategy getNaming() {
		return naming;
	}

	/**
	 * 命名ストラテジを設定する。
	 * 
	 * @param naming 命名ストラテジ
	 */
	public void setNaming(NamingStrategy naming) {
		this.naming = naming;
	}

	/**
	 * パッケージ化ストラテジを取得する。
	 * 
	 * @see #setPackaging(PackagingStrategy)
	 * @return パッケージ化ストラテジ
	 */
	public PackagingStrategy getPackaging() {
		return packaging;
	}

	/**
	 * 
	 * パッケージングストラテジを設定する。
	 * 
	 * <p>テーブルからクラスを構築する際、そのクラスがどのような名前空間に
	 * 置かれるかを定義するストラテジ。</p>
	 * 
	 * @param packaging パッケージング
	 */
	public void setPackaging(PackagingStrategy packaging) {
		this.packaging = packaging;
	}

	/**
	 * 型マッピングストラテジを取得する。
	 * 
	 * @see #setTypeMapping(TypeMappingStrategy)
	 * @return 型マッピングストラテジ
	 */
	public TypeMappingStrategy getTypeMapping() {
		return typeMapping;
	}

	/**
	 * 
	 * 型マッピングストラテジを設定する。
	 * 
	 * @param typeMapping 型マッピングストラテジ
	 */
	public void setTypeMapping(TypeMappingStrategy typeMapping) {
		this.typeMapping = typeMapping;
	}

	/**
	 * rdb2javaマップを取得する。
	 * 
	 * @return rdb2javaマップ
	 */
	public Map getRdb2java() {
		// This is the live map, so puts made through it keep the checks and the mirroring into
		// java2rdb.
		return rdb2java;
	}

	/**
	 * java2rdbマップを取得する。
	 * 
	 * @return java2rdbマップ
	 */
	public Map getJava2rdb() {
		return java2rdb;
	}

}
