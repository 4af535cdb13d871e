/*
 * Wraps an XAResource so each transaction call is logged through a LogHandler proxy built in the
 * constructor; each method forwards to that proxy and returns or throws what the real resource
 * does.
 */
package org.selralio.brownie.jdbc.logger;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.selralio.brownie.core.log.CascadeNamedLog;

/**
 * XAResource の呼び出しをログ出力するラッパー。
 */
public class LogXAResource implements XAResource {

    private final XAResource resource;

    public LogXAResource(XAResource resource, CascadeNamedLog log) {
        this.resource = (XAResource) LogHandler.newProxy(XAResource.class, resource, log);
    }

    public void commit(Xid xid, boolean onePhase) throws XAException {
        // An XAException from the resource is logged as a failed commit(...) and rethrown as the
        // same object, with its error code intact.
        resource.commit(xid, onePhase);
    }

    public void end(Xid xid, int flags) throws XAException {
        resource.end(xid, flags);
    }

    public void forget(Xid xid) throws XAException {
        resource.forget(xid);
    }

    public int getTransactionTimeout() throws XAException {
        return resource.getTransactionTimeout();
    }

    public boolean isSameRM(XAResource other) throws XAException {
        // other is passed as given, so if it is a LogXAResource the real resource is compared
        // against the wrapper, not the resource inside it.
        return resource.isSameRM(other);
    }

    public int prepare(Xid xid) throws XAException {
        // The vote is logged as a number, for example prepare(xid): 0 for XA_OK.
        return resource.prepare(xid);
    }

    public Xid[] recover(int flag) throws XAException {
        // The returned Xid array appears in the log through its toString, not by its elements.
        return resource.recover(flag);
    }

    public void rollback(Xid xid) throws XAException {
        resource.rollback(xid);
    }

    public boolean setTransactionTimeout(int seconds) throws XAException {
        return resource.setTransactionTimeout(seconds);
    }

    public void start(Xid xid, int flags) throws XAException {
        resource.start(xid, flags);
    }

}
