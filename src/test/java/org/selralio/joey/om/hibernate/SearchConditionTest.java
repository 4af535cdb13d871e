/*
 * Translates search conditions into HQL with positional parameters and into Hibernate Criteria,
 * and checks both against a small HSQLDB database in memory. The four members are saved once per
 * class; each test opens its own session and closes it afterwards. Both translators share the maps
 * from table-qualified columns to properties and from tables to entity classes. Further tests
 * check that empty or missing inputs add no restriction, that a bad operator or date fails, and
 * the bookkeeping in AgentAssociationImpl.
 */
package org.selralio.joey.om.hibernate;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selralio.joey.om.AbstractSearchCondition;
import org.selralio.joey.om.SearchCondition;
import org.selralio.joey.om.agent.impl.AgentAssociationImpl;

public class SearchConditionTest {

    /**
     * Keys are "MEMBER.<COLUMN>" and values the lowercased column, for example "MEMBER.AGE" maps
     * to "age".
     */
    private static final Map COLUMN_TO_PROPERTY = new HashMap();
    private static final Map TABLE_TO_CLASS = new HashMap();
    private static SessionFactory factory;
    private Session session;

    @BeforeClass
    public static void createData() throws Exception {
        String[] columns = {"ID", "NAME", "AGE", "POINTS", "BORN"};
        for (int i = 0; i < columns.length; i++)
            COLUMN_TO_PROPERTY.put("MEMBER." + columns[i], columns[i].toLowerCase());
        TABLE_TO_CLASS.put("MEMBER", Member.class.getName());
        Properties props = new Properties();
        props.put("hibernate.dialect", "net.sf.hibernate.dialect.HSQLDialect");
        props.put("hibernate.connection.driver_class", "org.hsqldb.jdbcDriver");
        props.put("hibernate.connection.url", "jdbc:hsqldb:mem:om");
        props.put("hibernate.connection.username", "sa");
        // The schema is created from the mapping when the factory is built, so the in-memory
        // database starts empty.
        props.put("hibernate.hbm2ddl.auto", "create");
        props.put("hibernate.cache.provider_class", "net.sf.hibernate.cache.HashtableCacheProvider");
        // addClass loads Member.hbm.xml from the class's package by Hibernate's naming convention.
        factory = new Configuration().setProperties(props).addClass(Member.class).buildSessionFactory();
        Session s = factory.openSession();
        Transaction tx = s.beginTransaction();
        s.save(new Member(1, "ann", 30, 100, "2000-01-01"));
        s.save(new Member(2, "bob", 20, 200, "2005-03-01"));
        s.save(new Member(3, "ben", 25, 300, "2005-06-01"));
        s.save(new Member(4, "o'neil", 40, 50, "2006-01-01"));
        tx.commit();
        s.close();
    }

    @Before
    public void open() throws Exception {
        session = factory.openSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    /** like with "*", >=, <=, in over a list, a date; age descending, then name. */
    private static SearchCondition bNames() {
        return new AbstractSearchCondition() {
            protected void prepare() {
                // The pattern must match the date text given to addDateMin; otherwise parsing
                // fails.
                setDateFormat(new SimpleDateFormat("yyyy/MM/dd"));
                addFrom("MEMBER");
                addString("MEMBER.NAME", "b*");
                addIntMin("MEMBER.AGE", "20");
                addIntMax("MEMBER.AGE", "35");
                addLong("MEMBER.POINTS", Arrays.asList(new String[] {"100", "200", "300"}), IN);
                addDateMin("MEMBER.BORN", "2005/01/01");
                addDescendingOrderByColumn("MEMBER.AGE");
                addAscendingOrderByColumn("MEMBER.NAME");
            }
        };
    }

    /** = on a string with a quote and on an int, not in over an int array. */
    private static SearchCondition oneil() {
        // Only o'neil matches. The quote must survive translation, and id 4 is outside {1, 2}.
        return new AbstractSearchCondition() {
            protected void prepare() {
                addFrom("MEMBER");
                addString("MEMBER.NAME", "o'neil");
                addInt("MEMBER.AGE", "40");
                addInt("MEMBER.ID", new int[] {1, 2}, NOT_IN);
            }
        };
    }

    private static SearchCondition condition(final String field, final Object value,
                                             final String operator) {
        return new AbstractSearchCondition() {
            protected void prepare() {
                addFrom("MEMBER");
                addDate(field, value, operator);
            }
        };
    }

    private List hql(SearchCondition condition) throws Exception {
        // toHQL fills the translator's parameters in the order of the "?" placeholders. They are
        // read only after it runs, and bound from index 0.
        HqlTranslator translator = new HqlTranslator(COLUMN_TO_PROPERTY, TABLE_TO_CLASS);
        Query query = session.createQuery(translator.toHQL(condition));
        List parameters = translator.dynamicSelect.getParameters();
        for (int i = 0; i < parameters.size(); i++)
            query.setParameter(i, parameters.get(i));
        return names(query.list());
    }

    private List criteria(SearchCondition condition) throws Exception {
        return names(new CriteriaTranslator(COLUMN_TO_PROPERTY, TABLE_TO_CLASS, session, Member.class)
            .toCriteria(condition).list());
    }

    private static List names(List members) {
        List result = new ArrayList();
        for (Iterator it = members.iterator(); it.hasNext(); )
            result.add(((Member) it.next()).name);
        return result;
    }

    @Test
    public void hqlWithParameters() throws Exception {
        // The class name comes from TABLE_TO_CLASS. Each value becomes one "?", so the IN list
        // adds three and seven are bound in all.
        assertEquals("from org.selralio.joey.om.hibernate.Member where NAME like ? and AGE >= ?"
            + " and AGE <= ? and POINTS in (?, ?, ?) and BORN >= ? order by AGE desc, NAME",
            new HqlTranslator(COLUMN_TO_PROPERTY, TABLE_TO_CLASS).toHQL(bNames()));
        assertEquals(Arrays.asList(new String[] {"ben", "bob"}), hql(bNames()));
        assertEquals(Arrays.asList(new String[] {"o'neil"}), hql(oneil()));
    }

    @Test
    public void criteriaGivesTheSameRows() throws Exception {
        assertEquals(Arrays.asList(new String[] {"ben", "bob"}), criteria(bNames()));
        assertEquals(Arrays.asList(new String[] {"o'neil"}), criteria(oneil()));
        // NONE adds no restriction, so all four members come back.
        assertEquals(4, criteria(SearchCondition.NONE).size());
    }

    @Test
    public void harmlessMistakes() throws Exception {
        // Each restriction here is skipped: an empty pattern, an empty column name, an empty IN
        // list and a null date. Both translators must therefore return all four rows.
        SearchCondition empty = new AbstractSearchCondition() {
            protected void prepare() {
                addFrom("MEMBER");
                addString("MEMBER.NAME", "");
                addInt("", "20", EQUAL);
                addLong("MEMBER.POINTS", new ArrayList(), IN);
                addDate("MEMBER.BORN", null, EQUAL);
            }
        };
        assertEquals(4, hql(empty).size());
        assertEquals(4, criteria(empty).size());

        try {
            // "=>" is no operator the Criteria translator knows, so it throws.
            criteria(condition("MEMBER.BORN", new java.util.Date(), "=>"));
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("No operator to translate to Expression", e.getMessage());
        }
        try {
            // "yesterday" cannot be parsed as a date; both translators rethrow the ParseException
            // wrapped as the cause.
            hql(condition("MEMBER.BORN", "yesterday", "="));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ParseException);
        }
        try {
            criteria(condition("MEMBER.BORN", "yesterday", "="));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ParseException);
        }
    }

    @Test
    public void agentAssociation() {
        AgentAssociationImpl association = new AgentAssociationImpl();
        Member ann = new Member(1, "ann", 30, 100, "2000-01-01");
        association.addLoaded(ann.id, ann);
        assertTrue(association.isLoaded(ann));
        // Member keeps Object's equals, so an object with the same values is still not the loaded
        // instance.
        assertFalse(association.isLoaded(new Member(1, "ann", 30, 100, "2000-01-01")));
        assertTrue(association.isLoaded(ann.id, Member.class));
        assertSame(ann, association.getLoaded(ann.id, Member.class));
        // After clearLoaded, lookups by object and by id both come back empty.
        association.clearLoaded();
        assertFalse(association.isLoaded(ann));
        assertNull(association.getLoaded(ann.id, Member.class));

        // Registering Number admits its subclasses, such as Integer, but not String.
        association.addUsingAgent(Number.class);
        assertTrue(association.canUseAgent(new Integer(1)));
        assertFalse(association.canUseAgent("1"));
    }
}
