package org.seasar.hibernate;

import java.sql.Connection;

import net.sf.hibernate.Session;

/**
 * Stand-in for s2hibernate's S2Session: a Hibernate session as the container hands it out.
 */
public interface S2Session extends Session {

    /**
     * Closes the session and the connection it runs on.
     */
    Connection close();
}
