package org.selralio.joey.entity.dictionary;

import org.selralio.brownie.core.query.model.Table;

/**
 * Registry linking each entity class to the Table model that describes its query fields.
 */
public interface EntityMappingDictionary {

	/**
	 * EntityClassとModel表現を登録します。
	 * @param entity EntityClass
	 * @param queryModel モデルのTable
	 */
	void put(Class entity, Table queryModel);

	/**
	 * 指定されたEntityClassに対してのテーブルモデル(Model表現)を返します。
	 * @param entity EntityClass
	 * @return Table(テーブルモデル)
	 */
	Table getMapping(Class entity);

}
