/*
 * Unchecked counterpart of AppValidationException: it extends AppRuntimeException and carries an
 * optional ValidationContext readable through ValidationNotification. Constructors lacking a
 * context chain to the context-taking ones with null, which set the final field and pass message
 * and cause on to AppRuntimeException.
 */
package org.selralio.joey.exception;

import org.selralio.brownie.validator.ValidationContext;

public class AppValidationRuntimeException extends AppRuntimeException 
		implements ValidationNotification {

	protected final ValidationContext context;
	
	public AppValidationRuntimeException() {
		this((ValidationContext)null);
	}

	public AppValidationRuntimeException(String msg) {
		this((ValidationContext)null, msg);
	}

	public AppValidationRuntimeException(Throwable cause) {
		this((ValidationContext)null, cause);
	}

	public AppValidationRuntimeException(String msg, Throwable cause) {
		this((ValidationContext)null, msg, cause);
	}

	/**
	 * Relies on the implicit no-argument super constructor, so message and cause stay unset.
	 */
	public AppValidationRuntimeException(ValidationContext context) {
		this.context = context;
	}

	public AppValidationRuntimeException(ValidationContext context, String msg) {
		super(msg);
		this.context = context;
	}

	public AppValidationRuntimeException(ValidationContext context, Throwable cause) {
		super(cause);
		this.context = context;
	}

	public AppValidationRuntimeException(ValidationContext context, String msg, Throwable cause) {
		super(msg, cause);
		this.context = context;
	}

	public ValidationContext getContext() {
		return context;
	}

}
