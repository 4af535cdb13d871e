/*
 * Fills in missing names for the foreign keys and indexes of a table and leaves any element that
 * already has a name as it is. A foreign key is named from the header, the separator, the table
 * name, the separator again and a position counted from 1. An index that matches a foreign key
 * takes the index header plus that key's name, and the key is named first if it has no name yet.
 * Problems are added to the inherited errors list and are not thrown.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.Unique;

public class BasicNaming extends RdbCommand {

	/**
	 * Goes between each part of a generated name. The default is an underscore.
	 */
	private String			separater		= "_";

	/**
	 * Prefix for generated foreign key names, for example the 'f' in 'f_order_1'.
	 */
	private String			fkHeader		= "f";

	private String			indexHeader		= "i";

	public String getFkHeader() {
		return this.fkHeader;
	}

	public void setFkHeader(String fkHeader) {
		this.fkHeader = fkHeader;
	}

	public String getIndexHeader() {
		return this.indexHeader;
	}

	public void setIndexHeader(String indexHeader) {
		this.indexHeader = indexHeader;
	}

	public String getSeparater() {
		return this.separater;
	}

	public void setSeparater(String separater) {
		this.separater = separater;
	}

	public void visit(ForeignKey foreignKey) {
		if (foreignKey == null) {
			return;
		}
		if (!StringUtils.isEmpty(foreignKey.getName())) {
			return;
		}
		Table table = foreignKey.getParent();
		if (table == null) {
			this.errors.add("foreignKey has no parent table.");
			return;
		}
		// indexOf counts from 0, so adding 1 numbers keys from 1. The second key of table 'order'
		// becomes 'f_order_2'. A key missing from its table's list gets 0.
		int index = table.getForeignKeys().indexOf(foreignKey) + 1;
		String name = new StringBuffer(String.valueOf(this.getFkHeader()))
				.append(this.getSeparater()).append(table.getName()).append(
						this.getSeparater()).append(index).toString();

		foreignKey.setName(name);
	}

	public void visit(Index index) {
		if (index == null) {
			return;
		}
		if (!StringUtils.isEmpty(index.getName())) {
			return;
		}
		Table table = index.getParent();
		if (table == null) {
			this.errors.add("index has no parent table.");
			return;
		}
		// When the index matches a foreign key, the key is named first so the index can reuse it,
		// which gives names like 'i_f_order_1'.
		ForeignKey foreignKey = table.findForeignKey(index);
		String name;
		if (foreignKey != null) {
			if (StringUtils.isEmpty(foreignKey.getName())) {
				this.visit(foreignKey);
			}
			name = new StringBuffer(String.valueOf(this.getIndexHeader()))
					.append(this.getSeparater()).append(foreignKey.getName())
					.toString();
		} else {
			// Other indexes are numbered by position like foreign keys, uniques after the indexes.
			// Example: "i_order_1".
			int idx = index instanceof Unique ? table.getIndexes().size() + table.getUniques().indexOf(index) + 1
					: table.getIndexes().indexOf(index) + 1;
			name = new StringBuffer(String.valueOf(this.getIndexHeader()))
					.append(this.getSeparater()).append(table.getName())
					.append(this.getSeparater()).append(idx).toString();
		}
		index.setName(name);
	}

}
