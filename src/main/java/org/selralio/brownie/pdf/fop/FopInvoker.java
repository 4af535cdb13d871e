/*
 * Declares three ways to run FOP with an XML source and an XSL stylesheet: by file names, by File
 * objects, or by streams. The stylesheet transforms the source, and the result goes to the target.
 */
package org.selralio.brownie.pdf.fop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.fop.apps.FOPException;

/**
 * FOPを実行するインターフェイス。
 */
public interface FopInvoker {
    void execute(String requestXml, String xslFileName, String outputFileName) throws FileNotFoundException, FOPException;

    void execute(File sourceFile, File xslFile, File targetFile) throws FileNotFoundException, FOPException;

    void execute(InputStream requestXmlStream, InputStream xslStream, OutputStream outputFileStream) throws FOPException;
}
