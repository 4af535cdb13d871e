/*
 * Tapestry base component that hands container lookup to an S2ContainerStrategyImpl bound to
 * itself at construction, so each getS2Container call resolves through the page's engine.
 */
package org.selralio.brownie.seasar.tapestry;

import org.apache.tapestry.BaseComponent;
import org.seasar.framework.container.S2Container;

/**
 * S2Containerの関連オブジェクトを利用するための基底コンポーネントクラス。
 * 
 */
public class S2BaseComponent extends BaseComponent implements IS2ContainerComponent {

  private final IS2ContainerStrategy containerStrategy;

  public S2BaseComponent() {
    containerStrategy = new S2ContainerStrategyImpl(this);
  }

  public S2Container getS2Container() {
    return containerStrategy.getS2Container();
  }

}
