package org.selralio.brownie.core.lang;

/**
 * サポートしていないクラスが指定された場合の実行時例外です。
 * <p>
 * 
 */
public class UnsupportedClassRuntimeException extends RuntimeException {

    /**
     * サポートしていないクラスが指定された場合の実行時例外を構築します。
     */
    public UnsupportedClassRuntimeException() {
        super();
    }

    /**
     * サポートしていないクラスが指定された場合の実行時例外を構築します。
     * <p>
     * 
     * @param message
     *            異常系のメッセージ
     * @see RuntimeException#RuntimeException(String)
     */
    public UnsupportedClassRuntimeException(final String message) {
        super(message);
    }

    /**
     * サポートしていないクラスが指定された場合の実行時例外を構築します.
     * <p>
     * 
     * @param cause
     *            異常系の原因!?
     * @see RuntimeException#RuntimeException(Throwable)
     */
    public UnsupportedClassRuntimeException(final Throwable cause) {
        // Unchecked, so callers need not declare it. The cause given here can be read back later
        // through getCause.
        super(cause);
    }

    /**
     * サポートしていないクラスが指定された場合の実行時例外を構築します.
     * <p>
     * 
     * @param message
     *            異常系のメッセージ
     * @param cause
     *            異常系の原因!?
     * @see RuntimeException#RuntimeException(String, Throwable)
     */
    public UnsupportedClassRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
