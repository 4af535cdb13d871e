/*
 * Stand-in for Seasar2's org.seasar.extension.dbcp.ConnectionWrapper (Seasar2 is not served by
 * Maven Central), with the members LogConnectionWrapper implements and calls.
 */
package org.seasar.extension.dbcp;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

/**
 * A connection held by a connection pool.
 */
public interface ConnectionWrapper extends Connection {

    /**
     * Readies the connection for the next user taking it from the pool.
     */
    void init() throws SQLException;

    /**
     * Hands the connection back to the pool.
     */
    void release() throws SQLException;

    /**
     * Closes the physical connection.
     */
    void closeReally();

    Connection getPhysicalConnection();

    XAConnection getXAConnection();

    XAResource getXAResource();
}
