/*
 * Wraps an XAConnection so each of its calls is logged: the constructor builds a LogHandler proxy
 * over the given connection, and each method forwards to that proxy and returns or throws what the
 * real connection does.
 */
package org.selralio.brownie.jdbc.logger;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import org.selralio.brownie.core.log.CascadeNamedLog;

/**
 * XAConnection の呼び出しをログ出力するラッパー。
 */
public class LogXAConnection implements XAConnection {

    private final XAConnection connection;

    public LogXAConnection(XAConnection connection, CascadeNamedLog log) {
        this.connection = (XAConnection) LogHandler.newProxy(XAConnection.class, connection, log);
    }

    public XAResource getXAResource() throws SQLException {
        // The XAResource is returned as the target gave it, so its calls are logged only if the
        // caller wraps it, for example in LogXAResource.
        return connection.getXAResource();
    }

    public Connection getConnection() throws SQLException {
        // The Connection returned is not wrapped, so calls made on it are not logged.
        return connection.getConnection();
    }

    public void close() throws SQLException {
        connection.close();
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        // The listener appears in the log line through its toString.
        connection.addConnectionEventListener(listener);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        connection.removeConnectionEventListener(listener);
    }

    public void addStatementEventListener(StatementEventListener listener) {
        connection.addStatementEventListener(listener);
    }

    public void removeStatementEventListener(StatementEventListener listener) {
        connection.removeStatementEventListener(listener);
    }

}
