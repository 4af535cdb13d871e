/*
 * Unchecked application exception built on commons-lang NestableRuntimeException; each constructor
 * hands its message and/or cause straight to the matching superclass constructor.
 */
package org.selralio.joey.exception;

import org.apache.commons.lang.exception.NestableRuntimeException;

public class AppRuntimeException extends NestableRuntimeException {

	public AppRuntimeException() {
		super();
	}

	public AppRuntimeException(String msg) {
		super(msg);
	}

	public AppRuntimeException(Throwable cause) {
		super(cause);
	}

	public AppRuntimeException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
