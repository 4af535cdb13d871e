/*
 * Removes logically deleted entities from a list by reading a flag property through
 * commons-beanutils, returning a new list and leaving the input unchanged.
 */
package org.selralio.joey.entity.service.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.selralio.brownie.core.lang.enum_.util.BooleanEnum;

public class LogicallyDeletableUtils {

	/**
	 * 削除フラグが立っている（Integerの1またはBooleanの真）要素を除いたリストを返します。
	 * 
	 * @param list Entityのリスト
	 * @param propertyName 削除フラグのプロパティ名
	 * @return 論理削除されていないEntityのリスト
	 */
	public static List filterDeleted(final List list, final String propertyName) throws Exception {
		// Only an Integer equal to BooleanEnum.toInt(true), or Boolean.TRUE, counts as deleted. A
		// null flag, or a Long with the same value, keeps the entity.
		final Integer deleted = new Integer(BooleanEnum.toInt(true));
		final List result = new ArrayList();
		for (Iterator i = list.iterator(); i.hasNext(); ) {
			Object entity = i.next();
			// A missing property or a null element makes PropertyUtils throw, and the exception
			// propagates to the caller.
			Object flag = PropertyUtils.getProperty(entity, propertyName);
			if (!deleted.equals(flag) && !Boolean.TRUE.equals(flag)) {
				result.add(entity);
			}
		}
		return result;
	}
}
