/*
 * Keeps session state: the login user, two debug flags and a stack of visited pages.
 * saveLastAccessPage pushes the page name together with the edit object or search condition.
 * goBackToLastAccessPage pops the latest entry, puts that object back on the page, reruns search
 * for list pages, and activates the page. Every saved or restored page must be a BaseEditPage or a
 * BaseListPage; any other type fails the cast.
 */
package org.selralio.joey.tapestry.components.stative;

import java.io.Serializable;
import java.util.Stack;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.core.user.IUser;
import org.selralio.joey.om.SearchCondition;

/**
 * <p>
 * Visitとして使用する基底クラスです。<br>
 * ログインユーザとページへのアクセス履歴を保持します。
 * </p>
 */
public class BaseVisit implements Serializable {
    private IUser loginUser = null;

    public boolean isUserLogined() {
        // A user counts as logged in whenever loginUser is non-null, whatever object tryLogin
        // returned.
        if (loginUser != null) {
            return true;
        }
        return false;
    }

    public String getLoginUserDisplayName() {
        // Gives an empty string when nobody is logged in, so views need no null check.
        return (loginUser != null) ? loginUser.getDisplayName() : "";
    }

    private boolean requestDebug = false;

    public void setRequestDebug(boolean value) {
        requestDebug = value;
    }

    public boolean getRequestDebug() {
        return requestDebug;
    }

    private boolean disableInspector = false;

    public boolean getDisableInspector() {
        return disableInspector;
    }

    public void setDisableInspector(boolean disableInspector) {
        this.disableInspector = disableInspector;
    }

    // /////////////////////////////////////////////////////////////////
    // History save mechanism

    /** ページへのアクセス順序を保存します。<br> */
    private final Stack accessHistories = new Stack();

    class AccessObject implements Serializable {
        final String pageName;

        final Object object;

        /**
         * ページ名とオブジェクトを指定して、<code>AccessObject</code>を生成します。
         * 
         * @param pageName
         *            ページ名
         * @param object
         *            ページに関連づけられたオブジェクト。
         */
        public AccessObject(String pageName, Object object) {
            this.pageName = pageName;
            this.object = object;
        }
    }

    /**
     * 前回アクセスされたページを保存します。<br>
     * 
     * @param page
     *            保存するページ。
     */
    public void saveLastAccessPage(IPage page) {
        if (page == null)
            return;

        // An edit page contributes its edit object; any other page is cast to BaseListPage and
        // contributes its search condition.
        Object object = null;
        if (page instanceof BaseEditPage) {
            BaseEditPage editPage = (BaseEditPage) page;
            object = editPage.getEditObject();
        } else {
            BaseListPage listPage = (BaseListPage) page;
            object = listPage.getWayToSearch();
        }
        // The newest entry is on top, so going back returns to the most recent page first.
        accessHistories.push(new AccessObject(page.getPageName(), object));
    }

    /**
     * 前回アクセスされたページに移動します。<br>
     * 
     * @param cycle
     *            リクエストサイクル
     */
    public void goBackToLastAccessPage(IRequestCycle cycle) {
        if (accessHistories.isEmpty())
            return;

        // The entry is popped before the page lookup, so an entry whose page cannot be found is
        // simply discarded.
        AccessObject accessObject = (AccessObject) accessHistories.pop();

        IPage page = cycle.getPage(accessObject.pageName);
        if (page == null)
            return;

        if (page instanceof BaseEditPage) {
            BaseEditPage editPage = (BaseEditPage) page;
            editPage.setEditObject(accessObject.object);
        } else {
            BaseListPage listPage = (BaseListPage) page;
            // A saved null or non-SearchCondition object leaves the page's current condition in
            // place; search always runs so the list is refilled.
            if (accessObject.object instanceof SearchCondition) {
                listPage.setWayToSearch((SearchCondition) accessObject.object);
            }
            listPage.search(cycle);
        }
        cycle.activate(page);
    }

    /**
     * ログインユーザを返します。
     * 
     * @return ログインユーザ
     */
    public IUser getLoginUser() {
        return loginUser;
    }

    /**
     * ログインユーザを設定します。
     * 
     * @param user
     *            user to set.
     */
    public void setLoginUser(IUser user) {
        loginUser = user;
    }
}
