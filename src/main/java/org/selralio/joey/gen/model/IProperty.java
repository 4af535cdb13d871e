package org.selralio.joey.gen.model;

import java.util.List;

/**
 * プロパティを保持します。
 */
public interface IProperty {

    /**
     * @return Name in database (as string)
     */
    String getName();

    /**
     * @return Java name (as string)
     */
    String getJavaName();

    /**
     * @return Java type (as string)
     */
    String getJavaType();

    /**
     * @return Java class (as string)
     */
    String getJavaClass();

    /**
     * Database-neutral internal type
     *
     * @return The torque type of the column
     */
    Object getTorqueType();

    /**
     * @return The XML description of the column
     */
    String getDescription();

    /**
     * @return 画面用ラベル名
     */
    String getLabel();

    /**
     * @return 読み込み専用ならtrue
     */
    boolean isReadonly();

    /**
     * @return 画面上に表示してもよい場合はtrue
     */
    boolean isVisible();

    /**
     * @return 選択肢のリスト
     */
    WmEnum getEnum();

    /**
     * @return プライマリーキーならtrue
     */
    boolean isPrimaryKey();

    /**
     * Get list of foreign keys to which key is bound 
     */
    public List getBelongForeignKeys();

    /**
     * Get corresponding foreign column
     */
    public WmColumn getForeignColumn(WmForeignKey foreignKey);

    /**
     * @return 画面用フォーマット
     */
    WmColumnFormat getFormat();

    /**
     * @param format 設定する format
     */
    void setFormat(WmColumnFormat format);

}
