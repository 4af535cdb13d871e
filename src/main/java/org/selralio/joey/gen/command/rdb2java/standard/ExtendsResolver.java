/*
 * Sets each entity's superclass from its table's extends table by walking all databases top down
 * and finding both entities in the table-to-entity map.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Map;

import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * テーブルの extends からクラスのスーパークラスを設定する。
 */
class ExtendsResolver extends RdbVisitorMock {

	/** rdb2java変換マップ */
	private Map rdb2java = null;

	public void execute(Databases databases, Map rdb2javaMap) {
		// The map is stored before the walk because visit reads it, so visit is only usable after
		// execute.
		this.rdb2java = rdb2javaMap;
		new RdbTopDownVisitor(this).visit(databases);
	}

	public void visit(Table table) {
		Table superTable = table.getExtendsTable();
		if (superTable == null) return;
		Entity entity = (Entity) rdb2java.get(table);
		// Precondition: both tables are keys in the map. Otherwise the calls below throw
		// NullPointerException.
		Entity superClass = (Entity) rdb2java.get(superTable);
		entity.setSuperClass(superClass);
		entity.setSuperClassName(superClass.getName());
	}

}
