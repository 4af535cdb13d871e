package org.seasar.hibernate;

/**
 * Stand-in for s2hibernate's S2SessionFactory.
 */
public interface S2SessionFactory {

    S2Session getSession();
}
