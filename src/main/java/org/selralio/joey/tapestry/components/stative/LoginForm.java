/*
 * Login component. Its form fills userId and password; formSubmit authenticates them through a
 * LoginManager built from the configured certifier class name, stores the result in the BaseVisit,
 * and reactivates the page so it renders with the new user. pageDetached clears both inputs.
 */
package org.selralio.joey.tapestry.components.stative;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.event.PageDetachListener;
import org.apache.tapestry.event.PageEvent;
import org.selralio.brownie.core.user.IUser;
import org.selralio.brownie.core.user.LoginManager;

/**
 * ログイン画面で使う
 */
public abstract class LoginForm extends BaseComponent implements PageDetachListener {

    /** ユーザー・ホルダ。<br> */
    private String userId = null;

    /** パスワード・ホルダ。<br> */
    private String password = null;

    public void formSubmit(IRequestCycle cycle) {
        // A new LoginManager is built on each submit, from the class name supplied by the abstract
        // getter.
        LoginManager loginManager = new LoginManager(getUserCertifierClassName());
        // Whatever tryLogin returns is stored as is; BaseVisit treats a null user as not logged
        // in.
        IUser user = loginManager.tryLogin(getUserId(), getPassword());
        // The visit must be a BaseVisit. Otherwise an exception is thrown, but only after tryLogin
        // has already run.
        if (cycle.getPage().getVisit() instanceof BaseVisit) {
            BaseVisit visit = (BaseVisit) cycle.getPage().getVisit();
            visit.setLoginUser(user);

            // activate same page to reflect the changes.
            cycle.activate(getPage());
        } else {
            throw new ApplicationRuntimeException("Visit must be extended BaseVisit");
        }
    }

    /**
     * ログインするユーザに必要な認証を行う<code>IUserCertifier</code>
     * 実装のクラス名を返します。
     * 
     * @return 設定されたクラス名。
     */
    public abstract String getUserCertifierClassName();

    /**
     * ログインするユーザに必要な認証を行う<code>IUserCertifier</code>
     * 実装のクラス名を設定します。
     */
    public abstract void setUserCertifierClassName(String className);

    /**
     * パスワードを返します。
     * 
     * @return パスワード。
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * ユーザを返します。
     * 
     * @return ユーザ。
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * パスワードを設定します。
     * 
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * ユーザーを設定します。
     * 
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * ページがプールに戻されるときに、入力値を消去します。
     */
    public void pageDetached(PageEvent event) {
        // Clears the inputs so that a pooled page does not carry one user's credentials into the
        // next request.
        userId = null;
        password = null;
    }

}
