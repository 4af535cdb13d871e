/*
 * Makes its component on the first getComponent() and hands back that same object on each later
 * call. It uses a public constructor whose parameter types accept the evaluated args, then sets
 * the listed properties, then wraps the result in an interface proxy if any aspect was added.
 * Seasar2 also offers other instance modes such as prototype and binds dependencies by type; this
 * stub does neither.
 */
package org.seasar.framework.container.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ClassUtils;
import org.seasar.framework.aop.impl.AspectHandler;

/**
 * Stand-in for Seasar2's component definition: one &lt;component&gt; of the config file, made
 * once with its constructor args, properties and aspects.
 */
public class ComponentDef {

    private final S2ContainerImpl container;

    private final String className;

    private final List args = new ArrayList();

    private final List propertyNames = new ArrayList();

    private final List propertyValues = new ArrayList();

    private final List pointcuts = new ArrayList();

    private final List interceptorNames = new ArrayList();

    private Object component = null;

    public ComponentDef(S2ContainerImpl container, String className) {
        this.container = container;
        this.className = className;
    }

    public void addArg(String expression) {
        args.add(expression);
    }

    public void addProperty(String name, String expression) {
        propertyNames.add(name);
        propertyValues.add(expression);
    }

    /**
     * @param pointcut a regular expression on method names; null for every method
     */
    public void addAspect(String pointcut, String expression) {
        pointcuts.add(Pattern.compile(pointcut == null ? ".*" : pointcut));
        interceptorNames.add(expression);
    }

    public Object getComponent() {
        if (component == null) {
            try {
                component = create();
            } catch (InvocationTargetException e) {
                throw new RuntimeException("cannot make " + className, e.getTargetException());
            } catch (Exception e) {
                throw new RuntimeException("cannot make " + className, e);
            }
        }
        return component;
    }

    private Object create() throws Exception {
        Class clazz = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = container.evaluate((String) args.get(i));
        }
        Object target = newInstance(clazz, values);
        for (int i = 0; i < propertyNames.size(); i++) {
            PropertyUtils.setProperty(target, (String) propertyNames.get(i),
                    container.evaluate((String) propertyValues.get(i)));
        }
        if (pointcuts.isEmpty()) {
            return target;
        }
        List interceptors = new ArrayList();
        for (int i = 0; i < interceptorNames.size(); i++) {
            interceptors.add((MethodInterceptor) container.evaluate((String) interceptorNames.get(i)));
        }
        Class[] interfaces = (Class[]) ClassUtils.getAllInterfaces(clazz).toArray(new Class[0]);
        return Proxy.newProxyInstance(clazz.getClassLoader(), interfaces,
                new AspectHandler(target, pointcuts, interceptors));
    }

    private static Object newInstance(Class clazz, Object[] values) throws Exception {
        Constructor[] constructors = clazz.getConstructors();
        for (int i = 0; i < constructors.length; i++) {
            if (accepts(constructors[i].getParameterTypes(), values)) {
                return constructors[i].newInstance(values);
            }
        }
        throw new NoSuchMethodException(clazz.getName() + " has no public constructor for these args");
    }

    private static boolean accepts(Class[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (values[i] == null ? types[i].isPrimitive()
                    : !ClassUtils.primitiveToWrapper(types[i]).isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }
}
