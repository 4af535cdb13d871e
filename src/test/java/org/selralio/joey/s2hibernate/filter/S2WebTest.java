package org.selralio.joey.s2hibernate.filter;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.ServletException;
import javax.transaction.TransactionManager;

import org.hsqldb.jdbc.jdbcDataSource;
import org.junit.Test;
import org.mortbay.jetty.Handler;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.Context;
import org.selralio.brownie.seasar.servlet.S2ContainerLoader;
import org.selralio.brownie.seasar.servlet.S2ContainerLoaderListener;
import org.selralio.joey.exception.ConfigurationException;
import org.selralio.joey.s2hibernate.filter.impl.S2SessionFactorySurrogateImpl4Test;
import org.seasar.framework.container.S2Container;
import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.impl.S2SessionFactoryImpl;

public class S2WebTest {

    /** Answers null to every call: a TransactionManager nothing calls, a request that is not HTTP. */
    static final InvocationHandler NULL = new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    };

    static S2Session seen;

    public static class SessionServlet extends HttpServlet {
        protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            S2Container container = S2ContainerLoader.getContainer(getServletContext());
            seen = ((S2SessionFactorySurrogate) container.getComponent(S2SessionFactorySurrogate.class)).getSession();
            res.getWriter().print(seen.isOpen());
        }
    }

    @Test
    public void containerOfTheWebApplicationAndOpenSessionInView() throws Exception {
        Server server = new Server(0);
        server.getConnectors()[0].setHost("localhost");
        Context context = new Context(server, "/", Context.SESSIONS);
        context.setResourceBase(S2WebTest.class.getResource("/web").getFile());
        context.getInitParams().put("s2config", "WEB-INF/app.dicon");
        context.addEventListener(new S2ContainerLoaderListener());
        context.addFilter(OpenSessionInViewFilter.class, "/*", Handler.DEFAULT);
        context.addServlet(SessionServlet.class, "/session");
        server.start();
        S2Container container = S2ContainerLoader.getContainer(context.getServletContext());
        try {
            assertNotNull(container.getComponent("surrogate"));
            String base = "http://localhost:" + server.getConnectors()[0].getLocalPort();
            assertEquals("true", get(base + "/session"));
            assertFalse(seen.isOpen());
        } finally {
            server.stop();
        }
        assertNull(container.getComponent("surrogate"));
    }

    private static String get(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            StringBuffer text = new StringBuffer();
            for (int c = in.read(); c != -1; c = in.read()) {
                text.append((char) c);
            }
            return text.toString();
        } finally {
            in.close();
        }
    }

    @Test(expected = ServletException.class)
    public void aRequestThatIsNotHttpIsRefused() throws Exception {
        ServletRequest request = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ServletRequest.class }, NULL);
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
        assertSame(built, surrogate.getSession());

        S2Session bound = new S2SessionFactoryImpl(tm, dataSource).getSession();
        surrogate.openSession(bound);
        assertSame(bound, surrogate.getSession());
        surrogate.closeSession();
        assertFalse(bound.isOpen());

        surrogate.setAllowCreateSession(false);
        try {
            surrogate.getSession();
            fail();
        } catch (ConfigurationException expected) {
        }
    }
}
