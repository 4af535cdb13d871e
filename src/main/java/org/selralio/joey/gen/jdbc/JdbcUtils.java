package org.selralio.joey.gen.jdbc;

import java.sql.Types;

/**
 * JDBC に係る utilities です.
 */
public class JdbcUtils {

    /**
     * 型名（"VARCHAR" など）を java.sql.Types の値に変換する。不明な型名は 99999。
     */
    public static int toJdbcType(String typeName) {
        try {
            return Types.class.getField(typeName).getInt(null);
        } catch (Exception e) {
            return 99999;
        }
    }

}
