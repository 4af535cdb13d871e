package org.selralio.joey.gui;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;
import org.selralio.brownie.core.util.Captionable;
import org.selralio.joey.gui.impl.AbstractEntityViewManager;
import org.selralio.joey.gui.swing.EntityField;
import org.selralio.joey.gui.swing.EntityListViewTable;
import org.selralio.joey.gui.swing.listview.DefaultEntityListViewTableActionKit;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.SearchCondition;
import org.selralio.joey.om.impl.AbstractEntityServiceManager;
import org.seasar.framework.container.S2Container;

/**
 * Builds the views as the manager does before showing them; no window is opened.
 */
public class EntityViewTest {

    public static class Person implements Entity, Captionable {
        final Integer id;
        final String name;
        Person(int id, String name) { this.id = new Integer(id); this.name = name; }
        public Serializable getPrimaryKey() { return id; }
        public String getCaption() { return name; }
    }

    public static class People implements EntityService {
        final Map rows = new TreeMap();
        public Entity newEntity() { return null; }
        public void restoreBeforeSave(Entity entity) {}
        public Entity loadEntity(Serializable key) { return (Entity) rows.get(key); }
        public List select(SearchCondition condition) { return new ArrayList(rows.values()); }
        public void saveEntity(Object entity) { rows.put(((Person) entity).id, entity); }
        public void deleteEntity(Serializable key) { rows.remove(key); }
    }

    public static class PersonList extends EntityListViewTable {
        protected void initTable(JTable table) {
            super.initTable(table);
            getModel().setColumnIdentifiers(new Object[] {"id", "name"});
        }
        public Class getEntityClass() { return Person.class; }
        public void loadEntity(Entity entity) {
            getModel().addRow(new Object[] {entity.getPrimaryKey(), ((Person) entity).name});
        }
    }

    private final People people = new People();
    private AbstractEntityViewManager views;

    @Before
    public void setUp() {
        people.saveEntity(new Person(1, "Carol"));
        people.saveEntity(new Person(2, "Alice"));
        people.saveEntity(new Person(3, "Bob"));
        AbstractEntityServiceManager services = new AbstractEntityServiceManager() {
            protected Map initServiceMap() {
                Map map = new HashMap();
                map.put(Person.class, People.class);
                return map;
            }
        };
        services.setContainer(new S2Container() {
            public Object getComponent(Object key) { return key == People.class ? people : null; }
            public void destroy() {}
        });
        views = new AbstractEntityViewManager() {
            protected Map initListViewMap() {
                Map map = new HashMap();
                map.put(Person.class, PersonList.class);
                return map;
            }
            protected Map initEditViewMap() { return new HashMap(); }
        };
        views.setEntityServiceManager(services);
    }

    /** the steps of showSelectionListView, short of showing the window */
    private EntityListViewTable list(Object invoker, Serializable key) {
        EntityListView view = views.getSelectionListView(invoker, Person.class);
        view.setCondition(null);
        view.refresh();
        view.setPointedKey(key);
        view.setInvoker(invoker);
        return (EntityListViewTable) view;
    }

    @Test
    public void listShowsRowsWithoutKeyAndSortsByColumn() {
        EntityListViewTable list = list(null, null);
        JTable table = list.getTable();
        assertEquals(3, table.getRowCount());
        assertEquals(1, table.getColumnCount());
        assertEquals("Carol", table.getValueAt(0, 0));
        assertNull(list.getPointedKey());

        table.getRowSorter().toggleSortOrder(1);
        assertEquals("Alice", table.getValueAt(0, 0));
        assertEquals(new Integer(2), list.getKey(0));
        assertEquals(new Integer(1), list.getKey(2));
    }

    @Test
    public void pointedKeySelectsThatRowOnly() {
        EntityListViewTable list = list(null, new Integer(3));
        assertEquals(2, list.getTable().getSelectedRow());
        list.setPointedKey(new Integer(1));
        assertEquals(1, list.getTable().getSelectedRowCount());
        assertEquals(new Integer(1), list.getPointedKey());
    }

    @Test
    public void enterHandsPickedKeyToEntityField() {
        EntityField field = new EntityField();
        field.setEntityViewManager(views);
        field.setEntityClass(Person.class);
        EntityListViewTable list = list(field, null);
        list.getTable().getRowSorter().toggleSortOrder(1);
        list.getTable().setRowSelectionInterval(1, 1);
        list.getKeyListener().keyPressed(
                new KeyEvent(list.getTable(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertEquals(new Integer(3), field.getEntityKey());
        assertEquals("Bob", field.getCaptionField().getText());
    }

    @Test
    public void refreshAfterDeleteShowsOneRowFewer() {
        EntityListViewTable list = list(null, null);
        views.getEntityServiceManager().deleteEntity(Person.class, new Integer(2));
        DefaultEntityListViewTableActionKit.REFRESH.actionPerformed(new ActionEvent(list, 0, null));
        assertEquals(2, list.getTable().getRowCount());
    }

    @Test(expected = EntityGuiRuntimeException.class)
    public void classWithoutViewFails() {
        views.showSelectionListView(null, String.class, new ArrayList(), null);
    }
}
