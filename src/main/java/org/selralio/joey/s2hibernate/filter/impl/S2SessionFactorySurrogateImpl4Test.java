/*
 * Test variant of S2SessionFactorySurrogateImpl. getSession first takes the session from the
 * superclass. When that is null, it throws ConfigurationException, or, if allowCreateSession is
 * true (the default), logs a warning and creates a session itself. Created sessions come from a
 * lazily built S2SessionFactoryImpl over the injected transaction manager and data source, and the
 * last one is reused while it is still open.
 */
package org.selralio.joey.s2hibernate.filter.impl;

import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.joey.exception.ConfigurationException;
import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.S2SessionFactory;
import org.seasar.hibernate.impl.S2SessionFactoryImpl;

/**
 * テスト用にセッションを生成できるようにしたもの。
 *
 */
public class S2SessionFactorySurrogateImpl4Test extends S2SessionFactorySurrogateImpl {

	final Log log = LogFactory.getLog(this.getClass());
	
	/**
	 * 現在のスレッド内のセッションを返す。このスレッド内のセッションが設定されていない場合、セッション生成し、それを返す。
	 */
	public S2Session getSession() {
		
		// スレッド内のセッションを取得。キャッシュがあればここで返却
		S2Session result = super.getSession();
		// A non-null session from the superclass always wins, so the check, the warning and
		// creation happen only when the superclass returns null.
		if (result != null) {
			return result;
		}
		// 無い場合、生成ができる場合は生成する
		if (!isAllowCreateSession()) {
			throw new ConfigurationException("セッションが設定されていません。", "テストの場合は、hibernate.diconなどのRequestS2SessionFactoryImplのプロパティにallowCreateSessionをtrueとする設定を行うことでセッションを生成できるようになります。もしテスト時以外にこのメッセージが表示された場合、hibernate.dicon, j2ee.dicon, dao.diconなどをチェックしてください");
		} else {
			log.warn("セッションが設定されておらず、allowCreateSessionがtrueに設定されているので、テスト用にセッションを生成します。もしテスト時以外にこのメッセージが表示された場合、hibernate.dicon, j2ee.dicon, dao.diconなどをチェックしてください");
		}
		// This can still return null when transactionManager or dataSource has not been set.
		return getSessionFromFactory();
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// セッション取得用拡張
	
	private S2SessionFactory factory = null;
	
	/**
	 * Reused by getSessionFromFactory until isOpen reports false, after which newSession replaces
	 * it.
	 */
	private S2Session lastSession = null;
	
	/**
	 * トランザクション・マネージャ（外部サービス）
	 */
	private TransactionManager transactionManager;

	/**
	 * データソース（外部設定）
	 * 
	 * アプリケーションが使用するコネクションの取得元
	 */
	private DataSource dataSource;

	/**
	 * Defaults to true, so unless it is configured otherwise, a missing session is created rather
	 * than reported.
	 */
	private boolean allowCreateSession = true;

	/**
	 * 前回のセッションが開いていればそれを返し、そうでなければ新しいセッションを取得して返す。
	 * @return セッション。設定が不完全な場合はnull
	 */
	private S2Session getSessionFromFactory() {
		if (lastSession == null) {
			return newSession();
		}
		
		if (!lastSession.isOpen()) {
			return newSession();
		}
		return lastSession;
	}

	private S2Session newSession() {
		
		if (transactionManager == null || dataSource == null) {
			// 設定不完全の場合nullを返す。
			return null;
		}
		
		// Built once, on the first call with both dependencies set; changing transactionManager or
		// dataSource later does not affect a factory that is already built.
		if (factory == null) {
			factory = new S2SessionFactoryImpl(transactionManager, dataSource);
		}

		lastSession = factory.getSession();
		
		return lastSession;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public TransactionManager getTransactionManager() {
		return transactionManager;
	}

	public void setTransactionManager(TransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	/**
	 * @return Returns the allowCreateSession.
	 */
	public boolean isAllowCreateSession() {
		return this.allowCreateSession;
	}

	/**
	 * @param allowCreateSession The allowCreateSession to set.
	 */
	public void setAllowCreateSession(boolean allowCreateSession) {
		this.allowCreateSession = allowCreateSession;
	}

}
