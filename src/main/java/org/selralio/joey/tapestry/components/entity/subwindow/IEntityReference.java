package org.selralio.joey.tapestry.components.entity.subwindow;

import org.apache.tapestry.valid.IValidator;

/**
 * エンティティ参照機能を実装したコンポーネント挙動です。
 * 
 * 
 */
public interface IEntityReference {
    /**
     * カプセル化しているエンティティのソースを取得します。
     */
    public Object getBean();

    /**
     * エンティティのIDを取得します。
     */
    public Object getEntityId();

    /**
     * IDのタイプを取得します。<br>
     * サポートしているタイプは以下の通りです。
     * <ul>
     * <li><code>byte</code></li>
     * <li><code>short</code></li>
     * <li><code>int</code></li>
     * <li><code>long</code></li>
     * <li><code>float</code></li>
     * <li><code>double</code></li>
     * <li><code>Byte</code></li>
     * <li><code>Short</code></li>
     * <li><code>Integer</code></li>
     * <li><code>Long</code></li>
     * <li><code>Float</code></li>
     * <li><code>Double</code></li>
     * <li><code>String</code></li>
     * </ul>
     */
    public String getEntityIdType();

    /**
     * ID参照するために使用する対象エンティティクラスのプロパティ名を取得します
     */
    public String getIdProperty();

    /**
     * キャプションプロパティを取得します。<br>
     */
    public String getCaptionProperty();

    /**
     * IDを画面に表示するか否かを取得します。
     */
    public boolean isVisibleId();

    /**
     * キャプションのサイズを取得します。
     */
    public int getCaptionSize();

    /**
     * サブ画面用のページ名を取得します。
     */
    public String getSubWindowPage();

    /**
     * バリデータを取得します。
     */
    public IValidator getValidator();

    /**
     * バリデータを設定します。
     */
    public void setValidator(IValidator validator);

    /**
     * リンクを表すメッセージを取得します。
     */
    public String getLinkMessage();

    /**
     * クリアを表すメッセージを取得します。
     */
    public String getClearMessage();
}
