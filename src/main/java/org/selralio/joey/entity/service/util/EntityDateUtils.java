package org.selralio.joey.entity.service.util;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.exception.AppRuntimeException;

public class EntityDateUtils {

	public static final String DEFAULT_PROPERTY_CREATED_DATE = "createdDate";
	public static final String DEFAULT_PROPERTY_UPDATED_DATE = "updatedDate";

	/**
	 * みたまま。
	 * @param entity
	 * @param createdPropertyName
	 * @param updatedPropertyName
	 * @param date
	 */
	public static void setCreatedAndUpdatedDate(final Object entity
			, final String createdPropertyName
			, final String updatedPropertyName
			, Date date) {
		// Both setters get the same instant, so a new entity ends up with equal created and
		// updated dates.
		if (date == null) {
			date = new Date();
		}
		setCreatedDate(entity, createdPropertyName, date);
		setUpdatedDate(entity, updatedPropertyName, date);
	}

	/**
	 * 生成日時の設定
	 * <ul>
	 * <li>プロパティ名が未設定の場合
	 * <ul>
	 * <li>プロパティ名をデフォルトのものにする</ul>
	 * <li>生成日時が未設定の場合
	 * <ul>1
	 * <li>現在日時にする</ul>
	 * </ul>
	 * @param entity
	 * @param propertyName
	 * @param createdDate
	 */
	public static void setCreatedDate(final Object entity
			, String propertyName
			, Date createdDate) {
		// An unset property name falls back to the default created-date property.
		if (StringUtils.isEmpty(propertyName)) {
			propertyName = DEFAULT_PROPERTY_CREATED_DATE;
		}
		if (createdDate == null) {
			createdDate = new Date();
		}
		final Object date;
		try {
			date = PropertyUtils.getProperty(entity, propertyName);
			// Only an unset created date is filled in, so saving an existing entity again keeps
			// its first value.
			if (date == null) {
				PropertyUtils.setProperty(entity, propertyName, createdDate);
			}
		} catch (final Exception e) {
			// Reflection failures, such as a missing property or a wrong type, are rethrown
			// unchecked.
			throw new AppRuntimeException(e);
		}
	}

	/**
	 * 更新日時の設定
	 * <ul>
	 * <li>プロパティ名が未設定の場合
	 * <ul>
	 * <li>プロパティ名をデフォルトのものにする
	 * </ul>
	 * <li>更新日時が未設定の場合
	 * <ul>
	 * <li>現在日時にする
	 * </ul>
	 * </ul>
	 * @param entity
	 * @param propertyName
	 * @param updatedDate
	 */
	public static void setUpdatedDate(final Object entity
			, String propertyName
			, Date updatedDate) {
		if (StringUtils.isEmpty(propertyName)) {
			propertyName = DEFAULT_PROPERTY_UPDATED_DATE;
		}
		if (updatedDate == null) {
			updatedDate = new Date();
		}
		try {
			// Unlike the created date, this is always overwritten.
			PropertyUtils.setProperty(entity, propertyName, updatedDate);
		} catch (final Exception e) {
			throw new AppRuntimeException(e);
		}
	}
}
