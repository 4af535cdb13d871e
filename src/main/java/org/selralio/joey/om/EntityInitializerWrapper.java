package org.selralio.joey.om;

/**
 * エンティティ初期化のデコレータ.
 * 処理を内包しているEntityInitializerに委譲する。
 */
public class EntityInitializerWrapper implements EntityInitializer {

	/**内包しているEntityInitializer*/
	protected EntityInitializer wrapped;

	/**
	 * 指定されたEntityInitializerを内包するインスタンスを生成する.
	 * @param wrapped 内包するEntityInitializer
	 */
	public EntityInitializerWrapper(EntityInitializer wrapped) {
		// Not checked for null; a null delegate makes initialize throw NullPointerException. The
		// field is not final.
		this.wrapped = wrapped;
	}

	/**
	 * 初期化.
	 * @param entity 初期化するエンティティ
	 */
	public void initialize(Object entity) {
		this.wrapped.initialize(entity);
	}

}
