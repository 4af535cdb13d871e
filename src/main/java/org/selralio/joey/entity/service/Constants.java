/*
 * Derives a uniqueness-validation message key from this interface's package name.
 */
package org.selralio.joey.entity.service;

public interface Constants {

	public String PACKAGE_NAME = Constants.class.getPackage().getName();
	public String MESSAGE_KEY_UNIQUE_VALIDATION = PACKAGE_NAME + ".validation.unique";

}
