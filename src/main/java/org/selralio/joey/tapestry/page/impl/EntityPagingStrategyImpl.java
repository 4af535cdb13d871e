/*
 * Shows an entity by finding a detail page name for its class, loading that page, setting the
 * entity as its edit object and activating it. The name comes from the owner component, either
 * directly or from a dictionary the owner supplies or that its S2 container holds.
 */
package org.selralio.joey.tapestry.page.impl;

import org.apache.commons.lang.StringUtils;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IRequestCycle;
import org.selralio.joey.tapestry.components.stative.BaseEditPage;
import org.selralio.joey.tapestry.page.EntityPageDictionary;
import org.selralio.joey.tapestry.page.IEntityPagingComponent;
import org.selralio.joey.tapestry.page.IEntityPagingStrategy;

/**
 * エンティティの詳細ページを表示する戦略クラスです。
 * 
 * 
 */
public class EntityPagingStrategyImpl implements IEntityPagingStrategy {
    protected final IEntityPagingComponent owner;

    /**
     * 戦略クラスを構築します。
     * 
     * @param owner
     */
    public EntityPagingStrategyImpl(IEntityPagingComponent owner) {
        this.owner = owner;
    }

    /**
     * @see org.selralio.joey.tapestry.page.IEntityPagingStrategy#showEntity(org.apache.tapestry.IRequestCycle,
     *      java.lang.Object)
     */
    public void showEntity(IRequestCycle cycle, Object entity) {
        // The page with that name must be a BaseEditPage, or the cast throws ClassCastException.
        BaseEditPage page = (BaseEditPage) cycle.getPage(getPageName(entity.getClass()));
        page.setEditObject(entity);
        cycle.activate(page);
    }

    /**
     * 詳細ページの名前を、指定されたページ名、辞書、名前による辞書、型による辞書の順に探します。
     */
    private String getPageName(Class entityClass) {
        // A non-empty explicit page name wins outright, and no dictionary is consulted.
        if (!StringUtils.isEmpty(owner.getDetailPageName())) {
            return owner.getDetailPageName();
        }

        EntityPageDictionary dictionary = owner.getDetailPageDictionary();
        // The lookup by name runs only when the owner supplies no dictionary object and does give
        // a non-empty dictionary name.
        if (dictionary == null && !StringUtils.isEmpty(owner.getDetailPageDictionaryName())) {
            dictionary = (EntityPageDictionary) owner.getS2Container().getComponent(
                    owner.getDetailPageDictionaryName());
        }
        // The last resort is a container component registered under the EntityPageDictionary type.
        if (dictionary == null) {
            dictionary = (EntityPageDictionary) owner.getS2Container().getComponent(
                    EntityPageDictionary.class);
        }
        // If no dictionary is found by any route, an error is thrown that names the entity class.
        if (dictionary == null) {
            throw new ApplicationRuntimeException("Detail page was not found for '"
                    + entityClass.getName() + "'.");
        }
        return dictionary.getPageName(entityClass);
    }

}
