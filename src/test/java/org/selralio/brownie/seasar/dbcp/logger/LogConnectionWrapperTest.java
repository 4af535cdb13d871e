/*
 * Checks that LogConnectionWrapper logs each call on a pooled connection, on the physical
 * connection it hands out and on its XA resource, while the calls still take effect in H2. setUp
 * raises the pool's log to debug and redirects System.err to an in-memory buffer before building
 * an in-memory H2 XA connection. tearDown restores System.err and closes the XA connection. Each
 * test searches the captured text for an exact run of log lines.
 */
package org.selralio.brownie.seasar.dbcp.logger;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.seasar.extension.dbcp.impl.ConnectionWrapperImpl;

public class LogConnectionWrapperTest {

    /*
     * commons-logging runs as SimpleLog on this class path (torque-gen's commons-logging.properties):
     * it writes "[LEVEL] <last part of the log name> - message" to System.err. Only the pool log,
     * named after the pooled class, is set to debug; its sub logs inherit that through their names.
     */
    private final PrintStream err = System.err;
    /**
     * Receives everything written to System.err while a test runs.
     */
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    private XAConnection xaConnection;
    private Connection physical;
    private LogConnectionWrapper wrapper;

    @Before
    public void setUp() throws Exception {
        // Set before the wrapper is built, so the pool's log and the sub logs named under it run
        // at debug.
        System.setProperty("org.apache.commons.logging.simplelog.log." + ConnectionWrapperImpl.class.getName(), "debug");
        // System.err is swapped before any connection is made, so every line from set-up onward
        // lands in logged.
        System.setErr(new PrintStream(logged, true));
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:dbcp");
        xaConnection = dataSource.getXAConnection();
        ConnectionWrapperImpl pooled = new ConnectionWrapperImpl(xaConnection);
        // Kept so the test can check that it ends up closed and derive its log name from its
        // toString.
        physical = pooled.getPhysicalConnection();
        wrapper = new LogConnectionWrapper(pooled);
    }

    @After
    public void tearDown() throws Exception {
        System.setErr(err);
        xaConnection.close();
    }

    @Test
    public void pooledConnectionCallsAreLogged() throws Exception {
        wrapper.init();
        Connection connection = wrapper.getPhysicalConnection();
        Statement statement = connection.createStatement();
        statement.execute("CREATE TABLE ITEM (NAME VARCHAR(10))");
        statement.execute("INSERT INTO ITEM VALUES ('apple')");
        ResultSet rows = statement.executeQuery("SELECT NAME FROM ITEM");
        assertTrue(rows.next());
        assertEquals("apple", rows.getString(1));
        assertFalse(rows.next());
        // Called so that its line appears in the log between the statement calls and release.
        connection.setAutoCommit(false);
        wrapper.release();
        wrapper.closeReally();

        assertTrue(physical.isClosed());
        // The sub log name is the text after the last dot of the connection's toString, matching
        // how SimpleLog shortens names.
        String sub = String.valueOf(physical);
        sub = sub.substring(sub.lastIndexOf('.') + 1);
        String log = logged.toString();
        // another test's connection pool may log its clean-up here when it is collected
        assertTrue(log, log.indexOf("[DEBUG] ConnectionWrapperImpl - init()\n"
                + "[DEBUG] ConnectionWrapperImpl - getPhysicalConnection(): " + physical + "\n"
                + "[DEBUG] " + sub + " - createStatement(): ") >= 0);
        assertTrue(log, log.indexOf("[DEBUG] " + sub + " - setAutoCommit(false)\n"
                + "[DEBUG] ConnectionWrapperImpl - release()\n"
                + "[DEBUG] ConnectionWrapperImpl - closeReally()\n") >= 0);
    }

    @Test
    public void transactionBranchOnTheXAResourceIsLoggedAndTakesEffect() throws Exception {
        Connection connection = wrapper.getPhysicalConnection();
        connection.createStatement().execute("CREATE TABLE ITEM (NAME VARCHAR(10))");
        XAResource resource = wrapper.getXAResource();
        // A minimal Xid with format 1, global id {1} and branch {2}; its toString is what the log
        // lines show.
        Xid xid = new Xid() {
            public int getFormatId() { return 1; }
            public byte[] getGlobalTransactionId() { return new byte[] { 1 }; }
            public byte[] getBranchQualifier() { return new byte[] { 2 }; }
        };
        // The insert runs inside this branch; after end, a prepare that returns XA_OK and a
        // two-phase commit (false), a separate connection to the same in-memory database must see
        // the row.
        resource.start(xid, XAResource.TMNOFLAGS);
        connection.createStatement().execute("INSERT INTO ITEM VALUES ('pear')");
        resource.end(xid, XAResource.TMSUCCESS);
        assertEquals(XAResource.XA_OK, resource.prepare(xid));
        resource.commit(xid, false);

        Connection other = DriverManager.getConnection("jdbc:h2:mem:dbcp");
        ResultSet rows = other.createStatement().executeQuery("SELECT NAME FROM ITEM");
        assertTrue(rows.next());
        assertEquals("pear", rows.getString(1));
        other.close();
        // XA calls log under the resource's own short name, so the expected prefix is built from
        // its toString.
        String sub = String.valueOf(xaConnection.getXAResource());
        sub = "[DEBUG] " + sub.substring(sub.lastIndexOf('.') + 1) + " - ";
        String log = logged.toString();
        // prepare is logged together with its result, and 0 is XA_OK.
        assertTrue(log, log.indexOf(sub + "end(" + xid + ", " + XAResource.TMSUCCESS + ")\n" + sub + "prepare("
                + xid + "): 0\n" + sub + "commit(" + xid + ", false)\n") >= 0);
    }

    @Test
    public void failingPoolCallIsLoggedAndRethrown() throws Exception {
        // After the pool is really closed, init must fail; the test expects an ERROR line naming
        // the call and the exception, and the same SQLException rethrown.
        wrapper.closeReally();
        try {
            wrapper.init();
            fail();
        } catch (SQLException e) {
            assertTrue(logged.toString().indexOf("[ERROR] ConnectionWrapperImpl - failed init() <" + e + ">") >= 0);
        }
    }
}
