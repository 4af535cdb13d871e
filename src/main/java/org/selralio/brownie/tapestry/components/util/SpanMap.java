/*
 * Tapestry component that shows values from a source map inside a span with the given id. getStyle
 * shows the span inline or hides it according to isVisible, and the key field holds the value that
 * the body reads back through getKey.
 */
package org.selralio.brownie.tapestry.components.util;

import java.util.Map;

import org.apache.tapestry.BaseComponent;

/**
 * span要素でキー値から取得したマップの値を表示するコンポーネントです。 サブwindow画面で最低限表示しておきたい列を追加／削除する場合に有用です。<br>
 * key、bodyの2つスロットを持ち、出力時にキー値 key をここに渡します。 body スクリプト内から、getKey()でキー値を取得でき、これでマップからの値取得に
 * 利用することができます。
 * 
 */
public abstract class SpanMap extends BaseComponent {

  public abstract String getSpanId();

  public abstract boolean isVisible();

  public abstract Map getSource();

  private Object key = null;

  public Object getKey() {
    return key;
  }

  public void setKey(Object key) {
    this.key = key;
  }

  public String getStyle() {
    return isVisible() ? "display:inline" : "display:none";
  }
}
