/*
 * Link for an existing entity instance that shows that entity's detail page. When clicked,
 * doAction deserializes the instance through the inherited mechanism and passes it to the paging
 * strategy. The abstract dictionary and page-name getters make this component the
 * IEntityPagingComponent the strategy is built with.
 */
package org.selralio.joey.tapestry.components.entity;

import org.apache.tapestry.IRequestCycle;
import org.selralio.joey.tapestry.page.EntityPageDictionary;
import org.selralio.joey.tapestry.page.IEntityPagingComponent;
import org.selralio.joey.tapestry.page.IEntityPagingStrategy;
import org.selralio.joey.tapestry.page.impl.EntityPagingStrategyImpl;

/**
 * 特定のエンティティに関する詳細情報を表示するLinkを表すコンポーネントです。
 * 
 * 
 */
public abstract class EntityDetailLink extends AbstractEntityInstanceActionLink implements
        IEntityPagingComponent {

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

    private final IEntityPagingStrategy pagingStrategy = new EntityPagingStrategyImpl(this);

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#doAction(org.apache.tapestry.IRequestCycle)
     */
    @Override
    protected void doAction(IRequestCycle cycle) {
        Object entity = deserialize(cycle);
        // Unlike EntityCreationLink, the entity passed here comes from the inherited instance
        // deserialization rather than from a new instance.
        pagingStrategy.showEntity(cycle, entity);
    }

}
