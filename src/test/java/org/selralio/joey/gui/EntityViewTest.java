/*
 * Tests the Swing selection list for Person. setUp builds the example's services from gui.dicon
 * and hands them to the view manager. list() then prepares a view the way showSelectionListView
 * does. The tests check row and column counts, sorting, key lookup, how a pointed key selects a
 * row, Enter passing the chosen key to an EntityField, refresh after a delete, and the error for a
 * class that has no view.
 */
package org.selralio.joey.gui;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;
import org.selralio.brownie.seasar.container.factory.BrownieS2ContainerFactory;
import org.selralio.joey.gui.impl.AbstractEntityViewManager;
import org.selralio.joey.gui.swing.EntityField;
import org.selralio.joey.gui.swing.EntityListViewTable;
import org.selralio.joey.gui.swing.listview.DefaultEntityListViewTableActionKit;
import org.selralio.joey.om.Entity;

import gui.GuiExample;
import gui.GuiExample.Person;

/**
 * Builds the example's views (Carol, Alice, Bob with keys 1 to 3) as the manager does before
 * showing them; no window is opened.
 */
public class EntityViewTest {

    private AbstractEntityViewManager views;

    @Before
    public void setUp() {
        GuiExample.Services services = new GuiExample.Services();
        // The example's container configuration; the second argument is passed as null.
        services.setContainer(BrownieS2ContainerFactory.create("examples/gui/gui.dicon", null));
        views = new GuiExample.Views();
        // The manager needs the services before any view is requested, because views load their
        // entities through them.
        views.setEntityServiceManager(services);
    }

    /** the steps of showSelectionListView, short of showing the window */
    private EntityListViewTable list(Object invoker, Serializable key) {
        EntityListView view = views.getSelectionListView(invoker, Person.class);
        view.setCondition(null);
        // Rows load on refresh; the pointed key is set only afterwards, so it is matched against
        // rows that are already present.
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
        // Only the name column is shown, although the model holds more columns than that.
        assertEquals(1, table.getColumnCount());
        assertEquals("Carol", table.getValueAt(0, 0));
        assertNull(list.getPointedKey());

        // The sorter takes a model column index; column 1 holds the names, so one toggle sorts
        // ascending to Alice(2), Bob(3), Carol(1). getKey reads view rows in that order.
        table.getRowSorter().toggleSortOrder(1);
        assertEquals("Alice", table.getValueAt(0, 0));
        assertEquals(new Integer(2), list.getKey(0));
        assertEquals(new Integer(1), list.getKey(2));
    }

    @Test
    public void pointedKeySelectsThatRowOnly() {
        EntityListViewTable list = list(null, new Integer(3));
        // With no sorting the rows stay Carol, Alice, Bob, so key 3 (Bob) is view row 2.
        assertEquals(2, list.getTable().getSelectedRow());
        list.setPointedKey(new Integer(1));
        // Pointing at another key replaces the selection instead of adding to it.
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
        // After sorting by name, view row 1 is Bob, whose key is 3.
        list.getTable().setRowSelectionInterval(1, 1);
        // Enter goes to the view's own key listener. Because the invoker is the field, the chosen
        // key and its caption are handed to the field.
        list.getKeyListener().keyPressed(
                new KeyEvent(list.getTable(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertEquals(new Integer(3), field.getEntityKey());
        assertEquals("Bob", field.getCaptionField().getText());
    }

    @Test
    public void refreshAfterDeleteShowsOneRowFewer() {
        EntityListViewTable list = list(null, null);
        views.getEntityServiceManager().deleteEntity(Person.class, new Integer(2));
        // The REFRESH action finds the view from the event source and reloads it, so the deleted
        // Alice no longer shows.
        DefaultEntityListViewTableActionKit.REFRESH.actionPerformed(new ActionEvent(list, 0, null));
        assertEquals(2, list.getTable().getRowCount());
    }

    @Test
    public void listBuiltWithRowAndColumnCountsShowsItsRows() {
        EntityListViewTable list = new EntityListViewTable(10, 3) {
            public Class getEntityClass() { return Person.class; }
            public void loadEntity(Entity entity) {}
        };
        // This constructor asks for 10 rows and 3 columns; the table shows 10 rows and 2 columns.
        assertEquals(10, list.getTable().getRowCount());
        assertEquals(2, list.getTable().getColumnCount());
    }

    @Test(expected = EntityGuiRuntimeException.class)
    public void classWithoutViewFails() {
        // No view is registered for String, so the manager throws before showing anything.
        views.showSelectionListView(null, String.class, new ArrayList(), null);
    }
}
