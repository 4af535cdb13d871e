/*
 * Stores a resolved package name under the 'javaPackage' option of each table and enumeration
 * visited. The name comes from the nearest element that has a non-empty 'javaPackage' option,
 * starting with the element itself and moving up through its parents. If none has one, the direct
 * parent's name is used, or null when there is no parent.
 */
package org.selralio.joey.gen.command.rdb;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;

public class CopyPackageNames extends RdbCommand {

	@Override
	public void visit(Table table) {
		table.getOptions().put("javaPackage", this.toPackageName(table));
	}

	@Override
	public void visit(RdbEnumeration enumeration) {
		enumeration.getOptions().put("javaPackage", this.toPackageName(enumeration));
	}

	public String getPackage(Map options) {
		Object result = options.get("javaPackage");
		// Any non-null value is read through toString, so an option that is not a string still
		// works.
		return result != null ? result.toString() : null;
	}

	public String toPackageName(RdbEnumeration enumeration) {
		String result = this.toPackageNameImpl(enumeration);
		if (result != null)
			return result;
		return enumeration.getParent() == null ? null : enumeration.getParent().getName();
	}

	public String toPackageName(Table table) {
		String result = this.toPackageNameImpl(table);
		if (result != null)
			return result;
		return table.getParent() == null ? null : table.getParent().getName();
	}

	/**
	 * The recursion stops at the first non-empty option or at an element with no parent element.
	 */
	protected String toPackageNameImpl(Element element) {
		String result = this.getPackage(element.getOptions());
		if (!StringUtils.isEmpty(result)) {
			return result;
		}
		if (element.getParentElement() != null) {
			return this.toPackageNameImpl(element.getParentElement());
		}
		return null;
	}

}
