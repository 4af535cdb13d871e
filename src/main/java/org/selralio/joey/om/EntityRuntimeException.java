/*
 * Unchecked exception for the om layer, built on Hibernate's NestableRuntimeException; each
 * constructor passes its message and cause straight to the superclass.
 */
package org.selralio.joey.om;

import net.sf.hibernate.exception.NestableRuntimeException;

/**
 * OM層で発生する非検査例外.
 */
public class EntityRuntimeException extends NestableRuntimeException {

	/**
	 * デフォルトコンストラクタ
	 */
	public EntityRuntimeException() {
		super();
	}

	public EntityRuntimeException(String message) {
		super(message);
	}

	public EntityRuntimeException(Throwable cause) {
		super(cause);
	}

	public EntityRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
