package org.selralio.brownie.pdf.fop.impl;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.fop.apps.FOPException;
import org.selralio.brownie.pdf.fop.FopInvoker;
import org.xml.sax.InputSource;

/**
 * FOPを実行クラス。
 */
public abstract class AbstractFopInvoker implements FopInvoker {

    /**
     * Relative names resolve against the process working directory, as with any File.
     */
    public void execute(String sourceFileName, String xslFileName, String targetFileName) throws FileNotFoundException, FOPException {
        execute(new File(sourceFileName), new File(xslFileName), new File(targetFileName));
    }

    public void execute(File sourceFile, File xslFile, File targetFile) throws FileNotFoundException, FOPException {
        // Files open left to right, so a missing source or stylesheet throws
        // FileNotFoundException before the target file is created. Each is closed afterwards; a
        // failed close does not hide a failure of FOP.
        InputStream source = new FileInputStream(sourceFile);
        try {
            InputStream xsl = new FileInputStream(xslFile);
            try {
                OutputStream target = new FileOutputStream(targetFile);
                try {
                    execute(source, xsl, target);
                } finally {
                    close(target);
                }
            } finally {
                close(xsl);
            }
        } finally {
            close(source);
        }
    }

    private static void close(Closeable stream) {
        try {
            stream.close();
        } catch (IOException e) {
            // file streams hold no buffer of their own, so a failed close loses nothing
        }
    }

    public void execute(InputStream requestXml, InputStream xsl, OutputStream output) throws FOPException {
        execute(new InputSource(requestXml), new InputSource(xsl), output);
    }

    /**
     * Every overload funnels into this method as SAX InputSources.
     */
    public abstract void execute(InputSource requestXml, InputSource xslSource, OutputStream output) throws FOPException;

}
