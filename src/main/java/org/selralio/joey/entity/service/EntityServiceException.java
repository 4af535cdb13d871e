/*
 * Unchecked exception for entity service failures. Extending NestableRuntimeException lets it wrap
 * a cause, and its constructors take a message, a cause, both, or neither.
 */
package org.selralio.joey.entity.service;

import org.apache.commons.lang.exception.NestableRuntimeException;

public class EntityServiceException extends NestableRuntimeException {

	public EntityServiceException() {
		super();
	}

	public EntityServiceException(String msg) {
		super(msg);
	}

	public EntityServiceException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public EntityServiceException(Throwable cause) {
		super(cause);
	}

}
