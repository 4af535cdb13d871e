package org.selralio.brownie.core.user;

/**
 * ログインするユーザの認証を行うインタフェースです。
 * 実装クラスは引数なしのコンストラクタを持ち、{@link LoginManager}にクラス名で渡されます。
 */
public interface IUserCertifier {

    /**
     * ユーザを認証します。
     * 
     * @param userId ユーザID
     * @param password パスワード
     * @return 認証されたユーザ。認証できない場合は<code>null</code>
     */
    IUser certify(String userId, String password);
}
