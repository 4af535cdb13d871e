package org.seasar.framework.container.factory;

import org.seasar.framework.container.impl.ComponentDef;
import org.seasar.framework.container.impl.S2ContainerImpl;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Stand-in for Seasar2's S2ContainerTagHandlerRule: what each tag of the config file builds.
 * <pre>
 * &lt;components&gt;                              the container
 *   &lt;component name=".." class=".."&gt;          a component (name optional)
 *     &lt;arg&gt;value&lt;/arg&gt;                       a constructor arg, in order
 *     &lt;property name=".."&gt;value&lt;/property&gt;   a property set after construction
 *     &lt;aspect pointcut="regex"&gt;name&lt;/aspect&gt; an interceptor component on matching methods
 * </pre>
 * It holds no state, so one instance serves every parser.
 */
public class S2ContainerTagHandlerRule {

    /**
     * @return what the element builds: the container, a component, or else its attributes
     */
    public Object start(String tagName, Attributes attributes, Object parent) {
        if ("components".equals(tagName)) {
            return new S2ContainerImpl();
        }
        if ("component".equals(tagName)) {
            S2ContainerImpl container = (S2ContainerImpl) parent;
            ComponentDef def = new ComponentDef(container, attributes.getValue("class"));
            container.register(attributes.getValue("name"), def);
            return def;
        }
        return new AttributesImpl(attributes);
    }

    public void end(String tagName, Object element, Object parent, String body) {
        if ("components".equals(tagName)) {
            ((S2ContainerImpl) element).init();
        } else if ("arg".equals(tagName)) {
            ((ComponentDef) parent).addArg(body);
        } else if ("property".equals(tagName)) {
            ((ComponentDef) parent).addProperty(((Attributes) element).getValue("name"), body);
        } else if ("aspect".equals(tagName)) {
            ((ComponentDef) parent).addAspect(((Attributes) element).getValue("pointcut"), body);
        }
    }
}
