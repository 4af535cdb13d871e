package org.selralio.brownie.seasar.servlet;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.selralio.brownie.core.io.sf.StreamFactoryFacade;
import org.selralio.brownie.servlet.FileNameResolver;
import org.selralio.brownie.servlet.ServletContextRuntimeException;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.S2ContainerTagHandlerRule;
import org.seasar.framework.util.SAXParserFactoryUtil;
import org.seasar.framework.xml.SaxHandler;
import org.seasar.framework.xml.SaxHandlerParser;

/**
 * Builds an S2Container from the file named by the s2config context parameter and publishes it as
 * a ServletContext attribute.
 */
public class S2ContainerLoader {
    
    public static final String SERVLET_CONTEXT_PARAM_INITFILE = "s2config";
    
    public static final String SERVLET_CONTEXT_ATTRIBUTE_CONTAINER = S2ContainerLoader.class.getName() + ".container";
    
    private final ServletContext context;
    private final FileNameResolver resolver;
    
    /**
     * One rule instance is shared by every loader and parser.
     */
    private static S2ContainerTagHandlerRule rule_ = new S2ContainerTagHandlerRule();
    
    public S2ContainerLoader(ServletContext context) {
        this.context = context;
        this.resolver = new FileNameResolver(this.context);
    }
    
    private SaxHandlerParser createSaxHandlerParser() {
        final SAXParserFactory factory = SAXParserFactoryUtil.newInstance();
        // Validation is on, so the config file must conform to the S2Container DTD.
        factory.setValidating(true);
        final SAXParser saxParser = SAXParserFactoryUtil.newSAXParser(factory);
        
        final SaxHandler handler = new SaxHandler(rule_);
        // Maps the DTD public ID to a bundled resource path so the DTD is resolved locally.
        handler.registerDtdPath("-//SEASAR//DTD S2Container//EN",
                "org/seasar/framework/container/factory/components.dtd");
        final SaxHandlerParser parser = new SaxHandlerParser(handler, saxParser);
        return parser;
    }

    public S2Container createContainer() throws IOException {
        SaxHandlerParser parser = createSaxHandlerParser();
        
        // The context root path is handed to the stream factory as its base.
        final String webContextRealPath = resolver.getContextRootPath();
        final InputStream inputStream = StreamFactoryFacade.newFacade(webContextRealPath).newInput(context.getInitParameter(SERVLET_CONTEXT_PARAM_INITFILE));
        
        return (S2Container) parser.parse(inputStream);
    }
    
    private S2Container container = null;

    public void initializeContainer() {
        try {
            container = createContainer();
            // Stored under this key so that getContainer can find the container from anywhere in
            // the context.
            context.setAttribute(SERVLET_CONTEXT_ATTRIBUTE_CONTAINER, container);
        } catch (IOException e) {
            // The IOException is rethrown unchecked.
            throw new ServletContextRuntimeException(e);
        }
    }

    public void finalizeContainer() {
        // Must follow initializeContainer. Otherwise container is null and this throws
        // NullPointerException.
        container.destroy();
    }
    
    public static S2Container getContainer(final ServletContext context) {
        // Returns null until initializeContainer has stored a container in this context.
        return (S2Container) context.getAttribute(SERVLET_CONTEXT_ATTRIBUTE_CONTAINER);
    }
}
