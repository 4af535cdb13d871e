package org.selralio.joey.om.agent;

import java.io.Serializable;

/**
 * <code>CrudAgent</code>の関連性保持のインタフェースです.
 */
public interface AgentAssociation {

  /**
   * 新しく使用可能なcomponentClassを追加します.
   *
   * @param componentClass 使用を許可するクラス
   */
  void addUsingAgent(final Class componentClass);

  /**
   * 指定のcomponentに対して、fetchの処理を許可するかを判定します.<br>
   *
   * @param component 判定するインスタンス
   * @return 許可する場合はtrue
   */
  boolean canUseAgent(final Object component);

  /**
   * DBから既に取得済みの<code>key</code>のオブジェクトを追加します.
   *
   * @param key プライマリキー
   * @param loadedObject ロードしたオブジェクト
   */
  void addLoaded(final Serializable key,
    final Object loadedObject);


  /**
   * オブジェクトがロード済みであるかを判定します.<br>
   *
   * @param loadedObject ロードされたオブジェクト
   * @return ロードされていたらtrue
   */
  boolean isLoaded(final Object loadedObject);

  /**
   * 指定したプライマリキーを持つ<code>loadClass</code>のオブジェクトが
   * ロード済みかを判定します.
   *
   * @param primaryKey プライマリキー
   * @param loadClass 検索するクラス
   * @return 指定したプライマリキーを持つ<code>loadClass</code>のオブジェクトが
   * ロードられていたらtrue
   */
  boolean isLoaded(final Serializable primaryKey,
    final Class loadClass);

  /**
   * 指定したプライマリキーを持つ<code>loadClass</code>のオブジェクトが
   * <br>DBから取得されていたらそれを返します.
   * <br>無ければnullを返します.
   *
   * @param primaryKey プライマリキー
   * @param loadClass 検索するクラス
   * @return 指定したプライマリキーを持つ<code>loadClass</code>のオブジェクト
   * <br> ロードられていなければnull
   */
  Object getLoaded(final Serializable primaryKey,
    final Class loadClass);

  /**
   * AgentAssociationクラスが保持しているロード済みの情報をクリアします.<br>
   */
  void clearLoaded();
}
