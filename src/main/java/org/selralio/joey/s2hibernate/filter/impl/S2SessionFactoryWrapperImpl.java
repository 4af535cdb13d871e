/*
 * Implements the narrow session-factory view: the constructor builds an S2SessionFactoryImpl from
 * the given transaction manager and data source, and each getSession call is forwarded to it.
 */
package org.selralio.joey.s2hibernate.filter.impl;

import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import org.selralio.joey.s2hibernate.filter.S2SessionFactoryWrapper;
import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.impl.S2SessionFactoryImpl;

public class S2SessionFactoryWrapperImpl implements S2SessionFactoryWrapper {

	private final S2SessionFactoryImpl impl;
	
	public S2SessionFactoryWrapperImpl(TransactionManager transactionManager,
			DataSource dataSource) {
        impl = new S2SessionFactoryImpl(transactionManager, dataSource);
	}

	public S2Session getSession() {
        return impl.getSession();
	}

}
