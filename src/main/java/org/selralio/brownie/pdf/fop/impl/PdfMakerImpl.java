/*
 * Builds a PDF from a bean in three steps: XmlBeanWriter writes the bean as XML into a memory
 * buffer, the XML is optionally copied to domOutput, and then the XML goes with the stylesheet to
 * the FopInvoker. The three execute overloads chain from the stylesheet-path form down to the
 * all-stream form, and each adds one step. The path form opens the stylesheet stream and closes it
 * itself, while the caller's output stream is left open by this class.
 */
package org.selralio.brownie.pdf.fop.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.FOPException;
import org.selralio.brownie.core.io.StreamUtils;
import org.selralio.brownie.core.io.sf.StreamFactoryFacade;
import org.selralio.brownie.core.xml.dom.XmlBeanWriter;
import org.selralio.brownie.pdf.fop.FopInvoker;
import org.selralio.brownie.pdf.fop.PdfException;
import org.selralio.brownie.pdf.fop.PdfMaker;

/**
 * ＰＤＦを作成するクラス。
 */
public class PdfMakerImpl implements PdfMaker {

    protected final FopInvoker fopInvoker;
    protected final XmlBeanWriter xmlBeanWriter;

    public PdfMakerImpl(FopInvoker fopInvoker, XmlBeanWriter xmlBeanWriter) {
        this.fopInvoker = fopInvoker;
        this.xmlBeanWriter = xmlBeanWriter;
    }

    /**
     * When set, the bean XML built by each call on this instance is copied here before rendering.
     * A null value means no copy is made.
     */
    private OutputStream domOutput = null;

    protected final Log log = LogFactory.getLog(getClass());

    public void execute(Object dto, String xslFile, OutputStream output, String rootTagName) throws PdfException {
        InputStream xslInput;
        try {
            log.debug(new StringBuffer("loading xsl: ").append(xslFile).toString());//$NON-NLS-1$
            // StreamFactoryFacade resolves the path. Any IOException becomes a PdfException before
            // the bean is converted or FOP runs.
            xslInput = StreamFactoryFacade.newFacade().newInput(xslFile);
        } catch (IOException e) {
            log.error(new StringBuffer("failed to load xsl: ").append(xslFile).toString());//$NON-NLS-1$
            throw new PdfException(e);
        } 
        try {
            // Closing happens in finally, so the stylesheet stream is released whether rendering
            // succeeds or throws.
            execute(dto, xslInput, output, rootTagName);
        } finally {
            try {
                xslInput.close();
            } catch (IOException e) {
                // the stylesheet is read; a failed close does not hide a failure of FOP
            }
        }
    }

    public void execute(Object dto, InputStream xslInput, OutputStream output, String rootTagName) throws PdfException {
        // The whole XML is held in memory so that it can be read twice, once for domOutput and
        // once for FOP.
        ByteArrayOutputStream domBuffer = new ByteArrayOutputStream();
        try {
            log.debug(new StringBuffer("building bean dom: ").append(String.valueOf(dto)).toString());//$NON-NLS-1$
            xmlBeanWriter.execute(dto, domBuffer, rootTagName);
        } catch (Exception e) {
            throw new PdfException("failed to build bean dom.", e);//$NON-NLS-1$
        }

        ByteArrayInputStream domInput = new ByteArrayInputStream(domBuffer.toByteArray());
        if (this.domOutput != null) {
            try {
                StreamUtils.copy(domInput, this.domOutput);
            } catch (IOException e) {
                throw new PdfException("failed to output entity xml.");//$NON-NLS-1$
            }
            // The copy leaves the stream at its end. reset returns it to position zero, the
            // initial mark of ByteArrayInputStream, so FOP reads the full XML.
            domInput.reset();
        }

        execute(domInput, xslInput, output, rootTagName);
    }

    /**
     * rootTagName is not used in this form, and the XML is passed to FOP unchanged.
     */
    public void execute(InputStream xmlInput, InputStream xslInput, OutputStream output, String rootTagName) throws PdfException {
        try {
            log.debug("invoking fop: ");//$NON-NLS-1$
            fopInvoker.execute(xmlInput, xslInput, output);
        } catch (FOPException e) {
            throw new PdfException(e);
        }
    }

    public OutputStream getDomOutput() {
        return domOutput;
    }

    public void setDomOutput(OutputStream domOutput) {
        this.domOutput = domOutput;
    }
}
