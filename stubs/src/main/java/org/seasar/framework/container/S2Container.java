package org.seasar.framework.container;

/**
 * Stand-in for Seasar2's S2Container (not served by any registry): the container built from a
 * config file by S2ContainerTagHandlerRule.
 */
public interface S2Container {

    /**
     * @param componentKey the name of a component, or a class or interface it is an instance of
     * @return the component, or null when none is found
     */
    Object getComponent(Object componentKey);

    /**
     * Drops every component; later look-ups give null.
     */
    void destroy();
}
