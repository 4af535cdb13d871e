/*
 * Maps a database column type to a Hibernate NullableType for code generation. A type name is
 * first resolved to a java.sql.Types code through JdbcUtils, and the code is then matched against
 * a chain of cases. NUMERIC and DECIMAL are sized by length and precision. Any code that no case
 * matches yields SERIALIZABLE.
 */
package org.selralio.joey.gen.hibernate;

import java.sql.Types;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.type.NullableType;

import org.selralio.joey.gen.jdbc.JdbcUtils;

/**
 * Hibernate のコード生成に係る共通 utilities です.
 * 
 */
public class HibernateUtils {

    /**
     * Returns null only when the name cannot be resolved. Otherwise it delegates to the int
     * overload with the same length and precision.
     */
    public static NullableType getHibernateType(String typeName, int length, int precision) {
        int digest = JdbcUtils.toJdbcType(typeName);
        // 99999 は JdbcUtils が型名を解決できなかったことを示す
        return (digest == 99999) ? null : getHibernateType(digest, length, precision);
    }

    public static NullableType getHibernateType(int type, int length, int precision) {
        // SERIALIZABLE is the fallback for any code that is not listed below, for example ARRAY or
        // OTHER.
        NullableType target = Hibernate.SERIALIZABLE;
        if (type == Types.VARCHAR || type == Types.CHAR) {
            target = Hibernate.STRING;
        } else if (type == Types.LONGVARCHAR) { // (大きい)
            target = Hibernate.TEXT;
        } else if (type == Types.BLOB) { // (java.sql) Blob , byte[]
            target = Hibernate.BLOB;
        } else if (type == Types.CLOB) { // (java.sql) Clob, String
            target = Hibernate.CLOB;
        } else if (type == Types.REAL || type == Types.FLOAT) { // Java の float
            // は REAL
            target = Hibernate.FLOAT;
        } else if (type == Types.INTEGER) {
            target = Hibernate.INTEGER;
        } else if (type == Types.DOUBLE) {
            target = Hibernate.DOUBLE;
        } else if (type == Types.DATE) {
            target = Hibernate.DATE;
        } else if (type == Types.TIMESTAMP) {
            target = Hibernate.TIMESTAMP;
        } else if (type == Types.TIME) {
            target = Hibernate.TIME;
        } else if (type == Types.BOOLEAN) {
            target = Hibernate.BOOLEAN;
        } else if (type == Types.SMALLINT) {
            target = Hibernate.SHORT;
        } else if (type == Types.BIT) {
            target = Hibernate.BYTE;
        } else if (type == Types.BIGINT) {
            target = Hibernate.LONG;
        } else if (type == Types.NUMERIC || type == Types.DECIMAL) {
            // A precision of zero takes the integer branch, chosen by length. For example, length
            // 7 is neither 1 nor below 5 but is below 10, so it gives INTEGER. Length 0 gives
            // SHORT, and length 12 gives LONG.
            if (precision == 0) {
                if (length == 1) {
                    target = Hibernate.BYTE;
                } else if (length < 5) {
                    target = Hibernate.SHORT;
                } else if (length < 10) {
                    target = Hibernate.INTEGER;
                } else {
                    target = Hibernate.LONG;
                }
            } else { // 少数があったら
                // With a nonzero precision, length alone picks the float width. Length 8 gives
                // FLOAT, and length 9 or more gives DOUBLE.
                if (length < 9) {
                    target = Hibernate.FLOAT;
                } else {
                    target = Hibernate.DOUBLE;
                }
            }
        }
        return target;
    }

}
