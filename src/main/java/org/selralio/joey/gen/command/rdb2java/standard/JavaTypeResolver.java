package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Map;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.rdb.Column;

/**
 * Resolves the properties left without a type: a column type naming an entity or an enumeration
 * of the domain gives that type.
 */
class JavaTypeResolver extends JavaCommand {

	/** full name -> Type */
	private final Map types = new HashMap();

	public void addType(String fullName, Type type) {
		types.put(fullName, type);
	}

	public void visit(Property property) {
		if (property.getType() != null) return;
		String typeName = ((Column) property.getOriginal()).getType();
		property.setType((Type) types.get(property.getParent().getParent().getFullName() + "." + typeName));
	}

}
