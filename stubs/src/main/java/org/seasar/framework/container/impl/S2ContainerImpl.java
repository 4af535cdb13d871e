package org.seasar.framework.container.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.seasar.framework.container.S2Container;

/**
 * Stand-in for Seasar2's container implementation: holds the components of one config file in
 * file order, by name, and reads the values of their args and properties.
 */
public class S2ContainerImpl implements S2Container {

    private final List defs = new ArrayList();

    private final Map defsByName = new HashMap();

    public void register(String name, ComponentDef def) {
        defs.add(def);
        if (name != null) {
            defsByName.put(name, def);
        }
    }

    /**
     * Makes every component once the whole file is read, so that names may point forward.
     */
    public void init() {
        for (Iterator i = defs.iterator(); i.hasNext();) {
            ((ComponentDef) i.next()).getComponent();
        }
    }

    public Object getComponent(Object componentKey) {
        if (componentKey instanceof Class) {
            for (Iterator i = defs.iterator(); i.hasNext();) {
                Object component = ((ComponentDef) i.next()).getComponent();
                if (((Class) componentKey).isInstance(component)) {
                    return component;
                }
            }
            return null;
        }
        ComponentDef def = (ComponentDef) defsByName.get(componentKey);
        return def == null ? null : def.getComponent();
    }

    public void destroy() {
        defs.clear();
        defsByName.clear();
    }

    /**
     * A value of the file: "quoted text" is a String, a number a Number, true/false a Boolean,
     * null is null, and anything else the name of a component.
     */
    Object evaluate(String expression) {
        String text = expression.trim();
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        if (NumberUtils.isNumber(text)) {
            return NumberUtils.createNumber(text);
        }
        if ("true".equals(text) || "false".equals(text)) {
            return Boolean.valueOf(text);
        }
        if ("null".equals(text)) {
            return null;
        }
        ComponentDef def = (ComponentDef) defsByName.get(text);
        if (def == null) {
            throw new IllegalArgumentException("no component named " + text);
        }
        return def.getComponent();
    }
}
