package org.selralio.brownie.jdbc.util;

/**
 * JDBCでつないだDBサーバの機能を提供するサービスです。
 */
public interface JdbcServerService {
}
