/*
 * Sorts a property into screen input categories by looking up its Torque type in fixed name
 * arrays, and marks it as a select field when the property returns an enum. The owner is read on
 * every call, so answers follow later type changes. ArrayUtils.indexOf compares with equals, so
 * only exact upper-case names match: "VARCHAR" is text, while "varchar" or "BLOB" fall in no
 * category and every type test returns false. No name appears in two arrays, so at most one type
 * test is true.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.ArrayUtils;

/**
 * フィールドタイプ情報の実装です。
 */
public class FieldTypeImpl implements IFieldType {

    /**
     * The owner whose type and enum are read on each call; WmColumn passes itself.
     */
    private final IProperty property;

    public FieldTypeImpl(IProperty property) {
        this.property = property;
    }

    private Object getTorqueType() {
        return property.getTorqueType();
    }
    
    private WmEnum getEnum() {
        return property.getEnum();
    }
    
    private static final String[] TYPE_TEXT_FIELDS = new String[] {"CHAR", "VARCHAR"};

    private static final String[] TYPE_MEMO_FIELDS = new String[] {"LONGVARCHAR", "CLOB"};

    private static final String[] TYPE_DATE_FIELDS = new String[] {"DATE", "TIME", "TIMESTAMP"};

    private static final String[] TYPE_BOOLEAN_FIELDS = new String[] {"BIT"};

    private static final String[] TYPE_NUMBER_FIELDS = new String[] {
        "NUMERIC",
        "DECIMAL",
        "TINYINT",
        "SMALLINT",
        "INTEGER",
        "BIGINT",
        "REAL",
        "FLOAT",
        "DOUBLE"};

    public boolean isTextFieldType() {
        if (ArrayUtils.indexOf(TYPE_TEXT_FIELDS, getTorqueType()) > -1) {
            return true;
        }
        return false;
    }

    public boolean isMemoFieldType() {
        if (ArrayUtils.indexOf(TYPE_MEMO_FIELDS, getTorqueType()) > -1) {
            return true;
        }
        return false;
    }

    public boolean isBooleanFieldType() {
        if (ArrayUtils.indexOf(TYPE_BOOLEAN_FIELDS, getTorqueType()) > -1) {
            return true;
        }
        return false;
    }

    public boolean isDateFieldType() {
        if (ArrayUtils.indexOf(TYPE_DATE_FIELDS, getTorqueType()) > -1) {
            return true;
        }
        return false;
    }


    public boolean isNumberFieldType() {
        if (ArrayUtils.indexOf(TYPE_NUMBER_FIELDS, getTorqueType()) > -1) {
            return true;
        }
        return false;
    }


    /**
     * For a WmColumn owner this returns false, because WmColumn.getEnum returns null.
     */
    public boolean isSelectFieldType() {
        // 選択肢が定義されているかどうか
        if (getEnum() != null) {
            return true;
        }
        return false;
    }

}
