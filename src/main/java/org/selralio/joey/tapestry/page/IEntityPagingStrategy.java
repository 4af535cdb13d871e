package org.selralio.joey.tapestry.page;

import org.apache.tapestry.IRequestCycle;

/**
 * エンティティの詳細ページを表示する戦略です。
 * 
 * 
 */
public interface IEntityPagingStrategy {
    /**
     * エンティティを詳細ページに表示します。
     */
    public void showEntity(IRequestCycle cycle, Object entity);
}
