package org.seasar.framework.util;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Stand-in for Seasar2's SAXParserFactoryUtil: JAXP calls with the checked exceptions made
 * unchecked.
 */
public class SAXParserFactoryUtil {

    public static SAXParserFactory newInstance() {
        return SAXParserFactory.newInstance();
    }

    public static SAXParser newSAXParser(SAXParserFactory factory) {
        try {
            return factory.newSAXParser();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
