/*
 * Declares a component that can supply the S2Container it works with.
 */
package org.selralio.brownie.seasar.tapestry;

import org.seasar.framework.container.S2Container;

/**
 * S2Containerの関連オブジェクトを持つコンポーネントのためのインターフェースです。
 * 
 */
public interface IS2ContainerComponent {
  S2Container getS2Container();
}
