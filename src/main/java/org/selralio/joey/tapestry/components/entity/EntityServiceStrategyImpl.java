/*
 * Resolves the EntityServiceDispatcher for an owner component in a fixed order. First comes a
 * dispatcher set directly on the owner, then the cached field. Next is a component looked up in
 * the owner's S2Container by the configured name, and last a component looked up there by the
 * EntityServiceDispatcher type. If none is found, it throws ApplicationRuntimeException.
 */
package org.selralio.joey.tapestry.components.entity;

import org.apache.commons.lang.StringUtils;
import org.apache.tapestry.ApplicationRuntimeException;
import org.selralio.joey.entity.service.EntityServiceDispatcher;
import org.seasar.framework.container.S2Container;

/**
 * エンティティサービス機能を提供する戦略クラスです。
 * 
 * 
 */
public class EntityServiceStrategyImpl implements IEntityServiceStrategy {
    protected final IEntityServiceComponent owner;

    /**
     * 戦略クラスを構築します。
     * 
     * @param owner
     */
    public EntityServiceStrategyImpl(IEntityServiceComponent owner) {
        this.owner = owner;
    }

    private EntityServiceDispatcher dispatcher = null;

    /**
     * @see org.selralio.joey.tapestry.components.entity.IEntityServiceStrategy#getDispatcher()
     */
    public EntityServiceDispatcher getDispatcher() {
        // A dispatcher set on the owner takes precedence over every container lookup.
        EntityServiceDispatcher result = owner.getEntityServiceDispatcher();
        if (result != null) {
            return result;
        }

        if (dispatcher != null) {
            return dispatcher;
        }

        // A null or empty name skips the lookup by name. A name that finds no component falls
        // through to the lookup by type instead of failing.
        if (!StringUtils.isEmpty(owner.getEntityServiceDispatcherName())) {
            result = (EntityServiceDispatcher) owner.getS2Container().getComponent(
                    owner.getEntityServiceDispatcherName());
            if (result != null) {
                return result;
            }
        }

        S2Container s2Container = owner.getS2Container();
        result = (EntityServiceDispatcher) s2Container.getComponent(
                EntityServiceDispatcher.class);
        if (result == null) {
            // The message shows the configured name even though the lookup by type is what failed;
            // with no name it reads ''.
            throw new ApplicationRuntimeException("Component was not found. '"
                    + owner.getEntityServiceDispatcherName() + "'.");
        }
        return result;
    }

}
