/*
 * Declares a strategy object that locates an S2Container for its caller.
 */
package org.selralio.brownie.seasar.tapestry;

import org.seasar.framework.container.S2Container;

/**
 * S2Containerの関連オブジェクトを持つコンポーネントのためのストラテジインターフェースです。
 * 
 */
public interface IS2ContainerStrategy {
  S2Container getS2Container();
}
