package org.selralio.joey.gui;

import java.io.Serializable;
import java.util.List;

import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.EntityServiceManager;
import org.selralio.joey.om.SearchCondition;

/**
 * Asks the user for its current manager on every call and forwards to it. Replacing the user's
 * manager therefore takes effect at once, without rebuilding this object.
 */
public class UserCustomizableEntityViewManager implements EntityViewManager {

    /**
     * The user's manager must not be this object, or every call recurses until the stack
     * overflows. If the user returns a null manager, calls fail with NullPointerException.
     */
    protected final EntityViewManagerUser user;

    public UserCustomizableEntityViewManager(EntityViewManagerUser user) {
        super();
        this.user = user;
    }

    /**
     * @param invoker
     * @param entityClass
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#getDetailEditView(java.lang.Object, java.lang.Class)
     */
    public EntityEditView getDetailEditView(Object invoker, Class entityClass) {
        // The manager is looked up again here rather than cached, so two calls in a row may reach
        // different managers.
        return user.getEntityViewManager().getDetailEditView(invoker, entityClass);
    }

    /**
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#getEntityServiceManager()
     */
    public EntityServiceManager getEntityServiceManager() {
        return user.getEntityViewManager().getEntityServiceManager();
    }

    /**
     * @param invoker
     * @param entityClass
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#getSelectionListView(java.lang.Object, java.lang.Class)
     */
    public EntityListView getSelectionListView(Object invoker, Class entityClass) {
        return user.getEntityViewManager().getSelectionListView(invoker, entityClass);
    }

    /**
     * @param invoker
     * @param entity
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showDetailEditView(java.lang.Object, java.lang.Object)
     */
    public EntityEditView showDetailEditView(Object invoker, Object entity) {
        return user.getEntityViewManager().showDetailEditView(invoker, entity);
    }

    /**
     * @param invoker
     * @param entityClass
     * @param entityKey
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showDetailEditView(java.lang.Object, java.lang.Class,
     *      java.io.Serializable)
     */
    public EntityEditView showDetailEditView(Object invoker, Class entityClass, Serializable entityKey) {
        return user.getEntityViewManager().showDetailEditView(invoker, entityClass, entityKey);
    }

    /**
     * @param invoker
     * @param entityClass
     * @param entityKey
     * @param finder
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showDetailEditView(java.lang.Object, java.lang.Class,
     *      java.io.Serializable, org.selralio.joey.om.EntityService)
     */
    public EntityEditView showDetailEditView(Object invoker, Class entityClass, Serializable entityKey,
        EntityService finder) {
        return user.getEntityViewManager().showDetailEditView(invoker, entityClass, entityKey, finder);
    }

    /**
     * @param invoker
     * @param entityClass
     * @param entities
     * @param selectedEntityKey
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showSelectionListView(java.lang.Object, java.lang.Class,
     *      java.util.List, java.io.Serializable)
     */
    public EntityListView showSelectionListView(Object invoker, Class entityClass, List entities,
        Serializable selectedEntityKey) {
        return user.getEntityViewManager().showSelectionListView(invoker, entityClass, entities, selectedEntityKey);
    }

    /**
     * @param invoker
     * @param entityClass
     * @param cond
     * @param selectedEntityKey
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showSelectionListView(java.lang.Object, java.lang.Class,
     *      org.selralio.joey.om.SearchCondition, java.io.Serializable)
     */
    public EntityListView showSelectionListView(Object invoker, Class entityClass, SearchCondition cond,
        Serializable selectedEntityKey) {
        return user.getEntityViewManager().showSelectionListView(invoker, entityClass, cond, selectedEntityKey);
    }

    /**
     * @param invoker
     * @param entityClass
     * @param cond
     * @param selectedEntityKey
     * @param finder
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showSelectionListView(java.lang.Object, java.lang.Class,
     *      org.selralio.joey.om.SearchCondition, java.io.Serializable, org.selralio.joey.om.EntityService)
     */
    public EntityListView showSelectionListView(Object invoker, Class entityClass, SearchCondition cond,
        Serializable selectedEntityKey, EntityService finder) {
        // The finder is passed through unchanged. A null finder is handled only by whatever
        // manager receives it.
        return user.getEntityViewManager().showSelectionListView(invoker, entityClass, cond, selectedEntityKey, finder);
    }
}
