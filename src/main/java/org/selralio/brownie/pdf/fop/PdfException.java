/*
 * Checked exception for PDF creation that builds on commons-lang NestableException so it can carry
 * a cause. PdfMakerImpl wraps stylesheet loading, XML building and FOP failures in it.
 */
package org.selralio.brownie.pdf.fop;

import org.apache.commons.lang.exception.NestableException;

/**
 * PDF作成に関する例外クラス。
 */
public class PdfException extends NestableException {

    public PdfException() {
        super();
    }

    public PdfException(String msg) {
        super(msg);
    }

    public PdfException(Throwable cause) {
        super(cause);
    }

    public PdfException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
