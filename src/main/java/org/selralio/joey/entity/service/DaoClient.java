package org.selralio.joey.entity.service;

/**
 * Daoプロパティを持つためのインタフェースです。
 * 
 */
public interface DaoClient {

	/**
	 * メインのDaoを返します。
	 * 
	 * @return メインのDao
	 */
	Object getMainDao();

}
