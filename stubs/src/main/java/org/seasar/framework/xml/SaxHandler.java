/*
 * Keeps a stack of what each open element built and passes the rule the parent and the element's
 * collected text. Each start tag clears that text, so text written before a child element is lost.
 */
package org.seasar.framework.xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.seasar.framework.container.factory.S2ContainerTagHandlerRule;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for Seasar2's SaxHandler: hands each element of the config file to the rule, reads
 * registered DTDs from the class path, and stops at the first validation error.
 */
public class SaxHandler extends DefaultHandler {

    private final S2ContainerTagHandlerRule rule;

    private final Map dtdPaths = new HashMap();

    private final LinkedList elements = new LinkedList();

    private final StringBuffer body = new StringBuffer();

    private Object result = null;

    public SaxHandler(S2ContainerTagHandlerRule rule) {
        this.rule = rule;
    }

    public void registerDtdPath(String publicId, String dtdPath) {
        dtdPaths.put(publicId, dtdPath);
    }

    public Object getResult() {
        return result;
    }

    public InputSource resolveEntity(String publicId, String systemId) {
        String path = (String) dtdPaths.get(publicId);
        if (path == null) {
            return null;
        }
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        return in == null ? null : new InputSource(in);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        body.setLength(0);
        elements.addFirst(rule.start(qName, attributes, elements.isEmpty() ? null : elements.getFirst()));
    }

    public void characters(char[] ch, int start, int length) {
        body.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) {
        result = elements.removeFirst();
        rule.end(qName, result, elements.isEmpty() ? null : elements.getFirst(), body.toString());
        body.setLength(0);
    }

    public void error(SAXParseException e) throws SAXException {
        throw e;
    }
}
