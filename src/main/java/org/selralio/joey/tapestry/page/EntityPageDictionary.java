package org.selralio.joey.tapestry.page;

/**
 * エンティティの型ごとの詳細ページの辞書です。
 * 
 * 
 */
public interface EntityPageDictionary {
    /**
     * エンティティの型に対応する詳細ページの名前を取得します。
     */
    public String getPageName(Class entityClass);
}
