package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Type;

/**
 * Turns the default value of a column into a Java expression of the property's type, e.g. "0"
 * becomes new java.lang.Integer("0"); a primitive keeps the value as it is.
 */
class DefaultValueBuilder extends JavaCommand {

	public void visit(Property property) {
		String value = property.getDefaultValue();
		Type type = property.getType();
		if (value == null || type == null || type.getPackage() == null) return;
		property.setDefaultValue(new StringBuffer("new ").append(type.getFqn()).append("(\"")
				.append(value).append("\")").toString());
	}

}
