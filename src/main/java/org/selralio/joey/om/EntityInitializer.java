package org.selralio.joey.om;

/**
 * エンティティ初期化.
 */
public interface EntityInitializer {

	/**
	 * NULLオブジェクト.
	 * 何もしない
	 */
	public static final EntityInitializer NULL = new EntityInitializer() {
		// Leaves the entity untouched. Use it where an initializer is required but none is wanted.
		public void initialize(Object entity) {
			// do nothing
		}
	};

	/**
	 * 初期化.
	 * 
	 * @param entity 初期化するエンティティ
	 */
	public void initialize(Object entity);

}
