/*
 * Maps entity classes to their service objects, filled by class name from configuration and read
 * by class.
 */
package org.selralio.joey.entity.service.impl;

import org.selralio.brownie.core.collection.ClassKeyHashMap;
import org.selralio.brownie.core.collection.ClassKeyMap;
import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.joey.entity.service.EntityServiceDictionary;

public class EntityServiceDictionaryImpl implements EntityServiceDictionary {

	private final ClassKeyMap classKeyMap = new ClassKeyHashMap();

	/**
	 * 設定ファイルから登録するためのmappedプロパティです。
	 * 例: &lt;property name="service(my.Member)"&gt;memberService&lt;/property&gt;
	 * 
	 * @param entityClassName Entityのクラス名
	 * @param service そのEntityのサービス
	 */
	public void setService(final String entityClassName, final Object service) throws ClassNotFoundException {
		// The name is resolved before anything is stored, so an unknown class name throws
		// ClassNotFoundException and leaves the map unchanged.
		classKeyMap.put(ClassUtils.getClass(entityClassName), service);
	}

	public Object getService(final Class entityClass) {
		// A null result means no service is registered; the dispatcher turns that into an
		// EntityServiceException.
		return classKeyMap.get(entityClass);
	}
}
