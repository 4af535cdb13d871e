/*
 * Implements a dynamic proxy handler that forwards each call to a target object and logs it as
 * name(args): result, or as an error when the target throws. newProxy is the only way to build
 * one; the logging wrappers call it and route their methods through the proxy it returns.
 */
package org.selralio.brownie.jdbc.logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.selralio.brownie.core.log.CascadeNamedLog;

/**
 * 呼び出しを対象に渡し、「名前(引数): 結果」をログ出力する。
 * 失敗はエラーとして出力し、そのまま投げ直す。
 */
class LogHandler implements InvocationHandler {

    private final Object target;
    private final CascadeNamedLog log;

    private LogHandler(Object target, CascadeNamedLog log) {
        this.target = target;
        this.log = log;
    }

    /**
     * <code>target</code>への呼び出しをログ出力する<code>type</code>のプロキシを返す。
     */
    static Object newProxy(Class type, Object target, CascadeNamedLog log) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, new LogHandler(target, log));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        StringBuffer call = new StringBuffer(method.getName()).append('(');
        // args is null for a method with no parameters, so the guard avoids a NullPointerException
        // and such a call logs as name().
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0)
                call.append(", ");
            call.append(args[i]);
        }
        call.append(')');
        try {
            Object result = method.invoke(target, args);
            // For example, isClosed on an open connection logs isClosed(): false, while commit
            // logs commit().
            if (method.getReturnType() != void.class)
                call.append(": ").append(result);
            log.log(call.toString());
            return result;
        } catch (InvocationTargetException e) {
            log.error("failed " + call, e.getTargetException());
            // Rethrowing the target's own exception instead of InvocationTargetException lets
            // callers see the type the interface declares.
            throw e.getTargetException();
        }
    }
}
