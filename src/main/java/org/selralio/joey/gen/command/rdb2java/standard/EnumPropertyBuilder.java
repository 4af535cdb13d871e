/*
 * Links each column that names an enumeration to the Java enumeration mapped from it. execute
 * stores the rdb-to-java map and the naming strategy before walking the databases, and the visits
 * depend on both being set. For each such column, the matching Property gets an enum property name
 * from the naming strategy and its enum type. A failed lookup is recorded as an error and leaves
 * the enum type null.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.command.rdb.RdbCommand;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;

class EnumPropertyBuilder extends RdbCommand {

	private Map rdb2java = null;

	private NamingStrategy naming = null;

	public void execute(Databases databases, Map rdb2javaMap, NamingStrategy namingStrategy) {
		this.rdb2java = rdb2javaMap;
		this.naming = namingStrategy;
		new RdbTopDownVisitor(this).visit(databases);
	}

	public void visit(Column column) {

		// The property is fetched before the enum check. A column without a mapping gives null
		// here, and that value is used only when the column names an enum.
		Property property = (Property) this.rdb2java.get(column);
		if (StringUtils.isEmpty(column.getEnum())) {
			return;
		}

		property.setEnumPropertyName(this.naming.toEnumPropertyName(property.getName()));
		property.setEnumType(this.findEnum(column));
	}

	protected JavaEnumeration findEnum(Column column) {
		// The enumeration is looked up by the column's enum attribute in the database that owns
		// the column's table.
		RdbEnumeration rdbEnum = column.getParent().getParent().getEnumerations().getEnumeration(column.getEnum());

		if (rdbEnum == null) {
			this.addError(column, new StringBuffer("enum [").append(column.getEnum()).append("] is not found.").toString());
			return null;
		}

		Object javaEnum = this.rdb2java.get(rdbEnum);
		if (javaEnum == null) {
			this.addError(column, new StringBuffer("rdbENum [").append(rdbEnum.getFullName())
					.append("] has no mapped java class.").toString());
			return null;
		}

		// A mapped object that is not a JavaEnumeration is reported the same way as a missing
		// enum.
		if (javaEnum instanceof JavaEnumeration) {
			return (JavaEnumeration) javaEnum;
		} else {
			this.addError(column, new StringBuffer("enum [").append(column.getEnum())
					.append("] is not found.").toString());
			return null;
		}

	}

}
