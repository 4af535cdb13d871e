/*
 * Runs the FOP-based PDF maker end to end. A JavaBean or ready-made XML is transformed with the
 * bean.xsl stylesheet, and the resulting PDF is checked by inflating its content streams and
 * searching them for expected text runs. The shared maker combines a FOP invoker with an XML bean
 * writer. One test also sends the intermediate XML to a DOM output. Another drives the invoker
 * directly with file names and then checks that no descriptor under /proc/self/fd still points at
 * either file. A missing stylesheet must surface as PdfException.
 */
package org.selralio.brownie.pdf;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.InflaterInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selralio.brownie.core.io.StreamUtils;
import org.selralio.brownie.core.xml.dom.XmlBeanWriter;
import org.selralio.brownie.pdf.fop.PdfException;
import org.selralio.brownie.pdf.fop.PdfMaker;
import org.selralio.brownie.pdf.fop.impl.FopInvokerImpl;
import org.selralio.brownie.pdf.fop.impl.PdfMakerImpl;

public class PdfMakerTest {

    /**
     * Beans with fixed values whose getters the maker turns into XML; the int array and the list
     * each become repeated elements.
     */
    public static class Customer {
        public String getName() { return "ACME"; }
        public int[] getCodes() { return new int[] {7, 9}; }
    }

    public static class Invoice {
        public String getTitle() { return "Invoice"; }
        public Customer getCustomer() { return new Customer(); }
        public List getItems() { return Arrays.asList(new String[] {"Apples", "Pears"}); }
    }

    /**
     * Ready-made XML whose texts (Ready, Zed, Plums) differ from the bean's, so output from this
     * source can be told apart.
     */
    private static final String XML = "<invoice><title>Ready</title><customer><name>Zed</name></customer>"
            + "<items>Plums</items></invoice>";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final PdfMaker maker = new PdfMakerImpl(new FopInvokerImpl(), new XmlBeanWriter());

    private static String xslFile() throws Exception {
        // Resolves the class-path stylesheet to a file-system path, so the same file can be passed
        // both as a path and as a class-path name.
        return new File(PdfMakerTest.class.getResource("/pdf/bean.xsl").toURI()).getPath();
    }

    /** The text of the PDF's content streams (FOP deflates them). */
    private static String pdfText(byte[] pdf) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so indexes found in raw are byte offsets
        // into pdf.
        String raw = new String(pdf, "ISO-8859-1");
        assertTrue(raw.startsWith("%PDF"));
        StringBuffer text = new StringBuffer();
        // Each "\nstream\n" marker starts a deflated stream; InflaterInputStream reads from just
        // after it and stops at the end of the compressed data, so the following endstream bytes
        // are not decoded.
        for (int at = raw.indexOf("\nstream\n"); at >= 0; at = raw.indexOf("\nstream\n", at + 1)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int start = at + "\nstream\n".length();
            StreamUtils.copy(new InflaterInputStream(new ByteArrayInputStream(pdf, start, pdf.length - start)), out);
            text.append(new String(out.toByteArray(), "ISO-8859-1"));
        }
        return text.toString();
    }

    @Test
    public void beanToPdfWithXslFileOrClassPathName() throws Exception {
        String[] xslNames = {xslFile(), "pdf/bean.xsl"};
        for (int i = 0; i < xslNames.length; i++) {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            maker.execute(new Invoice(), xslNames[i], pdf, "invoice");
            // PDF text operators write strings in parentheses, so a match such as "(ACME)" shows
            // the text was drawn.
            String text = pdfText(pdf.toByteArray());
            assertTrue(text, text.indexOf("(Invoice)") >= 0 && text.indexOf("(ACME)") >= 0
                    && text.indexOf("(Apples)") >= 0 && text.indexOf("(Pears)") >= 0);
        }
    }

    @Test
    public void domCopyHoldsTheBeanXml() throws Exception {
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        maker.setDomOutput(xml);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        maker.execute(new Invoice(), "pdf/bean.xsl", pdf, "invoice");
        // The expected XML orders child elements alphabetically by property (codes before name;
        // customer, items, title), with one element per array or list entry.
        String s = new String(xml.toByteArray(), "UTF-8");
        assertTrue(s, s.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
        assertTrue(s, s.indexOf("<invoice><customer><codes>7</codes><codes>9</codes><name>ACME</name></customer>"
                + "<items>Apples</items><items>Pears</items><title>Invoice</title></invoice>") > 0);
        assertTrue(pdfText(pdf.toByteArray()).indexOf("(ACME)") >= 0);
    }

    @Test
    public void readyXmlToPdf() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        InputStream xsl = getClass().getResourceAsStream("/pdf/bean.xsl");
        // This overload takes the XML and the stylesheet as streams instead of a bean and a
        // stylesheet name.
        maker.execute(new ByteArrayInputStream(XML.getBytes("UTF-8")), xsl, pdf, "invoice");
        assertTrue(pdfText(pdf.toByteArray()).indexOf("(Plums)") >= 0);
    }

    @Test
    public void fopInvokerWithFileNames() throws Exception {
        File xml = dir.newFile("in.xml");
        OutputStream out = new FileOutputStream(xml);
        out.write(XML.getBytes("UTF-8"));
        out.close();
        File pdf = new File(dir.getRoot(), "out.pdf");
        new FopInvokerImpl().execute(xml.getPath(), xslFile(), pdf.getPath());
        // no file of the process stays open on the source or the target
        String[] fds = new File("/proc/self/fd").list();
        for (int i = 0; i < fds.length; i++) {
            // On Linux each entry of /proc/self/fd is a link to an open file, so its canonical
            // path is that file's path.
            String open = new File("/proc/self/fd", fds[i]).getCanonicalPath();
            assertFalse(open, open.equals(xml.getCanonicalPath()) || open.equals(pdf.getCanonicalPath()));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(pdf);
        StreamUtils.copy(in, bytes);
        in.close();
        assertTrue(pdfText(bytes.toByteArray()).indexOf("(Zed)") >= 0);
    }

    @Test(expected = PdfException.class)
    public void missingXslFailsAsPdfException() throws Exception {
        // A stylesheet name that resolves to nothing must fail as PdfException rather than as some
        // other exception type.
        maker.execute(new Invoice(), "pdf/none.xsl", new ByteArrayOutputStream(), "invoice");
    }
}
