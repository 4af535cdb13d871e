/*
 * Loads, selects, saves and deletes Person rows through Hibernate 2, each operation wrapped as a
 * Work that execute runs. execute takes the session from the surrogate, runs the work and flushes,
 * so changes reach the database before the call returns. Any HibernateException is rethrown
 * unchecked as a NestableRuntimeException with the original as its cause. The session is neither
 * opened nor closed here.
 */
package web;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

import org.apache.commons.lang.exception.NestableRuntimeException;
import org.selralio.joey.om.SearchCondition;
import org.selralio.joey.om.hibernate.CriteriaTranslator;
import org.selralio.joey.s2hibernate.filter.S2SessionFactorySurrogate;

/**
 * Persons in an in-memory HSQLDB through Hibernate 2, in the session bound for the request
 * (the Hibernate configuration is WEB-INF/classes/hibernate.cfg.xml).
 */
public class PersonDao {

    private final S2SessionFactorySurrogate surrogate;

    public PersonDao(S2SessionFactorySurrogate surrogate) {
        this.surrogate = surrogate;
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
                // CriteriaTranslator gets empty maps for its first two arguments, the session and
                // the Person class; it turns the condition into criteria whose list holds the
                // matches.
                return new CriteriaTranslator(Collections.EMPTY_MAP, Collections.EMPTY_MAP, session,
                        Person.class).toCriteria(condition).list();
            }
        });
    }

    public void save(final Object person) {
        execute(new Work() {
            Object run(Session session) throws HibernateException {
                // saveOrUpdate lets Hibernate decide by the identifier whether to insert or
                // update, so a new Person and an edited one go through the same call.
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
            Session session = surrogate.getSession();
            Object result = work.run(session);
            // The flush follows every work, load and select included, so pending changes are
            // written at once.
            session.flush();
            return result;
        } catch (HibernateException e) {
            throw new NestableRuntimeException(e);
        }
    }
}
