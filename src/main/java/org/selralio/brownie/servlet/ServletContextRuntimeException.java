/*
 * Carries a checked exception as its cause so it can leave methods unchecked.
 */
package org.selralio.brownie.servlet;

/**
 * Servletコンテキストの処理で起きた例外を非検査例外として伝えます。
 * 
 */
public class ServletContextRuntimeException extends RuntimeException {

  public ServletContextRuntimeException(Throwable cause) {
    super(cause);
  }
}
