package org.seasar.hibernate.impl;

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
 * SessionFactory configured by hibernate.cfg.xml on the class path on a new connection of the
 * DataSource. The TransactionManager is not used.
 */
public class S2SessionFactoryImpl implements S2SessionFactory {

    private final DataSource dataSource;

    private final SessionFactory sessionFactory;

    public S2SessionFactoryImpl(TransactionManager transactionManager, DataSource dataSource) {
        this.dataSource = dataSource;
        try {
            sessionFactory = new Configuration().configure().buildSessionFactory();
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
        return new S2Session() {
            public boolean isOpen() {
                return session.isOpen();
            }

            public void close() {
                try {
                    Connection connection = session.close();
                    connection.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
