/*
 * Builds an S2Container by parsing a config file with a validating SAX parser whose handler
 * applies the shared tag rule. create makes a new parser on each call, opens the file through
 * StreamFactoryFacade relative to basePath, returns what the root element built, and closes the
 * stream whether or not parsing succeeds.
 */
package org.selralio.brownie.seasar.container.factory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.selralio.brownie.core.io.sf.StreamFactoryFacade;
import org.selralio.brownie.servlet.ServletContextRuntimeException;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.S2ContainerTagHandlerRule;
import org.seasar.framework.util.SAXParserFactoryUtil;
import org.seasar.framework.xml.SaxHandler;
import org.seasar.framework.xml.SaxHandlerParser;

/**
 * Builds an S2Container from a config file.
 */
public class BrownieS2ContainerFactory {
    
    /**
     * Shared by every parser this class makes; the rule keeps no state between parses.
     */
    private static S2ContainerTagHandlerRule rule_ = new S2ContainerTagHandlerRule();
    
    private static SaxHandlerParser createSaxHandlerParser() {
        final SAXParserFactory factory = SAXParserFactoryUtil.newInstance();
        factory.setValidating(true);
        final SAXParser saxParser = SAXParserFactoryUtil.newSAXParser(factory);
        
        final SaxHandler handler = new SaxHandler(rule_);
        // Maps the DTD's public id to a class-path resource, so the validating parser can check
        // the config file against it.
        handler.registerDtdPath("-//SEASAR//DTD S2Container//EN",
                "org/seasar/framework/container/factory/components.dtd");
        return new SaxHandlerParser(handler, saxParser);
    }

    /**
     * @param s2config the config file, as StreamFactoryFacade finds it
     * @param basePath the base of a relative s2config, such as the context root
     */
    public static S2Container create(String s2config, String basePath) {
        SaxHandlerParser parser = createSaxHandlerParser();
        try {
            final InputStream inputStream = StreamFactoryFacade.newFacade(basePath).newInput(s2config);
            try {
                return (S2Container) parser.parse(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            // Any failure opening, reading or closing the stream is rethrown unchecked.
            throw new ServletContextRuntimeException(e);
        }
    }
}
