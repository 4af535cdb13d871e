/*
 * Writes a bean as XML by building a DOM tree and serializing it with a JAXP transformer. execute
 * creates the root element, then appendValue and appendProperty call each other recursively:
 * appendValue turns a simple value into text or walks the readable properties of a bean, and
 * appendProperty makes one child element for each property value, repeating the same element name
 * for each item of a collection or array.
 */
package org.selralio.brownie.core.xml.dom;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Beanをドキュメント(DOM)にしてXMLとして書き出す。
 * 読み取り可能なプロパティごとにその名前の要素を作り、単純な値はテキストに、
 * Beanは入れ子の要素に、コレクションと配列は要素の繰り返しにする。
 */
public class XmlBeanWriter {

    private static final String ENCODING = "UTF-8";

    /**
     * <code>rootTagName</code>を根要素として<code>bean</code>のXMLを書き出す。
     */
    public void execute(Object bean, OutputStream out, String rootTagName) throws Exception {
        // A new empty document is built on each call, so calls share no DOM state.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement(rootTagName);
        document.appendChild(root);
        appendValue(document, root, bean);

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Only the output encoding is set; the default transformer copies the tree as it is.
        transformer.setOutputProperty(OutputKeys.ENCODING, ENCODING);
        transformer.transform(new DOMSource(document), new StreamResult(out));
    }

    /**
     * 値を要素の中身にする。
     */
    protected void appendValue(Document document, Element element, Object value) throws Exception {
        // A null value leaves the element empty rather than dropping it.
        if (value == null)
            return;
        // These types are written with toString, so a Date prints in the Date.toString form; every
        // other type is treated as a bean.
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Date) {
            element.appendChild(document.createTextNode(value.toString()));
            return;
        }
        // Stopping the introspection at Object.class leaves out getClass, so no class element is
        // written.
        PropertyDescriptor[] descriptors = Introspector.getBeanInfo(value.getClass(), Object.class).getPropertyDescriptors();
        for (int i = 0; i < descriptors.length; i++) {
            Method reader = descriptors[i].getReadMethod();
            // Properties without a read method are skipped; an exception from the getter comes out
            // wrapped in InvocationTargetException.
            if (reader != null)
                appendProperty(document, element, descriptors[i].getName(), reader.invoke(value, new Object[0]));
        }
    }

    /**
     * プロパティを子要素にする。コレクションと配列は要素ごとに同じ名前の子要素を繰り返す。
     */
    protected void appendProperty(Document document, Element parent, String name, Object value) throws Exception {
        // For example, a property tags holding ["a", "b"] yields <tags>a</tags><tags>b</tags>
        // under the parent; an empty collection or array writes nothing, and nested collections
        // are flattened under the same name.
        if (value instanceof Collection) {
            for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                appendProperty(document, parent, name, it.next());
            }
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                appendProperty(document, parent, name, Array.get(value, i));
            }
        } else {
            // Also reached for null, which yields an empty element.
            Element element = document.createElement(name);
            parent.appendChild(element);
            appendValue(document, element, value);
        }
    }
}
