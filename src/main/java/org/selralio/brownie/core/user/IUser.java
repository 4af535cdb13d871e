package org.selralio.brownie.core.user;

/**
 * ログインしたユーザを表すインタフェースです。
 */
public interface IUser {

    /**
     * 画面に表示するユーザ名を返します。
     * 
     * @return 表示名
     */
    String getDisplayName();
}
