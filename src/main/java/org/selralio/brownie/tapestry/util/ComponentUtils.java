/*
 * Searches a component tree depth first for the first component that is an instance of a given
 * class.
 */
package org.selralio.brownie.tapestry.util;

import java.util.Iterator;

import org.apache.tapestry.IComponent;

/**
 * コンポーネントの操作に関する有用なメソッドを定義します。
 * 
 */
public class ComponentUtils {

  /**
   * コンポーネントのツリーを深さ優先で下り、指定のクラスの最初のコンポーネントを探します。
   * 
   * @param root 探索を始めるコンポーネント
   * @param c 探すクラス
   * @return 見つかったコンポーネント。見つからない場合は<code>null</code>
   */
  public static IComponent searchBottomByClass(IComponent root, Class c) {
    // Siblings are tried in the iteration order of the child map. The root itself is never tested,
    // only its descendants.
    Iterator i = root.getComponents().values().iterator();
    while (i.hasNext()) {
      IComponent child = (IComponent) i.next();
      if (c.isInstance(child)) {
        return child;
      }
      // A child's whole subtree is searched before the next sibling, so a deep match under an
      // earlier child wins over a later sibling.
      IComponent found = searchBottomByClass(child, c);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
