/*
 * Builds a link that creates a new entity of the type returned by getEntityClass() and shows it on
 * a detail page. serialize puts that class's fully qualified name into the link's parameters. When
 * the link is clicked, doAction calls deserialize, which checks that name against getEntityClass()
 * and creates a fresh instance. doAction then hands the instance to the paging strategy. The
 * abstract detail-page getters let this component serve as the IEntityPagingComponent the strategy
 * is built with.
 */
package org.selralio.joey.tapestry.components.entity;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.joey.tapestry.page.EntityPageDictionary;
import org.selralio.joey.tapestry.page.IEntityPagingComponent;
import org.selralio.joey.tapestry.page.IEntityPagingStrategy;
import org.selralio.joey.tapestry.page.impl.EntityPagingStrategyImpl;

/**
 * 指定した型のエンティティの新規作成用のLinkを表すコンポーネントです。
 * 
 * 
 */
public abstract class EntityCreationLink extends AbstractEntityActionLink implements IEntityPagingComponent {

    /**
     * The strategy is given this component, which implements IEntityPagingComponent through the
     * abstract detail-page getters declared below.
     */
    private final IEntityPagingStrategy pagingStrategy = new EntityPagingStrategyImpl(this);

    /**
     * エンティティ毎の詳細ページの辞書を取得します。
     */
    public abstract EntityPageDictionary getDetailPageDictionary();

    /**
     * 詳細ページ辞書の名前を取得します。
     */
    public abstract String getDetailPageDictionaryName();

    /**
     * 実際に表示する詳細ページの名前を取得します。
     */
    public abstract String getDetailPageName();

    /**
     * エンティティの型を取得します。
     */
    public abstract Class getEntityClass();

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#doAction(org.apache.tapestry.IRequestCycle)
     */
    @Override
    protected void doAction(IRequestCycle cycle) {
        // The object here is a newly created instance, not one loaded from storage, so the detail
        // page opens on an unsaved entity.
        Object entity = deserialize(cycle);
        pagingStrategy.showEntity(cycle, entity);

    }

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#deserialize(org.apache.tapestry.IRequestCycle)
     */
    @Override
    protected Object deserialize(IRequestCycle cycle) {
        Object[] parameters = cycle.getServiceParameters();
        // The cast and index assume serialize's layout: at least one parameter, with the class
        // name as a String in position 0.
        String entityClassName = (String) parameters[0];
        // A name other than the bound class, for example from a hand-edited link, is refused
        // before any class is instantiated.
        if (!getEntityClass().getName().equals(entityClassName)) {
            throw new ApplicationRuntimeException("unexpected entity class '" + entityClassName
                    + "'");
        }
        try {
            return ClassUtils.newObject(entityClassName, null);
        } catch (InstantiationException e) {
            throw new ApplicationRuntimeException(e);
        }
    }

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#serialize()
     */
    @Override
    protected Object[] serialize() {
        // This single element is exactly what deserialize reads back and compares in
        // parameters[0].
        return new Object[] { getEntityClass().getName() };
    }

}
