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

	public EntityRuntimeException(String arg0) {
		super(arg0);
	}

	/**
	 * The cause is kept as the nested exception, so its trace is reported with this one.
	 */
	public EntityRuntimeException(Throwable arg0) {
		super(arg0);
	}

	public EntityRuntimeException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
