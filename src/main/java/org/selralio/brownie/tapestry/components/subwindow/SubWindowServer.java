package org.selralio.brownie.tapestry.components.subwindow;

import org.apache.tapestry.BaseComponent;

/**
 * SubWindowとして開かれたページに置くコンポーネントです。<br>
 * SubWindowSelectLinkで選択された値を、参照元のform要素に転記するスクリプトを出力します。
 * このコンポーネントがページに無い場合、SubWindowSelectLinkは何も出力しません。
 * 
 */
public class SubWindowServer extends BaseComponent {
}
