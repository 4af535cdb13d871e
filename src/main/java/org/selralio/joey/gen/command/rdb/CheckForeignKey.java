/*
 * Checks foreign keys and their entries and records an error for each missing attribute or each
 * table or column that cannot be resolved. It does not change the model. A key is checked for its
 * foreign table name and for whether that table resolves. Each entry is checked for its local and
 * foreign column names and for whether both columns resolve.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Table;

public class CheckForeignKey extends RdbCommand {

	public void visit(ForeignKey foreignKey) {
		if (StringUtils.isEmpty(foreignKey.getForeign())) {
			// No return follows this error, so the resolution check below still runs and can add a
			// second error for the same key.
			this.addError(foreignKey, "foreignKey requires foreignTable");
		}
		Table foreignTable = foreignKey.getForeignTable();
		if (foreignTable == null) {
			this.addError(foreignKey, new StringBuffer("table '").append(foreignKey.getForeign()).append("' not found").toString());
		}
	}

	public void visit(ForeignKeyEntry entry) {
		if (StringUtils.isEmpty(entry.getLocal())) {
			this.addError(entry, "foreignKeyEntry requires local");
		}
		if (StringUtils.isEmpty(entry.getForeign())) {
			this.addError(entry, "foreignKeyEntry requires foreign");
		}

		// The parent key supplies the table names used in the messages below.
		ForeignKey foreignKey = entry.getParent();
		if (entry.getLocalColumn() == null) {
			this.addError(entry, new StringBuffer("column '").append(entry.getLocal()).append("' not found in table '").append(foreignKey.getLocal().getFullName()).append("'").toString());
		}
		// A missing foreign table is already reported by visit(ForeignKey).
		if (entry.getForeignColumn() == null && foreignKey.getForeignTable() != null) {
			this.addError(entry, new StringBuffer("column '").append(entry.getForeign()).append("' not found in table '").append(foreignKey.getForeignTable().getFullName()).append("'").toString());
		}

	}

}
