package org.seasar.hibernate;

/**
 * Stand-in for s2hibernate's S2Session: a Hibernate session as the container hands it out.
 */
public interface S2Session {

    boolean isOpen();

    /**
     * Closes the session and the connection it runs on.
     */
    void close();
}
