package org.seasar.hibernate;

import net.sf.hibernate.Session;

/**
 * Stand-in for s2hibernate's S2Session: a Hibernate session as the container hands it out; its
 * close also closes the connection it runs on.
 */
public interface S2Session extends Session {
}
