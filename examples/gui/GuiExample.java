/*
 * Builds a Swing window in which an EntityField picks a Person held in memory, with a List button
 * that opens the selection list. main creates a container from the dicon file and gives it to
 * Services, which maps Person to PersonService. Views maps Person to PersonList and PersonEdit,
 * and is given Services before the window is built on the event thread. PersonService keeps people
 * in a TreeMap keyed by id and gives each new person the next id. PersonEdit copies its text field
 * into the entity and saves it through the service.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.selralio.brownie.core.util.Captionable;
import org.selralio.brownie.seasar.container.factory.BrownieS2ContainerFactory;
import org.selralio.joey.gui.impl.AbstractEntityViewManager;
import org.selralio.joey.gui.swing.EntityEditViewPanel;
import org.selralio.joey.gui.swing.EntityField;
import org.selralio.joey.gui.swing.EntityListViewTable;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.SearchCondition;
import org.selralio.joey.om.impl.AbstractEntityServiceManager;
import org.seasar.framework.container.S2Container;

/**
 * A window with an EntityField and a List button over people held in memory; the service comes
 * from examples/gui/gui.dicon. Right-click a list row for its popup (select, detail, insert,
 * delete, refresh).
 */
public class GuiExample {

    public static class Person implements Entity, Captionable {
        Integer id;
        String name;
        public Serializable getPrimaryKey() { return id; }
        public String getCaption() { return name; }
    }

    public static class PersonService implements EntityService {
        /**
         * Integer ids map to Person objects; the sorted order makes lastKey the highest id, which
         * saveEntity depends on.
         */
        private final Map people = new TreeMap();
        public PersonService() {
            // People are saved in array order, so Carol gets id 1, Alice 2 and Bob 3, and lists
            // show them in that id order rather than alphabetically.
            String[] names = {"Carol", "Alice", "Bob"};
            for (int i = 0; i < names.length; i++) {
                Person p = new Person();
                p.name = names[i];
                saveEntity(p);
            }
        }
        public Entity newEntity() { return new Person(); }
        public void restoreBeforeSave(Entity entity) {}
        /**
         * An Integer key with no entry gives null.
         */
        public Entity loadEntity(Serializable key) { return (Entity) people.get(key); }
        /**
         * The condition is ignored: each call returns a new list of every person in ascending id
         * order.
         */
        public List select(SearchCondition condition) { return new ArrayList(people.values()); }
        public void saveEntity(Object entity) {
            Person p = (Person) entity;
            // Only a person without an id gets one: 1 when the map is empty, otherwise the highest
            // key plus one, so ids 1 to 3 give 4. A person that already has an id replaces the
            // entry under it. Because the next id follows the current highest key, removing the
            // person with the highest id lets that id be given out again.
            if (p.id == null) p.id = new Integer(people.isEmpty() ? 1 : ((Integer) ((TreeMap) people).lastKey()).intValue() + 1);
            people.put(p.id, p);
        }
        public void deleteEntity(Serializable key) { people.remove(key); }
    }

    public static class Services extends AbstractEntityServiceManager {
        /**
         * Person is the only class mapped, to its service class.
         */
        protected Map initServiceMap() {
            Map map = new HashMap();
            map.put(Person.class, PersonService.class);
            return map;
        }
    }

    public static class PersonList extends EntityListViewTable {
        /**
         * The base setup runs first, and then the column identifiers are replaced with the two
         * columns that loadEntity fills.
         */
        protected void initTable(JTable table) {
            super.initTable(table);
            getModel().setColumnIdentifiers(new Object[] {"id", "Name"});
        }
        public Class getEntityClass() { return Person.class; }
        public void loadEntity(Entity entity) {
            // Each entity adds one row, with its key in the id column and its name in the Name
            // column, matching initTable.
            getModel().addRow(new Object[] {entity.getPrimaryKey(), ((Person) entity).name});
        }
    }

    public static class PersonEdit extends EntityEditViewPanel {
        private final JTextField name = new JTextField();
        public PersonEdit() {
            super(new BorderLayout());
            JButton save = new JButton("Save");
            save.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The text is copied into the entity before the service saves it, and saving
                    // gives a new person its id. After that, the window holding this panel is
                    // hidden, not disposed.
                    saveTo(getEntity());
                    getService().saveEntity(getEntity());
                    SwingUtilities.getWindowAncestor(PersonEdit.this).setVisible(false);
                }
            });
            add(name, BorderLayout.NORTH);
            add(save, BorderLayout.SOUTH);
        }
        public Class getEntityClass() { return Person.class; }
        /**
         * Both directions cast to Person and move only the name; the id is never shown or edited.
         */
        public void loadFrom(Object object) { name.setText(((Person) object).name); }
        public void saveTo(Object object) { ((Person) object).name = name.getText(); }
    }

    public static class Views extends AbstractEntityViewManager {
        protected Map initListViewMap() {
            Map map = new HashMap();
            map.put(Person.class, PersonList.class);
            return map;
        }
        protected Map initEditViewMap() {
            Map map = new HashMap();
            map.put(Person.class, PersonEdit.class);
            return map;
        }
    }

    public static void main(String[] args) {
        // The container is built from the dicon path with null as the second argument; Services
        // reads its services through this container.
        S2Container container = BrownieS2ContainerFactory.create("examples/gui/gui.dicon", null);
        Services services = new Services();
        services.setContainer(container);
        final Views views = new Views();
        views.setEntityServiceManager(services);

        // The components are created on the event dispatch thread, and views is final so the
        // anonymous classes can reach it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final EntityField field = new EntityField();
                field.setEntityViewManager(views);
                field.setEntityClass(Person.class);
                final JButton list = new JButton("List");
                list.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Opens Person's selection list with no search condition, passing the key
                        // the field currently holds.
                        views.showSelectionListView(field, Person.class, (SearchCondition) null, field.getEntityKey());
                    }
                });
                JFrame frame = new JFrame("People");
                // Closing the window ends the JVM.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(field, BorderLayout.CENTER);
                frame.getContentPane().add(list, BorderLayout.EAST);
                frame.setSize(400, 70);
                frame.setVisible(true);
            }
        });
    }
}
