/*
 * Walks the Java domain and hands each entity and each Java enumeration to the packaging strategy,
 * which resolves their package names.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;

/**
 * 
 * パッケージを準備する
 * 
 *
 */
class PackagePreparer extends JavaCommand {

	/** パッケージ化ストラテジ */
	private PackagingStrategy packaging = null;

	/**
	 * 
	 * 実行する
	 * 
	 * @param appDomain アプリケーションドメイン
	 * @param packagingStrategy パッケージ化ストラテジ
	 */
	public void execute(AppDomain appDomain, PackagingStrategy packagingStrategy) {
		// The strategy is stored before execute(appDomain), since both visit methods call it
		// during that walk.
		this.packaging = packagingStrategy;
		execute(appDomain);
	}
	
	/**
	 * 
	 * エンティティを表明する
	 * 
	 * @param entity エンティティ
	 */
	public void visit(Entity entity) {
		packaging.preparePackageNames(entity);
	}
	
	/**
	 * 
	 * Java列挙を表明する。
	 * 
	 * @param enumeration Java列挙
	 */
	public void visit(JavaEnumeration enumeration) {
		packaging.preparePackageName(enumeration);
	}
	
}
