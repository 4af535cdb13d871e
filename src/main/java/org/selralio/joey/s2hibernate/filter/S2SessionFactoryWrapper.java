package org.selralio.joey.s2hibernate.filter;

import org.seasar.hibernate.S2Session;

/**
 * session getterのみ抜粋したもの。
 *
 */
public interface S2SessionFactoryWrapper {

	/**
	 * The only factory method exposed. There is no open or close.
	 */
	public S2Session getSession();

}
