/*
 * Turns each foreign key of the RDB model into a Reference on the entity of its table, pointing at
 * the entity of the foreign table, using the table and column mappings in rdb2java. Foreign keys
 * of the extends type are removed from the map instead, and columns without a mapped property are
 * recorded as errors.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.Map;

import org.selralio.joey.gen.command.rdb.RdbCommand;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.ReferenceEntry;
import org.selralio.joey.gen.model.java.ReferenceType;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 
 * 関連を構築するコマンド
 * 
 *
 */
class JavaReferenceBuilder extends RdbCommand {

	/** rdb2java変換マップ */
	private Map rdb2java = null;
	
	/**
	 * 実行する
	 * 
	 * @param databases RDBモデル
	 * @param rdb2javaMap rdb2java変換マップ
	 */
	public void execute(Databases databases, Map rdb2javaMap) {
		// Set before delegating, because visit(ForeignKey) reads it during the walk.
		this.rdb2java = rdb2javaMap;
		super.execute(databases);
	}
	
	/**
	 * 
	 * 外部キーを表明する。
	 * 
	 * @param foreignKey 外部キー
	 */
	public void visit(ForeignKey foreignKey) {
		// 継承の外部キーからは参照を構築せず、マップから除外する
		if (foreignKey.getType() == ForeignKeyType.EXTENDS) {
			rdb2java.remove(foreignKey);
			return;
		}
		// 参照型を構築する。
		Table localTable = foreignKey.getParent();
		Table foreignTable = foreignKey.getForeignTable();
		Entity ownerClass = (Entity) rdb2java.get(localTable);
		Entity referenceClass = (Entity) rdb2java.get(foreignTable);
		Reference result = new Reference(ownerClass);
		result.setOriginal(foreignKey);
		// The Java reference type is looked up by the name of the foreign key's type.
		result.setType(ReferenceType.get(foreignKey.getType().getName()));
		result.setReferenceClass(referenceClass);
		// The direction option is set to bidirectional only when no such option is already
		// present.
		if (result.getOption("hibernateDirection") == null) {
			result.getOptions().put("hibernateDirection", "bidirectional");
		}
		// 参照エントリーを追加する。
		for (Iterator i = foreignKey.iterator(); i.hasNext();) {
			ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
			Property local = (Property) rdb2java.get(entry.getLocalColumn());
			Property foreign = (Property) rdb2java.get(entry.getForeignColumn());
			// addError records the problem without stopping, so the ReferenceEntry below is still
			// created, with null for the missing property.
			if (local == null) {
				this.addError(
					foreignKey,
					new StringBuffer("property for column '")
							.append(entry.getLocal())
							.append("'")
							.append(entry.getLocalColumn()).append(" not found.").toString());
			}
			if (foreign == null) {
				this.addError(
					foreignKey,
					new StringBuffer("column '")
							.append(entry.getForeign())
							.append("' not found.").toString());
			}
			new ReferenceEntry(result, local, foreign);
		}
		// The foreign key ends up mapped to its reference in the same map that holds the tables
		// and columns.
		rdb2java.put(foreignKey, result);
	}

}
