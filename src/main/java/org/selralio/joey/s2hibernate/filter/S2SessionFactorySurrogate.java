package org.selralio.joey.s2hibernate.filter;

import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.S2SessionFactory;

/**
 * 現在のスレッドでオープンしているS2セッションを管理する。
 *
 */
public interface S2SessionFactorySurrogate extends S2SessionFactory {

	/**
	 * セッション開始。
	 */
	public void openSession(S2Session session);

	/**
	 * オープンしているセッションをクローズして参照もクリア。
	 */
	public void closeSession();

}
