/*
 * Decorator over another S2SessionFactory: getSession forwards to the wrapped instance, which
 * subclasses can reach through impl.
 */
package org.selralio.joey.s2hibernate;

import org.seasar.hibernate.S2Session;
import org.seasar.hibernate.S2SessionFactory;

public class S2SessionFactoryWrapper implements S2SessionFactory {

	protected final S2SessionFactory impl;
	
	public S2SessionFactoryWrapper(S2SessionFactory impl) {
		this.impl = impl;
	}

	public S2Session getSession() {
		return impl.getSession();
	}

}
