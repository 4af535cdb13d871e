/*
 * Derives Java names from schema names. A 'javaName' option is used if present. Otherwise the name
 * is split on the separator, and each lowercased part is capitalized and joined to the others.
 * Class names and domain names use this result directly, and property names lower the first
 * letter. Enumeration names are not produced here and come back as null.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.List;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;

public class BasicNaming implements NamingStrategy {

	private char separator = '_';

	protected String doUnderscoreBasedNaming(String schemaName) {
		StringBuffer result = new StringBuffer();
		// Each token is lowercased before it is capitalized, so the original casing of the schema
		// name is not kept.
		List parts = StringUtils.tokenize(schemaName, String.valueOf(this.getSeparator()));
		for (Iterator i = parts.iterator(); i.hasNext(); ) {
			String namePart = i.next().toString().toLowerCase();
			result.append(StringUtils.capitalize(namePart));
		}
		return result.toString();
	}

	protected String toName(Element element) {
		// Any non-null option is used as it is and skips the separator split.
		Object optionName = element.getOptions().get("javaName");
		return optionName != null
			? optionName.toString()
			: this.doUnderscoreBasedNaming(element.getName());
	}

	private final String[] EnumPropertyDeleteTargets = new String[] { "Id", "Cd", "Code", "No" };

	/**
	 * Suffixes are tried in array order and only the first match is removed. For example,
	 * 'statusCd' becomes 'status', 'orderNo' becomes 'order', and 'status' becomes 'statusEnum'. A
	 * name that equals a suffix, such as 'Id', becomes empty.
	 */
	public String toEnumPropertyName(String name) {
		for (int i = 0; i < EnumPropertyDeleteTargets.length; i++) {
			String target = EnumPropertyDeleteTargets[i];
			if (name.endsWith(target)) {
				return name.substring(0, name.length() - target.length());
			}
		}
		return new StringBuffer(name).append("Enum").toString();
	}

	public String toAppDomainName(Databases databases) {
		return this.toName(databases);
	}

	public String toEnumerationName(RdbEnumeration enumeration) {
		return null;
	}

	public String toClassName(Table table) {
		return this.toName(table);
	}

	/**
	 * A property name is the class-style name with its first letter lowercased.
	 */
	public String toPropertyName(Column column) {
		return StringUtils.uncapitalize(this.toName(column));
	}

	/**
	 * 区切り文字
	 *
	 * @return separator を戻します。
	 */
	public char getSeparator() {
		return this.separator;
	}

	/**
	 * 区切り文字
	 *
	 * @param separator
	 *            to set .
	 */
	public void setSeparator(char separator) {
		this.separator = separator;
	}

}
