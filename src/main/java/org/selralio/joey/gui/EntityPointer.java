package org.selralio.joey.gui;

import java.io.Serializable;

import org.selralio.joey.om.Entity;

/**
 * Tracks the current entity, given either by its key or by the entity itself.
 */
public interface EntityPointer {
    /**
     * @return key of the pointed entity
     */
    Serializable getPointedKey();
    /**
     * @param key key of the entity to point.
     */
    void setPointedKey(Serializable key);

    /**
     * @param entity entity to point.
     */
    void setPointedEntity(Entity entity);
}
