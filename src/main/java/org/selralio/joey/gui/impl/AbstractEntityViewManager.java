/*
 * Builds entity edit and list views from per-entity-class maps and opens them as windows over the
 * calling component. Subclasses supply both maps through initEditViewMap and initListViewMap,
 * which the constructor calls. Each show method gets a fresh view from newEntityView, which checks
 * the mapped class against the base interface, instantiates it and gives it a view manager. The
 * show method then sets the service, loads or searches, sets the pointed key and calls showView
 * last. Overloads without a finder look one up in the EntityServiceManager, so that must be set
 * first.
 */
package org.selralio.joey.gui.impl;

import java.awt.Component;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.brownie.swing.SwingUtils;
import org.selralio.joey.gui.EntityEditView;
import org.selralio.joey.gui.EntityGuiRuntimeException;
import org.selralio.joey.gui.EntityListView;
import org.selralio.joey.gui.EntityView;
import org.selralio.joey.gui.EntityViewManager;
import org.selralio.joey.gui.EntityViewManagerUser;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.EntityServiceManager;
import org.selralio.joey.om.SearchCondition;
import org.seasar.framework.container.S2Container;

public abstract class AbstractEntityViewManager implements EntityViewManager {

    private S2Container container = null;

    public S2Container getContainer() {
        return container;
    }

    public void setContainer(S2Container container) {
        this.container = container;
    }

    /**
     * Keys are entity classes and values are view classes; a value that isn't a Class makes
     * getClassFromMap throw.
     */
    protected final Map editViewMap;
    protected final Map listViewMap;

    private EntityServiceManager entityServiceManager = null;

    public EntityServiceManager getEntityServiceManager() {
        return entityServiceManager;
    }
    public void setEntityServiceManager(EntityServiceManager entityServiceManager) {
        this.entityServiceManager = entityServiceManager;
    }

    /**
     *コンストラクタ.
     */
    public AbstractEntityViewManager() {
        super();
        // These abstract methods run inside the superclass constructor, before any subclass field
        // initializers, so an override must not rely on its own instance fields.
        this.editViewMap = initEditViewMap();
        this.listViewMap = initListViewMap();
    }

    /**
     * Must map each entity class to a class implementing EntityListView; the result is stored once
     * in a final field and used for every list view.
     */
    protected abstract Map initListViewMap();

    protected abstract Map initEditViewMap();



    /**
     * Lazily filled caches of the base interface Class objects, shared by all instances; a
     * repeated lookup just stores the same Class again.
     */
    static Class listViewClass;
    static Class editViewClass;

    protected EntityListView newListView(Class entityClass, Object invoker) {
        Class listClass = listViewClass;
        // On first use the interface is looked up by name; a ClassNotFoundException is rethrown as
        // NoClassDefFoundError, an Error rather than a checked exception.
        if (listClass == null) {
            try {
                listClass = Class.forName("org.selralio.joey.gui.EntityListView");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            listViewClass = listClass;
        }
        // The cast holds because newEntityView has already checked that the mapped class is
        // assignable to EntityListView.
        return (EntityListView)newEntityView(entityClass, listViewMap, listClass, invoker);
    }

    protected EntityEditView newEditView(Class entityClass, Object invoker) {
        Class editClass = editViewClass;
        if (editClass == null) {
            try {
                editClass = Class.forName("org.selralio.joey.gui.EntityEditView");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            editViewClass = editClass;
        }
        return (EntityEditView)newEntityView(entityClass, editViewMap, editClass, invoker);
    }

    /**
     * @param entityClass
     * @param viewMap map of entity class and view class.
     * @param baseViewClass
     * @param invoker
     * @return view
     */
    protected EntityView newEntityView(Class entityClass, Map viewMap , Class baseViewClass, Object invoker) {

        // Throws EntityGuiRuntimeException before anything is built if the entity class has no
        // mapping or maps to a class not implementing the base view type.
        Class viewClass = getClassFromMap(entityClass, viewMap, baseViewClass);

        try {
            // An InstantiationException from this call is wrapped below in
            // EntityGuiRuntimeException.
            EntityView viewObj = (EntityView)ClassUtils.newObject(viewClass, baseViewClass);

            // A view opened from an EntityViewManagerUser takes that user's manager, so a
            // customized manager carries over to the new view; otherwise this manager is used.
            if (invoker instanceof EntityViewManagerUser) {
                EntityViewManagerUser user = (EntityViewManagerUser)invoker;
                viewObj.setEntityViewManager(user.getEntityViewManager());
            } else { //Invokerがうまく決められなかった場合
                viewObj.setEntityViewManager(this);
            }
            return viewObj;
        } catch(InstantiationException e) {
            throw new EntityGuiRuntimeException(e);
        }

    }

    private Class getClassFromMap(Class entityClass, Map viewMap, Class baseClass) {
        Object value = viewMap.get(entityClass);
        // A missing mapping gives null, which also fails the instanceof test, so an unmapped
        // entity class ends here with the message Illegal class.
        if (!(value instanceof Class)) throw new EntityGuiRuntimeException("Illegal class");

        Class viewClass = (Class)value;

        // For example, a class placed in the edit map that implements only EntityListView fails
        // this check.
        if (!baseClass.isAssignableFrom(viewClass)) {
            throw new EntityGuiRuntimeException(
            "Illegal class - "
                + viewClass.getName()
                + " must extends "
                + baseClass);
        }
        return viewClass;
    }

    /**
     * 指定したエンティティの編集GUIを提供する.<br>
     * このメソッドで取得したGUIはこのインターフェースのさまざまなメソッドを利用して制御されることに注意.<br>
     * @param source <br>
     * 編集GUIを生成するオブジェクト.<br>
     * @param entityClass <br>
     * @return EntityEditView
     */
    public EntityEditView getDetailEditView(Object source, Class entityClass) {
        return newEditView(entityClass, source);
    }

    /**
     * @param source
     * @param entityClass
     * @return
     * {@link org.selralio.joey.gui.EntityViewManager#getSelectionListView(java.lang.Object, java.lang.Class)}
     * の説明を参照.
     */
    public EntityListView getSelectionListView(Object source, Class entityClass) {
        return newListView(entityClass, source);
    }

    /**
     * エンティティをキーを指定して読み込み、その編集GUIを表示する.<br>
     * entityService.loadEntity(entityClass, entityKey)で読み込めるクラスなら大丈夫.<br>
     * @param source
     * @param entityClass
     * @param entityKey
     * @return EditView
     */
    public EntityEditView showDetailEditView(Object source, Class entityClass, Serializable entityKey){
        // The service is chosen by entity class, so getEntityServiceManager() must return a
        // manager here; the overload taking a finder skips this lookup.
        final EntityService finder = getEntityServiceManager().getEntityService(entityClass);
        return showDetailEditView(source, entityClass, entityKey, finder);
    }

    /**
     * エンティティをキーを指定して読み込み、その編集GUIを表示する.<br>
     * @param source
     * @param entityClass
     * @param entityKey
     * @param finder
     * @return EditView
     */
    public EntityEditView showDetailEditView(Object source, Class entityClass, Serializable entityKey, EntityService finder) {
        // The service is set before load(entityKey) so the load can use it, and the window is
        // shown only after loading.
        final EntityEditView editView = getDetailEditView(source, entityClass);
        editView.setService(finder);
        editView.load(entityKey);
        showView(editView, source);
        return editView;
    }

    /**
     * 指定したエンティティの編集GUIを表示する.<br>
     * @param source
     * @param entity
     * @return EditView which is in load state.
     */
    public EntityEditView showDetailEditView(Object source, Object entity) {
        // entity must not be null: its runtime class picks the view, and null throws
        // NullPointerException here.
        final EntityEditView editView = getDetailEditView(source, entity.getClass());
        // No service is set because the entity is passed in rather than fetched by key.
        editView.setService(null);
        // Only an Entity instance is recorded with setEntity; any other object is still passed to
        // loadFrom.
        if (entity instanceof Entity) editView.setEntity((Entity)entity);
        editView.loadFrom(entity);
        showView(editView, source);
        return editView;
    }

    /**
     * 指定条件でエンティティのセレクションリストGUIを表示する
     * @param source
     * @param entityClass
     * @param cond
     * @param selectedEntityKey
     * @return セレクションリストGUIのインスタンス。検索は実行済み。
     */
    public EntityListView showSelectionListView(
        Object source,
        Class entityClass,
        SearchCondition cond,
        Serializable selectedEntityKey) {
        final EntityService finder = getEntityServiceManager().getEntityService(entityClass);
        return showSelectionListView(source, entityClass, cond, selectedEntityKey, finder);
    }

    /**
     * 指定条件でエンティティのセレクションリストGUIを表示する
     * @param source
     * @param entityClass
     * @param cond
     * @param selectedEntityKey
     * @param finder
     * @return セレクションリストGUIのインスタンス。検索は実行済み。
     */
    public EntityListView showSelectionListView(
        Object source,
        Class entityClass,
        SearchCondition cond,
        Serializable selectedEntityKey,
        EntityService finder) {

        // Condition and service are set before refresh() so the search runs with them; the pointed
        // key is set after refresh so it applies to the new results.
        final EntityListView listView = getSelectionListView(source, entityClass);
        listView.setCondition(cond);
        listView.setService(finder);
        listView.refresh();
        listView.setPointedKey(selectedEntityKey);
        showView(listView, source);
        return listView;
    }


    /**
     * セレクションリストGUIを表示する
     * @param source
     * @param entityClass
     * @param entities
     * @param selectedEntityKey
     * @return セレクションリストGUI。entitiesに入っているEntityを表示したもの
     */
    public EntityListView showSelectionListView(
        Object source,
        Class entityClass,
        List entities,
        Serializable selectedEntityKey
        ) {

        final EntityListView listView = getSelectionListView(source, entityClass);
        // Condition and service are set to null because the rows come from entities, not a search;
        // the pointed key again follows the load.
        listView.setCondition(null);
        listView.setService(null);
        listView.load(entities);
        listView.setPointedKey(selectedEntityKey);
        showView(listView, source);
        return listView;
    }

    /**
     * ビューにinvokerを設定し、sourceを親として表示する.
     * @param view
     * @param source
     */
    protected void showView(EntityView view, Object source ) {

        // The invoker is set before the type check, so a view that can't be shown still records
        // it.
        view.setInvoker(source);

        // The view and the source must both be AWT components, with the source as parent; a
        // Component view opened from a non-Component source also throws.
        if (view instanceof Component && source instanceof Component) {
            // Every view opens at width 800 and height 600, whatever its content.
            final int w = 800;
            final int h = 600;
            SwingUtils.showComponent(((Component)view), (Component)source, w, h, "", true);

        } else {
            throw new EntityGuiRuntimeException( view.getClass().getName()
                + " can't be shown because it doesn't extends java.awt.Component.");
        }
    }



}
