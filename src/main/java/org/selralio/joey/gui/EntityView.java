/*
 * Declares what every entity view shares: its entity class, the EntityService it reads from, the
 * object that opened it, and refresh.
 */
package org.selralio.joey.gui;

import org.selralio.brownie.swing.content.WindowContent;
import org.selralio.joey.om.EntityService;

public interface EntityView extends EntityViewManagerUser, WindowContent{

    Class getEntityClass();

    EntityService getService();
    void setService(EntityService finder);

    Object getInvoker();
    void setInvoker(Object invoker);

    void refresh();

}
