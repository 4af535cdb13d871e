/*
 * Exercises the joey entity services through an S2 container built from service.dicon: a condition
 * builder that turns a bean's set properties into equality terms, interceptors that stamp dates,
 * logical delete and select, and a dispatcher that picks a service by entity class. A fresh
 * container is created before each test. The test reads MemberDao's public lists to see what
 * reached the DAO: log records calls that got through to MemberServiceImpl, saved and selected
 * record save and select, and rows is what select returns. The nested classes are the fixtures
 * these tests use.
 */
package org.selralio.joey.entity;

import static org.junit.Assert.*;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.selralio.brownie.core.lang.UnsupportedClassRuntimeException;
import org.selralio.brownie.core.query.exp.CompositeExpression;
import org.selralio.brownie.core.query.exp.FieldExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.model.Field;
import org.selralio.brownie.core.query.model.Table;
import org.selralio.brownie.seasar.container.factory.BrownieS2ContainerFactory;
import org.selralio.joey.entity.dictionary.impl.ConditionBuilderImpl;
import org.selralio.joey.entity.service.EntityServiceDispatcher;
import org.selralio.joey.entity.service.EntityServiceException;
import org.seasar.framework.container.S2Container;

public class EntityServiceTest {

    private S2Container container;

    private MemberDao dao;

    @Before
    public void setUp() {
        container = BrownieS2ContainerFactory.create("org/selralio/joey/entity/service.dicon", null);
        // Fetched by name so the tests can inspect what the services passed to it.
        dao = (MemberDao) container.getComponent("memberDao");
    }

    @Test
    public void conditionBuilderMakesOneEqualTermPerNonEmptyProperty() {
        // An empty name and a null date count as unset, and a table field with no matching
        // property is skipped, so only createdDate (epoch) and deleted (0) give terms, in the
        // table's field order.
        Member member = member("");
        member.setCreatedDate(new Date(0));
        member.setDeleted(new Integer(0));
        Table table = new Table(new Field[] { new Field("name"), new Field("createdDate"),
                new Field("updatedDate"), new Field("deleted"), new Field("nothing") });

        CompositeExpression terms = (CompositeExpression) new ConditionBuilderImpl(table).execute(member);

        assertEquals(2, terms.size());
        assertTerm(table.getField("createdDate"), new Date(0), terms.toArray()[0]);
        assertTerm(table.getField("deleted"), new Integer(0), terms.toArray()[1]);
    }

    @Test
    public void dateInterceptorsStampCreatedOnceAndUpdatedAlways() {
        MemberService service = (MemberService) container.getComponent("memberService");
        Member created = member("ann");
        // ann arrives with a created date and keeps it; bob has none and gets one stamped on
        // insert, while his updated date stays null.
        created.setCreatedDate(new Date(0));
        Member fresh = member("bob");
        service.insert(created);
        service.insert(fresh);
        assertEquals(new Date(0), created.getCreatedDate());
        assertNotNull(fresh.getCreatedDate());
        assertNull(fresh.getUpdatedDate());

        // update stamps a new updated date even over one already set, and the log shows that every
        // call still reached the service.
        created.setUpdatedDate(new Date(0));
        service.update(created);
        assertTrue(created.getUpdatedDate().after(new Date(0)));
        assertEquals(Arrays.asList(new String[] { "insert ann", "insert bob", "update ann" }), dao.log);
    }

    @Test
    public void logicalDeleteSavesTheFlaggedEntityThroughTheDao() {
        // Logical delete sets deleted to 1 and saves through the main DAO instead of reaching the
        // service's delete, so the log stays empty.
        Member member = member("ann");
        ((MemberService) container.getComponent("memberService")).delete(member);
        assertEquals(new Integer(1), member.getDeleted());
        assertEquals(Collections.singletonList(member), dao.saved);
        assertTrue(dao.log.isEmpty());
    }

    @Test
    public void logicalSelectAddsTheNotDeletedTermAndTheFilterDropsFlaggedRows() {
        MemberService service = (MemberService) container.getComponent("memberService");
        Member alive = member("ann");
        alive.setDeleted(new Integer(0));
        Member gone = member("bob");
        gone.setDeleted(new Integer(1));
        Map flagged = new HashMap();
        flagged.put("deleted", Boolean.TRUE);
        // The rows mix a live member, a member flagged 1 and a map with deleted TRUE, and only
        // alive must pass the filter.
        dao.rows = Arrays.asList(new Object[] { alive, gone, flagged });
        IExpression byName = new FieldExpression(new Field("name"), "=", "ann");

        // The DAO receives a composite whose first part is the caller's expression and whose
        // second is the deleted = 0 term from META_MODEL; with a null expression the term alone is
        // passed.
        assertEquals(Collections.singletonList(alive), service.select(byName));
        IExpression[] parts = ((CompositeExpression) dao.selected.get(0)).toArray();
        assertSame(byName, parts[0]);
        assertTerm(MemberDao.META_MODEL.getField("deleted"), new Integer(0), parts[1]);

        service.select(null);
        assertTerm(MemberDao.META_MODEL.getField("deleted"), new Integer(0), (IExpression) dao.selected.get(1));
    }

    @Test
    public void logicalDeleteNeedsTheMainDaoAndItsMetaModel() {
        // orphanService has no main DAO, so both delete and select fail; bareService's DAO has a
        // null META_MODEL, so select fails with a message naming that field.
        MemberService orphan = (MemberService) container.getComponent("orphanService");
        try {
            orphan.delete(member("ann"));
            fail();
        } catch (UnsupportedClassRuntimeException e) {
            assertTrue(e.getMessage().endsWith("has no mainDao."));
        }
        try {
            orphan.select(null);
            fail();
        } catch (UnsupportedClassRuntimeException e) {
            assertTrue(e.getMessage().endsWith("has no mainDao."));
        }
        try {
            ((MemberService) container.getComponent("bareService")).select(null);
            fail();
        } catch (UnsupportedClassRuntimeException e) {
            assertTrue(e.getMessage().startsWith("field 'META_MODEL' of "));
        }
    }

    @Test
    public void dispatcherRoutesAnOperationToTheServiceOfTheEntityClass() {
        EntityServiceDispatcher dispatcher =
                (EntityServiceDispatcher) container.getComponent(EntityServiceDispatcher.class);
        // The dispatcher finds Member's service and forwards update with its key, giving "update
        // ann 7"; a plain Object has no service and yields EntityServiceException naming
        // java.lang.Object.
        dispatcher.update(member("ann"), new Integer(7));
        assertEquals(Collections.singletonList("update ann 7"), dao.log);
        try {
            dispatcher.delete(new Object());
            fail();
        } catch (EntityServiceException e) {
            assertTrue(e.getMessage().indexOf("java.lang.Object") >= 0);
        }
    }

    /**
     * Requires the very Field instance, not just an equal one, together with operator = and an
     * equal value.
     */
    private static void assertTerm(Field field, Object value, IExpression expression) {
        FieldExpression term = (FieldExpression) expression;
        assertSame(field, term.getField());
        assertEquals("=", term.getOperator());
        assertEquals(value, term.getValue());
    }

    private static Member member(String name) {
        Member member = new Member();
        member.setName(name);
        return member;
    }

    public static class Member {
        private String name;
        private Date createdDate;
        private Date updatedDate;
        private Integer deleted;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Date getCreatedDate() { return createdDate; }
        public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
        public Date getUpdatedDate() { return updatedDate; }
        public void setUpdatedDate(Date updatedDate) { this.updatedDate = updatedDate; }
        public Integer getDeleted() { return deleted; }
        public void setDeleted(Integer deleted) { this.deleted = deleted; }
    }

    /**
     * The tests call the services only through this interface.
     */
    public interface MemberService {
        List select(IExpression expression);
        void insert(Object entity);
        void update(Object entity);
        void update(Object entity, Serializable key);
        void delete(Object entity);
    }

    /** The service of the application: it logs each call that reaches it into its DAO. */
    public static class MemberServiceImpl implements MemberService {
        /**
         * Set through setMainDao; log casts it to MemberDao and the entity to Member.
         */
        private Object mainDao;

        public Object getMainDao() { return mainDao; }
        public void setMainDao(Object mainDao) { this.mainDao = mainDao; }

        /**
         * Returns the expression itself wrapped in a list, while the logical-select test expects
         * DAO rows instead.
         */
        public List select(IExpression expression) { return Collections.singletonList(expression); }
        public void insert(Object entity) { log("insert", entity, ""); }
        public void update(Object entity) { log("update", entity, ""); }
        public void update(Object entity, Serializable key) { log("update", entity, " " + key); }
        public void delete(Object entity) { log("delete", entity, ""); }

        /**
         * Records for example "update ann 7": the operation, the member's name, then the key text
         * with its leading space.
         */
        private void log(String operation, Object entity, String key) {
            ((MemberDao) mainDao).log.add(operation + " " + ((Member) entity).getName() + key);
        }
    }

    public static class MemberDao {
        /**
         * Table metadata for the logical operations, whose deleted field supplies the deleted = 0
         * term.
         */
        public static final Table META_MODEL = new Table(new Field[] { new Field("name"),
                new Field("createdDate"), new Field("updatedDate"), new Field("deleted") });

        public final List log = new ArrayList();
        public final List saved = new ArrayList();
        public final List selected = new ArrayList();
        /**
         * Starts as the shared immutable empty list, and a test replaces it to control what select
         * returns.
         */
        public List rows = Collections.EMPTY_LIST;

        public void save(Object entity) { saved.add(entity); }
        public List select(IExpression expression) { selected.add(expression); return rows; }
    }

    /** A DAO whose META_MODEL holds no Table. */
    public static class BareDao {
        public static final Table META_MODEL = null;
    }
}
