/*
 * Stand-in for Seasar2's org.seasar.extension.dbcp.impl.ConnectionWrapperImpl (Seasar2 is not
 * served by Maven Central): a pooled connection over one XA connection of a JDBC driver.
 */
package org.seasar.extension.dbcp.impl;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import org.seasar.extension.dbcp.ConnectionWrapper;

/**
 * A pooled connection: its physical connection is the XA connection's connection. Closing it
 * hands it back to the pool, and only closeReally() closes the XA connection.
 */
public class ConnectionWrapperImpl implements ConnectionWrapper {

    private final XAConnection xaConnection;

    private final XAResource xaResource;

    private final Connection physicalConnection;

    /**
     * Takes only the XA connection: this stub keeps no pool or transaction manager, while
     * Seasar2's wrapper is built with its pool and checks itself back into that pool on close().
     */
    public ConnectionWrapperImpl(XAConnection xaConnection) throws SQLException {
        this.xaConnection = xaConnection;
        this.xaResource = xaConnection.getXAResource();
        this.physicalConnection = xaConnection.getConnection();
    }

    /**
     * Turns auto-commit back on for the next user.
     */
    public void init() throws SQLException {
        physicalConnection.setAutoCommit(true);
    }

    /**
     * Rolls back work the user left uncommitted.
     */
    public void release() throws SQLException {
        if (!physicalConnection.getAutoCommit())
            physicalConnection.rollback();
    }

    public void closeReally() {
        try {
            xaConnection.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Connection getPhysicalConnection() {
        return physicalConnection;
    }

    public XAConnection getXAConnection() {
        return xaConnection;
    }

    public XAResource getXAResource() {
        return xaResource;
    }

    /**
     * Hands the connection back to the pool.
     */
    public void close() throws SQLException {
        // Only rolls back uncommitted work when auto-commit is off. The physical connection stays
        // open, and every later call on this wrapper still reaches it, so isClosed() keeps giving
        // whatever the driver reports after close().
        release();
    }

    public Statement createStatement() throws SQLException {
        return physicalConnection.createStatement();
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return physicalConnection.prepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        return physicalConnection.prepareCall(sql);
    }

    public String nativeSQL(String sql) throws SQLException {
        return physicalConnection.nativeSQL(sql);
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException {
        physicalConnection.setAutoCommit(autoCommit);
    }

    public boolean getAutoCommit() throws SQLException {
        return physicalConnection.getAutoCommit();
    }

    public void commit() throws SQLException {
        physicalConnection.commit();
    }

    public void rollback() throws SQLException {
        physicalConnection.rollback();
    }

    public boolean isClosed() throws SQLException {
        return physicalConnection.isClosed();
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return physicalConnection.getMetaData();
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        physicalConnection.setReadOnly(readOnly);
    }

    public boolean isReadOnly() throws SQLException {
        return physicalConnection.isReadOnly();
    }

    public void setCatalog(String catalog) throws SQLException {
        physicalConnection.setCatalog(catalog);
    }

    public String getCatalog() throws SQLException {
        return physicalConnection.getCatalog();
    }

    public void setTransactionIsolation(int level) throws SQLException {
        physicalConnection.setTransactionIsolation(level);
    }

    public int getTransactionIsolation() throws SQLException {
        return physicalConnection.getTransactionIsolation();
    }

    public SQLWarning getWarnings() throws SQLException {
        return physicalConnection.getWarnings();
    }

    public void clearWarnings() throws SQLException {
        physicalConnection.clearWarnings();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return physicalConnection.createStatement(resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return physicalConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return physicalConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public Map getTypeMap() throws SQLException {
        return physicalConnection.getTypeMap();
    }

    public void setTypeMap(Map map) throws SQLException {
        physicalConnection.setTypeMap(map);
    }

    public void setHoldability(int holdability) throws SQLException {
        physicalConnection.setHoldability(holdability);
    }

    public int getHoldability() throws SQLException {
        return physicalConnection.getHoldability();
    }

    public Savepoint setSavepoint() throws SQLException {
        return physicalConnection.setSavepoint();
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        return physicalConnection.setSavepoint(name);
    }

    public void rollback(Savepoint savepoint) throws SQLException {
        physicalConnection.rollback(savepoint);
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        physicalConnection.releaseSavepoint(savepoint);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return physicalConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return physicalConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return physicalConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return physicalConnection.prepareStatement(sql, autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        return physicalConnection.prepareStatement(sql, columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return physicalConnection.prepareStatement(sql, columnNames);
    }

    public Clob createClob() throws SQLException {
        return physicalConnection.createClob();
    }

    public Blob createBlob() throws SQLException {
        return physicalConnection.createBlob();
    }

    public NClob createNClob() throws SQLException {
        return physicalConnection.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return physicalConnection.createSQLXML();
    }

    public boolean isValid(int timeout) throws SQLException {
        return physicalConnection.isValid(timeout);
    }

    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        physicalConnection.setClientInfo(name, value);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        physicalConnection.setClientInfo(properties);
    }

    public String getClientInfo(String name) throws SQLException {
        return physicalConnection.getClientInfo(name);
    }

    public Properties getClientInfo() throws SQLException {
        return physicalConnection.getClientInfo();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return physicalConnection.createArrayOf(typeName, elements);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return physicalConnection.createStruct(typeName, attributes);
    }

    public void setSchema(String schema) throws SQLException {
        physicalConnection.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        return physicalConnection.getSchema();
    }

    public void abort(Executor executor) throws SQLException {
        physicalConnection.abort(executor);
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        physicalConnection.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return physicalConnection.getNetworkTimeout();
    }

    public Object unwrap(Class type) throws SQLException {
        return physicalConnection.unwrap(type);
    }

    public boolean isWrapperFor(Class type) throws SQLException {
        return physicalConnection.isWrapperFor(type);
    }
}
