/*
 * Renders target/invoice.pdf from an Invoice bean. PdfMakerImpl is built with a FOP invoker and an
 * XmlBeanWriter, and execute gets the bean, the stylesheet path, the output stream and the name
 * "invoice". The stream is closed in finally, even when rendering fails. Invoice returns fixed
 * values.
 */
package pdf;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.selralio.brownie.core.xml.dom.XmlBeanWriter;
import org.selralio.brownie.pdf.fop.PdfMaker;
import org.selralio.brownie.pdf.fop.impl.FopInvokerImpl;
import org.selralio.brownie.pdf.fop.impl.PdfMakerImpl;

/**
 * Writes target/invoice.pdf from an Invoice bean through examples/pdf/invoice.xsl.
 */
public class PdfExample {

    public static class Invoice {
        public String getCustomer() { return "ACME Corporation"; }
        public String[] getItems() { return new String[] {"3 boxes of apples", "2 boxes of pears"}; }
        public Integer getTotal() { return new Integer(1200); }
    }

    public static void main(String[] args) throws Exception {
        PdfMaker maker = new PdfMakerImpl(new FopInvokerImpl(), new XmlBeanWriter());
        // Opening fails with FileNotFoundException if the target directory does not exist.
        OutputStream out = new FileOutputStream("target/invoice.pdf");
        try {
            maker.execute(new Invoice(), "examples/pdf/invoice.xsl", out, "invoice");
        } finally {
            out.close();
        }
        System.out.println("wrote target/invoice.pdf");
    }
}
