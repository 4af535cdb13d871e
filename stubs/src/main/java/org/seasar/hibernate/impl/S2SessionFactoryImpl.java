package org.seasar.hibernate.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.S2SessionFactory;

/**
 * Stand-in for s2hibernate's S2SessionFactoryImpl: opens each session of the Hibernate 2
 * SessionFactory configured by the hibernate.cfg.xml of the context class loader (a web
 * application's own) on a new connection of the DataSource, and hands it out as an S2Session
 * that passes each call on to it. The TransactionManager is not used.
 */
public class S2SessionFactoryImpl implements S2SessionFactory {

    private final DataSource dataSource;

    private final SessionFactory sessionFactory;

    public S2SessionFactoryImpl(TransactionManager transactionManager, DataSource dataSource) {
        this.dataSource = dataSource;
        try {
            sessionFactory = new Configuration().configure(Thread.currentThread().getContextClassLoader()
                    .getResource("hibernate.cfg.xml")).buildSessionFactory();
        } catch (HibernateException e) {
            throw new RuntimeException(e);
        }
    }

    public S2Session getSession() {
        final Session session;
        try {
            session = sessionFactory.openSession(dataSource.getConnection());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return (S2Session) Proxy.newProxyInstance(S2Session.class.getClassLoader(),
                new Class[] { S2Session.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("close".equals(method.getName())) {
                            Connection connection = session.close();
                            connection.close();
                            return connection;
                        }
                        try {
                            return method.invoke(session, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                });
    }
}
