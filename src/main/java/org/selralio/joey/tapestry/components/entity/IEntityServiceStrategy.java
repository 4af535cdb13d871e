package org.selralio.joey.tapestry.components.entity;

import org.selralio.joey.entity.service.EntityServiceDispatcher;

/**
 * エンティティサービス機能を提供する戦略です。
 * 
 * 
 */
public interface IEntityServiceStrategy {
    /**
     * Dispatcherを取得します。
     */
    public EntityServiceDispatcher getDispatcher();

}
