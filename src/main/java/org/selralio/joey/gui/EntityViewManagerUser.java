/*
 * Declares a holder of an EntityViewManager, with getter and setter.
 */
package org.selralio.joey.gui;

public interface EntityViewManagerUser {

    EntityViewManager getEntityViewManager();

    void setEntityViewManager(EntityViewManager entityViewManager);

}
