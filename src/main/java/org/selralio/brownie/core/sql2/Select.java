/*
 * Builds the from, where and order by part of a query from lists that the caller fills through the
 * getters, binding each condition value to a ? placeholder. WhereConditions.add appends a
 * condition string and its values together, so the order of parameters matches the order of the ?
 * marks in toSql. toSql joins the tables with commas, the conditions with and, and the order
 * fields with commas, and leaves out a where or order by clause whose list is empty.
 */
package org.selralio.brownie.core.sql2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.core.sql.Operator;

/**
 * 動的に組み立てる検索文です。
 * <code>from A, B where X = ? and ... order by Y, Z desc</code>を作ります。
 * 条件の値は位置パラメータ<code>?</code>とし、{@link #getParameters()}で順に返します。
 */
public class Select {

    private final List fromTables = new ArrayList();

    private final List orderByFields = new ArrayList();

    private final WhereConditions whereConditions = new WhereConditions();

    /**
     * FROM文節の表（またはクラス）名のリストを返します。
     */
    public List getFromTables() {
        return fromTables;
    }

    /**
     * ORDER BY文節のフィールド名（降順は" desc"付き）のリストを返します。
     */
    public List getOrderByFields() {
        return orderByFields;
    }

    /**
     * WHERE文節の条件（ANDで連結）を返します。
     */
    public WhereConditions getWhereConditions() {
        return whereConditions;
    }

    /**
     * <code>?</code>に順に当てる値のリストを返します。
     */
    public List getParameters() {
        // Returns the live list, so adding to it directly puts values out of step with the ? marks
        // that add writes.
        return whereConditions.parameters;
    }

    /**
     * 文を作ります。
     */
    public String toSql() {
        // The text begins at from and has no select list.
        final StringBuffer sql = new StringBuffer("from ");
        StringUtils.connectString(sql, fromTables, ", ");
        if (!whereConditions.terms.isEmpty()) {
            sql.append(" where ");
            StringUtils.connectString(sql, whereConditions.terms, " and ");
        }
        if (!orderByFields.isEmpty()) {
            sql.append(" order by ");
            StringUtils.connectString(sql, orderByFields, ", ");
        }
        return sql.toString();
    }

    /**
     * WHERE文節の条件です。
     */
    public static class WhereConditions {

        private final List terms = new ArrayList();

        /**
         * Holds one entry for each ? in terms, in the same order.
         */
        private final List parameters = new ArrayList();

        /**
         * 条件を追加します。in / not in の値（コレクションか配列）は要素ごとに<code>?</code>とします。
         */
        public void add(String fieldName, Object value, Operator operator) {
            final StringBuffer term = new StringBuffer(fieldName);
            term.append(' ').append(operator.toString()).append(' ');
            // For example, add("id", a list of 1, 2, 3, Operator.IN) gives "id in (?, ?, ?)" and
            // appends 1, 2, 3 to parameters; an empty collection gives "id in ()" and adds no
            // parameter.
            if (operator == Operator.IN || operator == Operator.NOT_IN) {
                // A collection is turned into an array here; any other value is handed to
                // ArrayUtils.toObjectArray.
                final Object[] values = (value instanceof Collection)
                    ? ((Collection) value).toArray() : ArrayUtils.toObjectArray(value);
                term.append('(');
                for (int i = 0; i < values.length; i++) {
                    // The first element writes ? and each later one writes , ? so the marks come
                    // out comma separated.
                    term.append(i == 0 ? "?" : ", ?");
                    parameters.add(values[i]);
                }
                term.append(')');
            } else {
                term.append('?');
                // A single value, even null, becomes exactly one parameter.
                parameters.add(value);
            }
            terms.add(term.toString());
        }
    }
}
