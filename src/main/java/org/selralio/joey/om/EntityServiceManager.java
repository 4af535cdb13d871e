package org.selralio.joey.om;

import java.io.Serializable;
import java.util.List;

/**
 * エンティティクラスごとのサービスを管理するサービスマネージャー
 *
 */
public interface EntityServiceManager {


	/**
	 * 指定されたクラスの新しいエンティティを作成する.
	 *
	 * @param entityClass エンティティクラス.
	 * @return 作成されたエンティティ
	 */
	public Entity newEntity(Class entityClass);

	/**
	 * 保存前の状態にエンティティを戻す.
	 */
	public void restoreBeforeSave(Entity entity);

	/**
	 * エンティティに対する各種処理を担うサービスを取得する.
	 *
	 * @param entityClass エンティティクラス.
	 * @return サービスインターフェース.
	 */
	public EntityService getEntityService(Class entityClass);

	/**
	 * エンティティをロードする.
	 *
	 * @param entityClass エンティティクラス.
	 * @param key 主キーを構成するオブジェクト.
	 * @return ロードされたエンティティ
	 */
	public Entity loadEntity(Class entityClass, Serializable key);

	/**
	 * 指定されたエンティティを保存する.
	 * @param entityClass
	 * @param entity
	 */
	public void saveEntity(Class entityClass, Object entity);

	/**
	 * 指定されたキーに対応するエンティティを削除する.
	 * @param entityClass
	 * @param key
	 */
	public void deleteEntity(Class entityClass, Serializable key);

	/**
	 * 検索条件に合致するエンティティを取得する.
	 * @param entityClass
	 * @param condition
	 * @return エンティティのList
	 */
	public List select(Class entityClass, SearchCondition condition);

}
