/*
 * Keeps the session opened on the current thread in a ThreadLocal. Each thread sees only its own
 * session.
 */
package org.selralio.joey.s2hibernate.filter.impl;

import org.selralio.joey.s2hibernate.filter.S2SessionFactorySurrogate;
import org.seasar.hibernate.S2Session;

/**
 * 現在のスレッドでオープンしているセッションをスレッドごとに保持する。
 *
 */
public class S2SessionFactorySurrogateImpl implements S2SessionFactorySurrogate {

	private final ThreadLocal session = new ThreadLocal();

	/**
	 * @return 現在のスレッドのセッション。オープンされていない場合はnull
	 */
	public S2Session getSession() {
		return (S2Session) session.get();
	}

	public void openSession(S2Session s2Session) {
		session.set(s2Session);
	}

	public void closeSession() {
		final S2Session s2Session = (S2Session) session.get();
		// The slot is cleared before close, so it is empty even if close throws. Closing when
		// nothing is open does nothing.
		session.set(null);
		if (s2Session != null) {
			s2Session.close();
		}
	}

}
