/*
 * Packaging strategy that resolves package names for tables and enumerations through
 * CopyPackageNames and expands package templates. An entity's template produces one package for
 * each PackageType, made by replacing every '${packageType}' in the template with that type's
 * name. An enumeration's own package name is expanded with the entity type. A template without the
 * symbol gives the same package for every type.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.command.rdb.CopyPackageNames;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.PackageType;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;

public class BasicPackaging implements PackagingStrategy {

	private CopyPackageNames copyPackageNames		= new CopyPackageNames();

	public static final String PACKAGE_TEMPLATE_SYMBOL = "${packageType}";

	public String toPackageName(RdbEnumeration enumeration) {
		return this.copyPackageNames.toPackageName(enumeration);
	}

	public String getPackageName(Element element) {
		return this.copyPackageNames.getPackage(element.getOptions());
	}

	public String toPackageName(Table table) {
		return this.copyPackageNames.toPackageName(table);
	}

	public void preparePackageNames(Entity entity) {
		String template = entity.getPackageTemplate();

		for (Iterator i = PackageType.getElements().iterator(); i.hasNext();) {
			PackageType packageType = (PackageType) i.next();
			// Each package is stored under the type's name, so it can be looked up per type later.
			entity.setPackage(packageType.getName(), this.genPackageName(template, packageType));
		}

	}

	private String genPackageName(String template, PackageType packageType) {
		// For example, the template 'app.${packageType}' with a type named 'x' gives 'app.x'.
		return StringUtils.replace(template, PACKAGE_TEMPLATE_SYMBOL, packageType.getName());
	}

	public void preparePackageName(JavaEnumeration enumeration) {
		// The enumeration's current package name is treated as the template, so it must already be
		// set before this call.
		enumeration.setPackageName(this.genPackageName(enumeration.getPackageName(), PackageType.ENTITY));
	}

}
