/*
 * Declares the editing view contract: an entity is set or loaded by key, and its state is copied
 * from or to an object.
 */
package org.selralio.joey.gui;

import java.io.Serializable;

import org.selralio.joey.om.Entity;

public interface EntityEditView extends EntityView{

    void loadFrom(Object object);
    void saveTo(Object object);

    /**
     * @return entity being edited
     */
    Entity getEntity();

    void setEntity(Entity entity);

    void load(Serializable key);
}
