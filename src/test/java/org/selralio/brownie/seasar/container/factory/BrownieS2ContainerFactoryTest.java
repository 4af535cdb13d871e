package org.selralio.brownie.seasar.container.factory;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.hsqldb.jdbc.jdbcDataSource;
import org.junit.Test;
import org.selralio.joey.s2hibernate.filter.S2SessionFactorySurrogate;
import org.selralio.joey.s2hibernate.filter.impl.S2SessionFactorySurrogateImpl4Test;
import org.seasar.framework.container.S2Container;

public class BrownieS2ContainerFactoryTest {

    @Test
    public void componentsOfTheConfigFileByNameAndByType() throws Exception {
        S2Container container = BrownieS2ContainerFactory.create("org/selralio/brownie/seasar/container.dicon", null);

        jdbcDataSource dataSource = (jdbcDataSource) container.getComponent("dataSource");
        assertEquals("jdbc:hsqldb:mem:container", dataSource.getDatabase());
        S2SessionFactorySurrogateImpl4Test surrogate =
                (S2SessionFactorySurrogateImpl4Test) container.getComponent(S2SessionFactorySurrogate.class);
        assertSame(container.getComponent("surrogate"), surrogate);
        assertSame(dataSource, surrogate.getDataSource());
        assertSame(dataSource, container.getComponent(DataSource.class));
        assertFalse(surrogate.isAllowCreateSession());

        // the interceptor stamps the argument of add, then add goes on
        List entities = (List) container.getComponent(List.class);
        assertSame(container.getComponent("entities"), entities);
        Map entity = new HashMap();
        entity.put("createdDate", null);
        entities.add(entity);
        assertTrue(entity.get("createdDate") instanceof Date);
        assertEquals(1, entities.size());

        assertNull(container.getComponent("nothing"));
        assertNull(container.getComponent(Runnable.class));
    }
}
