package org.selralio.joey.gui;

import java.io.Serializable;
import java.util.List;

import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.EntityServiceManager;
import org.selralio.joey.om.SearchCondition;

/**
 * Creates views for entity classes. The get methods only build a view. The show methods also fill
 * the view and display it with the invoker as parent.
 */
public interface EntityViewManager {

    /**
     * When a show method gets no finder, the EntityService for the entity class comes from here.
     */
    EntityServiceManager getEntityServiceManager();

    /**
     * エンティティのクラスに対応する編集GUIを取得
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entityClass エンティティクラス
     * @return GUI
     */
    EntityEditView getDetailEditView(Object invoker, Class entityClass);

    /**
     * エンティティのクラスに対応するセレクションリストGUIを取得
     * @param source GUIを生成するインターフェースを呼び出すオブジェクト
     * @param entityClass エンティティクラス
     * @return GUI
     */
    EntityListView getSelectionListView(Object source, Class entityClass);

    /**
     * showDetailEditView
     * <br/>
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entity
     * @return EntityEditView of entity.
     */
    EntityEditView showDetailEditView(Object invoker, Object entity);

    /**
     * 指定したエンティティの詳細編集GUIを表示する.
     * <br/>
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entityClass Class of entity to edit
     * @param entityKey convert to key.
     * @return EditView that in state that entity loaded.
     */
    EntityEditView showDetailEditView(Object invoker, Class entityClass, Serializable entityKey);

    /**
     * 指定したエンティティの詳細編集GUIを表示する.
     * <br/>
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entityClass Class of entity to edit
     * @param entityKey convert to key.
     * @param finder EntityService to find entity
     * @return EditView that in state that entity loaded.
     */
    EntityEditView showDetailEditView(Object invoker, Class entityClass, Serializable entityKey, EntityService finder);

    /**
     * Shows exactly the given entities, with no search condition and no service, then points at
     * selectedEntityKey.
     */
    EntityListView showSelectionListView(Object invoker, Class entityClass, List entities, Serializable selectedEntityKey);

    /**
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entityClass
     * @param cond Condition to search entities.
     * @param selectedEntityKey Entity key which will be selected when show list GUI.
     * @return ListView in state that the search is finished.
     */
    EntityListView showSelectionListView(Object invoker, Class entityClass, SearchCondition cond,
        Serializable selectedEntityKey);

    /**
     * @param invoker GUIを生成するインターフェースを呼び出すオブジェクト(のちの再イベントのために保持する)
     * @param entityClass
     * @param cond Condition to search entities.
     * @param selectedEntityKey Entity key which will be selected when show list GUI.
     * @param finder EntityService to search entity
     * @return ListView in state that the search is finished.
     */
    EntityListView showSelectionListView(Object invoker, Class entityClass, SearchCondition cond,
        Serializable selectedEntityKey, EntityService finder);

}
