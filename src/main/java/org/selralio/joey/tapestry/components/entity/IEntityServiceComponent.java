package org.selralio.joey.tapestry.components.entity;

import org.selralio.brownie.seasar.tapestry.IS2ContainerComponent;
import org.selralio.joey.entity.service.EntityServiceDispatcher;

/**
 * エンティティサービス機能を提供するコンポーネントです。
 * 
 * 
 */
public interface IEntityServiceComponent extends IS2ContainerComponent {
    /**
     * エンティティサービスのDispatcherを取得します。
     */
    public EntityServiceDispatcher getEntityServiceDispatcher();

    /**
     * エンティティサービスのDispatcherを設定します。
     */
    public void setEntityServiceDispatcher(EntityServiceDispatcher serviceDispatcher);

    /**
     * EntityServiceDispatcherのコンポーネント名を取得します。
     */
    public String getEntityServiceDispatcherName();
}
