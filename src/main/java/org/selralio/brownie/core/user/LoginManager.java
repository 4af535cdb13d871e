/*
 * Creates one certifier from a class name when it is constructed and hands every login attempt to
 * it, returning the user it authenticates or null.
 */
package org.selralio.brownie.core.user;

import org.apache.commons.lang.exception.NestableRuntimeException;
import org.selralio.brownie.core.lang.ClassUtils;

/**
 * 指定された<code>IUserCertifier</code>でログインを行います。
 */
public class LoginManager {

    private final IUserCertifier certifier;

    /**
     * @param certifierClassName <code>IUserCertifier</code>実装のクラス名
     */
    public LoginManager(String certifierClassName) {
        try {
            certifier = (IUserCertifier) ClassUtils.newObject(certifierClassName, IUserCertifier.class);
        } catch (InstantiationException e) {
            // The checked InstantiationException is wrapped unchecked, so a class that cannot be
            // created makes construction fail rather than each login.
            throw new NestableRuntimeException(e);
        }
    }

    /**
     * ログインを試みます。
     * 
     * @return ログインしたユーザ。認証できない場合は<code>null</code>
     */
    public IUser tryLogin(String userId, String password) {
        return certifier.certify(userId, password);
    }
}
