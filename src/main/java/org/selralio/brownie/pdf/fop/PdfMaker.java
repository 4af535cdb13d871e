/*
 * Declares PDF creation either from an object, which is written as XML under a given root tag, or
 * from ready XML, plus an optional stream that receives the intermediate XML.
 */
package org.selralio.brownie.pdf.fop;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * ＰＤＦを作成するインターフェイス。
 */
public interface PdfMaker {
    void execute(Object entity, String xslFqn, OutputStream output, String rootTagName) throws PdfException;

    void execute(Object entity, InputStream xslInput, OutputStream output, String rootTagName) throws PdfException;

    void execute(InputStream xmlInput, InputStream xslInput, OutputStream output, String rootTagName) throws PdfException;

    OutputStream getDomOutput();

    void setDomOutput(OutputStream domOutput);
}
