package org.selralio.joey.gui;

import java.io.Serializable;
import java.util.List;

import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.EntityServiceManager;
import org.selralio.joey.om.SearchCondition;

/**
 * Forwards every call unchanged to the wrapped manager. Subclass it and override single methods to
 * change behaviour for them alone.
 */
public class EntityViewManagerWrapper implements EntityViewManager {

    /**
     * Fixed at construction and not checked. A null here fails with NullPointerException on the
     * first call.
     */
    protected final EntityViewManager wrapped;

    public EntityViewManagerWrapper(EntityViewManager wrapped) {
        super();
        this.wrapped = wrapped;
    }

    /**
     * @param invoker
     * @param entityClass
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#getDetailEditView(java.lang.Object, java.lang.Class)
     */
    public EntityEditView getDetailEditView(Object invoker, Class entityClass) {
        return wrapped.getDetailEditView(invoker, entityClass);
    }

    /**
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#getEntityServiceManager()
     */
    public EntityServiceManager getEntityServiceManager() {
        return wrapped.getEntityServiceManager();
    }

    public EntityListView getSelectionListView(Object invoker, Class entityClass) {
        return wrapped.getSelectionListView(invoker, entityClass);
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
        // This overload forwards straight to the wrapped three-argument version, not to the
        // four-argument method below. Overriding only the four-argument one here leaves this call
        // unchanged.
        return wrapped.showDetailEditView(invoker, entityClass, entityKey);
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
        return wrapped.showDetailEditView(invoker, entityClass, entityKey, finder);
    }

    /**
     * @param invoker
     * @param entity
     * @return
     * @see org.selralio.joey.gui.EntityViewManager#showDetailEditView(java.lang.Object, java.lang.Object)
     */
    public EntityEditView showDetailEditView(Object invoker, Object entity) {
        return wrapped.showDetailEditView(invoker, entity);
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
        // Each showSelectionListView overload forwards to its own counterpart, so an override in a
        // subclass affects only the overload it replaces.
        return wrapped.showSelectionListView(invoker, entityClass, entities, selectedEntityKey);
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
        return wrapped.showSelectionListView(invoker, entityClass, cond, selectedEntityKey);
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
        return wrapped.showSelectionListView(invoker, entityClass, cond, selectedEntityKey, finder);
    }
}
