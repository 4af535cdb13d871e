/*
 * Tests the servlet-side Hibernate helpers. The filter must refuse a request that is not HTTP. The
 * test surrogate must build and cache a session, return one bound to it by openSession, close that
 * session on closeSession, and refuse to build a new one once creation is turned off. NULL backs
 * the JDK proxies that stand in for the request and the transaction manager.
 */
package org.selralio.joey.s2hibernate.filter;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.ServletRequest;
import javax.servlet.ServletException;
import javax.transaction.TransactionManager;

import org.hsqldb.jdbc.jdbcDataSource;
import org.junit.Test;
import org.selralio.joey.exception.ConfigurationException;
import org.selralio.joey.s2hibernate.filter.impl.S2SessionFactorySurrogateImpl4Test;
import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.impl.S2SessionFactoryImpl;

public class S2WebTest {

    /** Answers null to every call: a TransactionManager nothing calls, a request that is not HTTP. */
    static final InvocationHandler NULL = new InvocationHandler() {
        // A call with a primitive return type would throw through the proxy because null cannot be
        // unboxed, so only object and void calls can pass.
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    };

    @Test(expected = ServletException.class)
    public void aRequestThatIsNotHttpIsRefused() throws Exception {
        ServletRequest request = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServletRequest.class }, NULL);
        // Response and chain are null; the filter must throw ServletException before it uses
        // either of them.
        new OpenSessionInViewFilter().doFilter(request, null, null);
    }

    @Test
    public void surrogateForTestsGivesTheBoundSessionOrBuildsOne() throws Exception {
        jdbcDataSource dataSource = new jdbcDataSource();
        dataSource.setDatabase("jdbc:hsqldb:mem:surrogate");
        dataSource.setUser("sa");
        dataSource.setPassword("");
        TransactionManager tm = (TransactionManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { TransactionManager.class }, NULL);
        S2SessionFactorySurrogateImpl4Test surrogate = new S2SessionFactorySurrogateImpl4Test();
        surrogate.setTransactionManager(tm);
        surrogate.setDataSource(dataSource);

        S2Session built = surrogate.getSession();
        assertTrue(built.isOpen());
        // A second call gives the session built by the first one.
        assertSame(built, surrogate.getSession());

        // This session comes from a separate factory, so the surrogate did not build it.
        S2Session bound = new S2SessionFactoryImpl(tm, dataSource).getSession();
        surrogate.openSession(bound);
        assertSame(bound, surrogate.getSession());
        surrogate.closeSession();
        assertFalse(bound.isOpen());

        // With the bound session closed and creation turned off, getSession has nothing to return
        // and must throw.
        surrogate.setAllowCreateSession(false);
        try {
            surrogate.getSession();
            fail();
        } catch (ConfigurationException expected) {
        }
    }
}
