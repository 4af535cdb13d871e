package org.selralio.joey.gen.model;

/**
 * フィールドタイプ情報を保持します。
 */
public interface IFieldType {

    /**
     * @return テキスト入力フィールドならtrue。
     */
    boolean isTextFieldType();

    /**
     * @return 長文入力(メモ型)タイプならtrue。
     */
    boolean isMemoFieldType();

    /**
     * @return ブール型タイプならtrue。
     */
    boolean isBooleanFieldType();


    /**
     * @return 日付フィールド型ならtrue。
     */
    boolean isDateFieldType();

    /**
     * @return 数値フィールド型ならtrue。
     */
    boolean isNumberFieldType();

    /**
     * @return 選択フィールド型ならtrue。
     */
    boolean isSelectFieldType();

}
