/*
 * Checked exception that carries a ValidationContext alongside the usual message and cause, and
 * exposes it through ValidationNotification. The four constructors without a context delegate to
 * their context-taking counterparts with null, so getContext returns null for them. The
 * context-taking constructors pass message and cause on to NestableException.
 */
package org.selralio.joey.exception;

import org.apache.commons.lang.exception.NestableException;
import org.selralio.brownie.validator.ValidationContext;

public class AppValidationException extends NestableException 
implements ValidationNotification {

	/**
	 * Final, so it is fixed at construction, and it may be null.
	 */
	protected final ValidationContext context;
	
	public AppValidationException() {
		this((ValidationContext)null);
	}

	public AppValidationException(String msg) {
		this((ValidationContext)null, msg);
	}

	public AppValidationException(Throwable cause) {
		this((ValidationContext)null, cause);
	}

	public AppValidationException(String msg, Throwable cause) {
		this((ValidationContext)null, msg, cause);
	}

	public AppValidationException(ValidationContext context) {
		this.context = context;
	}

	public AppValidationException(ValidationContext context, String msg) {
		super(msg);
		this.context = context;
	}

	public AppValidationException(ValidationContext context, Throwable cause) {
		super(cause);
		this.context = context;
	}

	public AppValidationException(ValidationContext context, String msg, Throwable cause) {
		super(msg, cause);
		this.context = context;
	}

	public ValidationContext getContext() {
		return context;
	}
}
