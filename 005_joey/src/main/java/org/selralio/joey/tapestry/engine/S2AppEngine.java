package org.selralio.joey.tapestry.engine;

/**
 * 標準のTapestryEngineを継承し、S2Containerをデプロイするようにします。
 * 
 */
public class S2AppEngine extends org.selralio.brownie.seasar.tapestry.S2AppEngine {
}
