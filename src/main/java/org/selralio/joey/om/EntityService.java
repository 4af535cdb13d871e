package org.selralio.joey.om;

import java.io.Serializable;
import java.util.List;

/**
 * エンティティに対する各種処理を担うサービスインターフェース.
 */
public interface EntityService {

	/**
	 * 新しいエンティティを作成する.
	 *
	 * @return 作成されたエンティティ
	 */
	public Entity newEntity();

	/**
	 * 保存前の状態にエンティティを戻す.
	 */
	public void restoreBeforeSave(Entity entity);

	/**
	 * エンティティをロードする.
	 *
	 * @param key 主キーを構成するオブジェクト.
	 * @return ロードされたエンティティ
	 */
	public Entity loadEntity(Serializable key);

	/**
	 * 検索処理.
	 * 条件に当てはまるエンティティを取得する。
	 *
	 * @param condition 検索条件
	 * @return エンティティのList
	 */
	public List select(SearchCondition condition);

	/**
	 * 指定されたエンティティを保存する.
	 * @param entity
	 */
	public void saveEntity(Object entity);

	/**
	 * 指定されたキーに対応するエンティティを削除する.
	 * @param key
	 */
	public void deleteEntity(Serializable key);

}
