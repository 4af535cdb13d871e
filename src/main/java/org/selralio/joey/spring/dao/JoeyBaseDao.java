package org.selralio.joey.spring.dao;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.selralio.brownie.jdbc.util.JdbcServerService;
import org.selralio.joey.om.SearchCondition;

/**
 * すべてのDAOが実装するインタフェース。
 */
public interface JoeyBaseDao {
    /**
     * 検索条件に一致するものを検索します。
     * 
     * @param condition 検索条件。
     * @return 一致したオブジェクトのリスト。
     */
    List select(SearchCondition condition);

    /**
     * <code>JdbcServerService</code>を返します。
     * 
     * @return <code>JdbcServerService</code>
     */
    JdbcServerService getJdbcServerService();

    /**
     * 現在日付を取得します。
     * @return　現在日付。
     */
    Date getCurrentDate();

    /**
     * 現在時刻を取得します。
     * @return　現在時刻。
     */
    Time getCurrentTime();

    /**
     * 現在時刻を取得します。
     * @return　現在時刻。
     */
    Timestamp getCurrentTimestamp();

    /**
     * 現在時刻を取得します。
     * @return　現在時刻。
     */
    Date getCurrentTimestampAsDate();
}
