/*
 * Finds the S2Container for a Tapestry component by going from the component to its page and then
 * to the page's engine, which must be an S2AppEngine. Each call repeats the lookup. It throws
 * ApplicationRuntimeException when the engine has another type or holds no container.
 */
package org.selralio.brownie.seasar.tapestry;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IEngine;
import org.seasar.framework.container.S2Container;

/**
 * S2Containerの関連オブジェクトを利用するためのストラテジクラスです。
 * 
 */
public class S2ContainerStrategyImpl implements IS2ContainerStrategy {

  protected final IComponent owner;

  public S2ContainerStrategyImpl(IComponent owner) {
    this.owner = owner;
  }

  public S2Container getS2Container() {
    IEngine engine = owner.getPage().getEngine();

    if (!(engine instanceof S2AppEngine)) {
      throw new ApplicationRuntimeException(new StringBuffer().append("EntityDetailLink must work with ")
          .append(S2AppEngine.class.getName()).toString());
    }
    // エンジンからコンテナを取得する。
    S2AppEngine s2engine = (S2AppEngine) engine;
    S2Container result = s2engine.getContainer();
    if (result == null) {
      throw new ApplicationRuntimeException("S2Container was not found in global object.");
    }
    return result;
  }
}
