/*
 * Declares a strategy interface for obtaining an S2Container.
 */
package org.selralio.brownie.seasar.tapestry;

import org.seasar.framework.container.S2Container;

/**
 * S2Containerを利用するためのストラテジインターフェースです。
 * 
 */
public interface S2ContainerStrategy {
  S2Container getS2Container();
}
