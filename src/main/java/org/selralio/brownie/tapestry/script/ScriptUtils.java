/*
 * Loads a script file that sits next to a component's specification, using the script source of
 * the page's engine.
 */
package org.selralio.brownie.tapestry.script;

import org.apache.tapestry.IComponent;
import org.apache.tapestry.IResourceLocation;
import org.apache.tapestry.IScript;

/**
 * スクリプトに関する有用なメソッドを定義します。
 * 
 */
public class ScriptUtils {

  /**
   * コンポーネントの仕様ファイルと同じ場所にあるスクリプトを読み込みます。
   * 
   * @param component コンポーネント
   * @param scriptName スクリプトのファイル名
   * @return スクリプト
   */
  public static IScript loadScript(IComponent component, String scriptName) {
    // The name is resolved relative to the specification file, so it names a file in the same
    // place rather than a classpath path.
    IResourceLocation location = component.getSpecification().getSpecificationLocation()
        .getRelativeLocation(scriptName);
    return component.getPage().getEngine().getScriptSource().getScript(location);
  }
}
