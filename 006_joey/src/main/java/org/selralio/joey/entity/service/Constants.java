package org.selralio.joey.entity.service;

public interface Constants {

	public String PACKAGE_NAME = begin$PACKAGE_NAME();
	/**
	 * Must stay below PACKAGE_NAME, because interface fields initialise in declaration order.
	 */
	public String MESSAGE_KEY_UNIQUE_VALIDATION = PACKAGE_NAME + ".validation.unique";

	public static String begin$PACKAGE_NAME() {
		try {
			return Class.forName("org.selralio.joey.entity.service.Constants").getPackage().getName();
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
