/*
 * Unchecked exception thrown by the view manager when a view class is unmapped, of the wrong type,
 * can't be built or can't be shown; constructors pass through to NestableRuntimeException.
 */
package org.selralio.joey.gui;

import org.apache.commons.lang.exception.NestableRuntimeException;

public class EntityGuiRuntimeException extends NestableRuntimeException {

    /**
     *コンストラクタ.
     */
    public EntityGuiRuntimeException() {
        super();
    }

    public EntityGuiRuntimeException(String msg) {
        super(msg);
    }

    /**
     *コンストラクタ.
     */
    public EntityGuiRuntimeException(Throwable rootCause) {
        super(rootCause);
    }

    /**
     *コンストラクタ.
     */
    public EntityGuiRuntimeException(String message, Throwable rootCause) {
        super(message, rootCause);
    }

}
