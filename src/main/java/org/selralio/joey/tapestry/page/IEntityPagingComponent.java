package org.selralio.joey.tapestry.page;

import org.selralio.brownie.seasar.tapestry.IS2ContainerComponent;

/**
 * エンティティの詳細ページを表示するコンポーネントです。
 * 
 * 
 */
public interface IEntityPagingComponent extends IS2ContainerComponent {
    /**
     * エンティティ毎の詳細ページの辞書を取得します。
     */
    public EntityPageDictionary getDetailPageDictionary();

    /**
     * 詳細ページ辞書のコンポーネント名を取得します。
     */
    public String getDetailPageDictionaryName();

    /**
     * 実際に表示する詳細ページの名前を取得します。
     */
    public String getDetailPageName();
}
