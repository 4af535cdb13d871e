/*
 * Passes an entity through a link as two parameters, the class name and then the primary key. On
 * the way back it reloads the entity from them through the dispatcher.
 */
package org.selralio.joey.tapestry.components.entity;

import java.io.Serializable;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.joey.om.Entity;

/**
 * 特定のエンティティを操作するLinkの基底コンポーネントです。 エンティティはクラス名と主キーで受け渡されます。
 * 
 */
public abstract class AbstractEntityInstanceActionLink extends AbstractEntityActionLink {

    /**
     * 操作するエンティティを取得します。
     */
    public abstract Entity getEntity();

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#deserialize(org.apache.tapestry.IRequestCycle)
     */
    protected Object deserialize(IRequestCycle cycle) {
        Object[] parameters = cycle.getServiceParameters();
        try {
            // Index 0 must be the class name string and index 1 the serializable key, in the same
            // order serialize produces. An unknown class name is rethrown as
            // ApplicationRuntimeException.
            Class entityClass = ClassUtils.getClass((String) parameters[0]);
            return getDispatcher().load(entityClass, (Serializable) parameters[1]);
        } catch (ClassNotFoundException e) {
            throw new ApplicationRuntimeException(e);
        }
    }

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#serialize()
     */
    protected Object[] serialize() {
        Entity entity = getEntity();
        // getEntity must return non-null here. For an entity of class x.Foo with key 7, the
        // parameters are {"x.Foo", 7}.
        return new Object[] { entity.getClass().getName(), entity.getPrimaryKey() };
    }
}
