package web;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.apache.commons.lang.exception.NestableRuntimeException;
import org.selralio.joey.om.SearchCondition;
import org.selralio.joey.om.hibernate.CriteriaTranslator;

/**
 * Persons in an in-memory HSQLDB through Hibernate 2, one session per call.
 */
public class PersonDao {

    private final SessionFactory factory;

    public PersonDao() throws HibernateException {
        Properties props = new Properties();
        props.put("hibernate.dialect", "net.sf.hibernate.dialect.HSQLDialect");
        props.put("hibernate.connection.driver_class", "org.hsqldb.jdbcDriver");
        props.put("hibernate.connection.url", "jdbc:hsqldb:mem:webexample");
        props.put("hibernate.connection.username", "sa");
        props.put("hibernate.connection.autocommit", "true");
        props.put("hibernate.hbm2ddl.auto", "create");
        props.put("hibernate.cache.provider_class", "net.sf.hibernate.cache.HashtableCacheProvider");
        factory = new Configuration().setProperties(props).addFile("examples/web/Person.hbm.xml")
                .buildSessionFactory();
    }

    public Object load(final Serializable id) {
        return execute(new Work() {
            Object run(Session session) throws HibernateException {
                return session.load(Person.class, id);
            }
        });
    }

    public List select(final SearchCondition condition) {
        return (List) execute(new Work() {
            Object run(Session session) throws HibernateException {
                return new CriteriaTranslator(Collections.EMPTY_MAP, Collections.EMPTY_MAP, session,
                        Person.class).toCriteria(condition).list();
            }
        });
    }

    public void save(final Object person) {
        execute(new Work() {
            Object run(Session session) throws HibernateException {
                session.saveOrUpdate(person);
                return null;
            }
        });
    }

    public void delete(final Object person) {
        execute(new Work() {
            Object run(Session session) throws HibernateException {
                session.delete(person);
                return null;
            }
        });
    }

    private abstract static class Work {
        abstract Object run(Session session) throws HibernateException;
    }

    private Object execute(Work work) {
        try {
            Session session = factory.openSession();
            try {
                Object result = work.run(session);
                session.flush();
                return result;
            } finally {
                session.close();
            }
        } catch (HibernateException e) {
            throw new NestableRuntimeException(e);
        }
    }
}
