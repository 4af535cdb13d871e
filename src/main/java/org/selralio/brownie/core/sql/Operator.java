/*
 * Defines SQL operator constants that are compared by identity. Each constant holds its SQL text,
 * and constants built with byText true are also put in a shared map so that get can turn operator
 * text into a constant. The map is filled while the static fields initialize in declaration order,
 * so it has to be declared above the constants.
 */
package org.selralio.brownie.core.sql;

import java.util.HashMap;
import java.util.Map;

/**
 * SQLの演算子を表す定数クラスです。定数は<code>==</code>で比較します。
 * 末尾が2の定数は同じ演算子の別のインスタンスで、同じSQLを書きます。
 */
public class Operator {

    /**
     * Static initializers run top to bottom, so this map must stay above the constants; otherwise
     * it would still be null when their constructors call put.
     */
    private static final Map OPERATORS = new HashMap();

    public static final Operator EQUAL = new Operator("=", true);
    /**
     * Built with byText false, so it is left out of the map and get("=") yields EQUAL, not EQUAL2.
     */
    public static final Operator EQUAL2 = new Operator("=", false);
    public static final Operator NOT_EQUAL = new Operator("<>", false);
    public static final Operator NOT_EQUAL2 = new Operator("<>", false);
    public static final Operator GREATER_THAN = new Operator(">", true);
    public static final Operator GREATER_EQUAL = new Operator(">=", true);
    public static final Operator GREATER_EQUAL2 = new Operator(">=", false);
    public static final Operator LESS_THAN = new Operator("<", true);
    public static final Operator LESS_EQUAL = new Operator("<=", true);
    public static final Operator LESS_EQUAL2 = new Operator("<=", false);
    public static final Operator LIKE = new Operator("like", true);
    public static final Operator IN = new Operator("in", true);
    public static final Operator NOT_IN = new Operator("not in", true);
    public static final Operator AND = new Operator("and", true);
    public static final Operator OR = new Operator("or", true);

    private final String sql;

    private Operator(String sql, boolean byText) {
        this.sql = sql;
        // Text from a constant built with byText false is never mapped, so get cannot reach that
        // constant; if the same text were registered twice, the later put would win.
        if (byText) {
            OPERATORS.put(sql, this);
        }
    }

    /**
     * 演算子の文字列（"=", "like", "not in" など）から定数を返します。
     * Operatorはそのまま返し、知らない文字列には<code>null</code>を返します。
     */
    public static Operator get(Object operator) {
        if (operator instanceof Operator) {
            return (Operator) operator;
        }
        // Any input that is not an Operator, including null, goes to the map lookup; HashMap
        // accepts a null key, so null gives null.
        return (Operator) OPERATORS.get(operator);
    }

    /**
     * SQLでの演算子を返します。
     */
    public String toString() {
        return sql;
    }
}
