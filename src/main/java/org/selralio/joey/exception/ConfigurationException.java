/*
 * Unchecked exception that describes a configuration problem as two strings: the observed symptom
 * (phenomenon) and the suggested action (correspondense). getMessage ignores any superclass
 * message and joins both strings under labels.
 */
package org.selralio.joey.exception;

import org.apache.commons.lang.exception.NestableRuntimeException;

public class ConfigurationException extends NestableRuntimeException {

	private final String phenomenon;

	private final String correspondense;

	public ConfigurationException(final String phenomenon, final String correspondense) {
		this.phenomenon = phenomenon;
		this.correspondense = correspondense;
	}

	public ConfigurationException(final String phenomenon, final String correspondense, final Throwable cause) {
		super(cause);
		this.phenomenon = phenomenon;
		this.correspondense = correspondense;
	}

	/**
	 * Builds "phenomenon: \n<phenomenon>\ncorrespondense: \n<correspondense>"; StringBuffer
	 * appends a null field as the text "null".
	 */
	public String getMessage() {
		return new StringBuffer()
			.append("phenomenon: \n")
			.append(this.phenomenon)
			.append("\ncorrespondense: \n")
			.append(this.correspondense)
			.toString();
	}

	/**
	 * @return Returns the correspondense.
	 */
	public String getCorrespondense() {
		return this.correspondense;
	}

	/**
	 * @return Returns the phenomenon.
	 */
	public String getPhenomenon() {
		return this.phenomenon;
	}


}
