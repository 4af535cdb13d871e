/*
 * Builds an HQL query string from a SearchCondition. toHQL passes this translator to
 * condition.attach, which calls back the add methods; each maps a column or table name through the
 * inherited toFieldName or toClass and appends a FROM, WHERE or ORDER BY entry to the single
 * dynamicSelect. toSql then renders everything gathered so far, so clauses accumulate for the life
 * of the instance.
 */
package org.selralio.joey.om.hibernate;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.exception.NestableRuntimeException;
import org.selralio.brownie.core.sql.Operator;
import org.selralio.brownie.core.sql2.Select;
import org.selralio.joey.om.ConditionTranslator;
import org.selralio.joey.om.SearchCondition;

/**
 * 検索条件を、HQLへと変換します。 
 */
public class HqlTranslator extends AbstractHibernateTranslator implements
        ConditionTranslator {
    public HqlTranslator(Map columnToProperty, Map tableToClass) {
        super(columnToProperty, tableToClass);
    }

    /** 動的SELECT文節。 */
    protected final Select dynamicSelect = new Select();
    
    /**
     * The table name is replaced by its mapped class name before it enters the FROM list.
     */
    public void addFrom(String tableName) {
        tableName = toClass(tableName);
        dynamicSelect.getFromTables().add(tableName);
    }

    public void addAscendingOrderByColumn(String fieldName) {
        fieldName = toFieldName(fieldName);

        // ＯＲＤＥＲ文節に、昇順でフィールド名を追加します。
        dynamicSelect.getOrderByFields().add(fieldName);
    }

    public void addDate(String fieldName, Object value, Object operator,
            DateFormat dateFormat) {
        fieldName = toFieldName(fieldName);
        // A Date is used as is; any other value goes through String.valueOf and the given format,
        // so null becomes the text "null". A parse failure is rethrown unchecked.
        try {
            Date d = (value instanceof Date) ? (Date) value : dateFormat
                    .parse(String.valueOf(value));
            dynamicSelect.getWhereConditions().add(fieldName, d,
                    Operator.get(operator));
        } catch (ParseException e) {
            throw new NestableRuntimeException(e);
        }
    }

    public void addDescendingOrderByColumn(String fieldName) {
        fieldName = toFieldName(fieldName);

        // ＯＲＤＥＲ文節に、降順でフィールド名を追加します。
        dynamicSelect.getOrderByFields().add(fieldName + " desc");
    }

    public void addInt(String fieldName, Object value, Object operator) {
        fieldName = toFieldName(fieldName);
        Object val = toNumber(value, Integer.class);
        // When toNumber yields null, no WHERE condition is added at all, so the field is left
        // unfiltered rather than compared with null.
        if (val == null) {
            return;
        }
        dynamicSelect.getWhereConditions().add(fieldName, val,
                Operator.get(operator));
    }

    public void addLong(String fieldName, Object value, Object operator) {
        fieldName = toFieldName(fieldName);
        Object val = toNumber(value, Long.class);
        if (val == null) {
            return;
        }
        dynamicSelect.getWhereConditions().add(fieldName, val,
                Operator.get(operator));
    }

    public void addString(String fieldName, Object value, Object operator) {
        fieldName = toFieldName(fieldName);
        // Unlike addInt and addLong, the value is passed unconverted and unchecked, so a null
        // value still produces a condition.
        dynamicSelect.getWhereConditions().add(fieldName, value,
                Operator.get(operator));
    }

    /**
     * HQL文を生成します。
     * @param condition　検索条件
     * @return 生成されたHQL文。
     */
    public String toHQL(SearchCondition condition) {
        // attach must run first, because it fills dynamicSelect through the add methods that toSql
        // then renders.
        condition.attach(this);

        String result = dynamicSelect.toSql();
        log.info(result);
        return result;
    }
}
