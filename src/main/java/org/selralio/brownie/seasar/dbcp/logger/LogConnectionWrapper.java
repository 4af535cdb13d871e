/*
 * Decorates a Seasar connection-pool ConnectionWrapper so that each pool-specific call is logged
 * after it succeeds, or logged as an error and rethrown when it fails. Ordinary Connection calls
 * go through the LogConnection superclass. The physical connection, XA connection and XA resource
 * it hands out are wrapped in logging decorators, each with a sub-log derived from the returned
 * object, so logging continues down the chain.
 */
package org.selralio.brownie.seasar.dbcp.logger;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.jdbc.logger.LogConnection;
import org.selralio.brownie.jdbc.logger.LogXAConnection;
import org.selralio.brownie.jdbc.logger.LogXAResource;
import org.seasar.extension.dbcp.ConnectionWrapper;

/**
 * ConnectionWrapper の呼び出しをログ出力するラッパー。
 */
public class LogConnectionWrapper extends LogConnection implements ConnectionWrapper {

    protected final CascadeNamedLog log;
    protected final ConnectionWrapper wrapped;

    public LogConnectionWrapper(ConnectionWrapper wrapped) {
        // The default log is built from the wrapped object's class, so a null wrapped throws
        // NullPointerException here.
        this(wrapped, new CascadeNamedLog(wrapped.getClass(), "debug"));
    }

    public LogConnectionWrapper(ConnectionWrapper wrapped, CascadeNamedLog log) {
        super(wrapped);
        this.wrapped = wrapped;
        this.log = log;
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#closeReally()
     */
    public void closeReally() {
        // The call is logged only after the wrapped method returns, so a failure produces only the
        // error entry and then the same exception.
        try {
            this.wrapped.closeReally();
            log.log("closeReally()");
        } catch (RuntimeException e) {
            log.error("failed closeReally()", e);
            throw e;
        }
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#getPhysicalConnection()
     */
    public Connection getPhysicalConnection() {
        try {
            Connection result = this.wrapped.getPhysicalConnection();
            log.log("getPhysicalConnection(): " + result);
            // The caller gets a LogConnection around the physical connection instead of the raw
            // one, so calls made on it are still logged.
            return new LogConnection(result, log.subLog(result));
        } catch (RuntimeException e) {
            log.error("failed getPhysicalConnection()", e);
            throw e;
        }
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#getXAConnection()
     */
    public XAConnection getXAConnection() {
        try {
            XAConnection result = this.wrapped.getXAConnection();
            log.log("getXAConnection(): " + result);
            // The XA connection is handed out inside a LogXAConnection for the same reason, with
            // its own sub-log.
            return new LogXAConnection(result, log.subLog(result));
        } catch (RuntimeException e) {
            log.error("failed getXAConnection()", e);
            throw e;
        }
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#getXAResource()
     */
    public XAResource getXAResource() {
        try {
            XAResource result = this.wrapped.getXAResource();
            log.log("getXAResource(): " + result);
            // The XA resource is wrapped in a LogXAResource, so transaction-manager calls on it
            // are logged under a sub-log of this connection.
            return new LogXAResource(result, log.subLog(result));
        } catch (RuntimeException e) {
            log.error("failed getXAResource()", e);
            throw e;
        }
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#init()
     */
    public void init() throws SQLException {
        try {
            this.wrapped.init();
            log.log("init()");
        } catch (SQLException e) {
            log.error("failed init()", e);
            throw e;
        }
    }

    /*
     * @see org.seasar.extension.dbcp.ConnectionWrapper#release()
     */
    public void release() throws SQLException {
        try {
            this.wrapped.release();
            log.log("release()");
        } catch (SQLException e) {
            log.error("failed release()", e);
            throw e;
        }
    }

}
