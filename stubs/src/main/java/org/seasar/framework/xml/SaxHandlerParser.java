package org.seasar.framework.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Stand-in for Seasar2's SaxHandlerParser: parses a stream with the handler and gives what the
 * root element built.
 */
public class SaxHandlerParser {

    private final SaxHandler handler;

    private final SAXParser parser;

    public SaxHandlerParser(SaxHandler handler, SAXParser parser) {
        this.handler = handler;
        this.parser = parser;
    }

    public Object parse(InputStream inputStream) throws IOException {
        try {
            parser.parse(new InputSource(inputStream), handler);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        return handler.getResult();
    }
}
