/*
 * Turns a column's 'fk' attribute into a foreign key on the column's table. The attribute is
 * looked up as a column across the whole database. If it is found, a normal foreign key to that
 * column's table is created with one entry from this column to the found column. Otherwise an
 * error is recorded.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.Table;

public class PrepareColumnFk extends RdbCommand {

	public void visit(Column column) {
		if (StringUtils.isEmpty(column.getFk())) {
			return;
		}
		Table localTable = column.getParent();
		Database db = localTable.getParent();
		Column fkCol = db.getColumn(column.getFk());
		if (fkCol == null) {
			this.addError(column, new StringBuffer("cannot find:").append(column.getFk()).toString());
			return;
		}
		ForeignKey foreignKey = new ForeignKey(localTable, fkCol.getParent().getName());
		foreignKey.setType(ForeignKeyType.NORMAL);

		// Each fk attribute produces a key with exactly one entry, linking this column's name to
		// the found column's name.
		new ForeignKeyEntry(foreignKey, column.getName(), fkCol.getName());

	}

}
