/*
 * Base link component that asks a strategy object, built with this component, for the dispatcher.
 * It exposes serialize() as the link parameters and routes the listener call to doAction.
 */
package org.selralio.joey.tapestry.components.entity;

import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.seasar.tapestry.S2BaseComponent;
import org.selralio.joey.entity.service.EntityServiceDispatcher;

/**
 * エンティティを操作するLinkの基底コンポーネントです。
 * <p>
 * テンプレートのDirectLinkが{@link #serialize()}の値をサービスパラメータとして持ち、 クリックされると
 * {@link #trigger(IRequestCycle)}から{@link #doAction(IRequestCycle)}が呼ばれます。
 * </p>
 * 
 */
public abstract class AbstractEntityActionLink extends S2BaseComponent implements
        IEntityServiceComponent {

    /**
     * Created when the component is constructed, with this component as its owner, so each link
     * instance has its own strategy.
     */
    private final IEntityServiceStrategy serviceStrategy = new EntityServiceStrategyImpl(this);

    /**
     * エンティティサービスのDispatcherを取得します。
     */
    public EntityServiceDispatcher getDispatcher() {
        return serviceStrategy.getDispatcher();
    }

    /**
     * DirectLinkのリスナーです。
     */
    public void trigger(IRequestCycle cycle) {
        // The listener does not call deserialize itself; doAction must do that if it needs the
        // target.
        doAction(cycle);
    }

    /**
     * DirectLinkのサービスパラメータを取得します。
     */
    public Object[] getParameters() {
        // The returned array is used as the service parameters, so its order must match what
        // deserialize reads.
        return serialize();
    }

    /**
     * Linkがクリックされたときの処理を行います。
     */
    protected abstract void doAction(IRequestCycle cycle);

    /**
     * サービスパラメータから操作対象を復元します。
     */
    protected abstract Object deserialize(IRequestCycle cycle);

    /**
     * 操作対象をサービスパラメータにします。
     */
    protected abstract Object[] serialize();
}
