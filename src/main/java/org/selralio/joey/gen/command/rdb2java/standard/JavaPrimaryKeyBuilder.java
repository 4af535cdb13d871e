/*
 * Adds a primary key named "pk" to the entity of each table that does not extend another table,
 * with one entry for each primary-key column. It relies on rdb2java already holding an entity for
 * each table and a property for each column.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.Map;

import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.EntityKeyEntry;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * Java主キーの構築を担当するコマンド
 * 
 * <p>Rdb2JavaBuilder 補助</p>
 *
 */
class JavaPrimaryKeyBuilder extends RdbVisitorMock {

	/** rdb2java変換マップ */
	private Map rdb2java = null;

	/**
	 * 主キークラスの構築を実行する。
	 * 
	 * <p>RDBモデルを上位から下位へ巡回することで主キークラスを構築する。</p>
	 * 
	 * @param databases RDBモデル
	 * @param rdb2javaMap rdb2java変換マップ
	 */
	public void execute(Databases databases, Map rdb2javaMap) {
		this.rdb2java = rdb2javaMap;
		new RdbTopDownVisitor(this).visit(databases);
	}
	
	/**
	 * 
	 * テーブルを表明する。
	 * 
	 * <p>extendsのテーブルには主キーを構築しない。</p>
	 * 
	 * @param table テーブル
	 */
	public void visit(Table table) {
		Entity ownerClass = (Entity) rdb2java.get(table);
		// Tables that extend another table get no key object.
		if (table.getExtendsTable() != null) return;
		EntityKey pk = new EntityKey(ownerClass, "pk");
		pk.setPrimaryKey(true);
		// 主キー列のプロパティを主キーのエントリーとして追加する。
		for (Iterator i = table.getColumns().iterator(); i.hasNext();) {
			Column column = (Column) i.next();
			if (column.isPrimaryKey()) {
				Property property = (Property) rdb2java.get(column);
				// The entry is created only for its constructor's effect on pk; for a table whose
				// primary-key columns are id and code, pk gets two entries in that column order.
				new EntityKeyEntry(pk, property);
			}
		}
	}

}
