/*
 * Runs, for each call on a java.lang.reflect.Proxy, the interceptors whose pattern fully matches
 * the method name, then the target, so only interface methods are woven. Seasar2 itself weaves by
 * generating a subclass, so its components keep their class.
 */
package org.seasar.framework.aop.impl;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Stand-in for Seasar2's aspect weaving: the handler of a java.lang.reflect.Proxy over a
 * component's interfaces that runs, for each call, the interceptors whose pointcut matches the
 * method name, in the order of the config file, and then the target.
 */
public class AspectHandler implements InvocationHandler {

    private final Object target;

    private final List pointcuts;

    private final List interceptors;

    public AspectHandler(Object target, List pointcuts, List interceptors) {
        this.target = target;
        this.pointcuts = pointcuts;
        this.interceptors = interceptors;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        List chain = new ArrayList();
        for (int i = 0; i < pointcuts.size(); i++) {
            if (((Pattern) pointcuts.get(i)).matcher(method.getName()).matches()) {
                chain.add(interceptors.get(i));
            }
        }
        return new Invocation(method, args == null ? new Object[0] : args, chain).proceed();
    }

    private class Invocation implements MethodInvocation {

        private final Method method;

        private final Object[] arguments;

        private final List chain;

        private int index = 0;

        Invocation(Method method, Object[] arguments, List chain) {
            this.method = method;
            this.arguments = arguments;
            this.chain = chain;
        }

        public Object proceed() throws Throwable {
            if (index < chain.size()) {
                return ((MethodInterceptor) chain.get(index++)).invoke(this);
            }
            try {
                return method.invoke(target, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }

        public Object[] getArguments() {
            return arguments;
        }

        public Object getThis() {
            return target;
        }

        public Method getMethod() {
            return method;
        }

        public AccessibleObject getStaticPart() {
            return method;
        }
    }
}
