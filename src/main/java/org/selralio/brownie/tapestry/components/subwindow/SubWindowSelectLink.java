/*
 * Renders a sub-window result link that passes a bean's property values back to the calling form.
 * Rendering happens only when the page holds a SubWindowServer component. The component records in
 * the request cycle, keyed by its id path, whether it has already rendered, and exposes this to
 * its template through isRenderedOnce. getBeanMap turns the bean into a map from property name to
 * string value, limited to getProperties when that is non-null.
 */
package org.selralio.brownie.tapestry.components.subwindow;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.exception.NestableRuntimeException;
import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;

/**
 * SubWindowの結果画面に表示されたリンクを選択した際に、そのprop2valueを参照元のform要素に情報を返します。
 * 
 */
public abstract class SubWindowSelectLink extends BaseComponent {

  /**
   * @see org.apache.tapestry.AbstractComponent#renderComponent(org.apache.tapestry.IMarkupWriter,
   *      org.apache.tapestry.IRequestCycle)
   */
  protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
    if (!pageHasServer()) {
      return;
    }
    // The flag is read before rendering and the mark is set afterwards. The first render in a
    // cycle therefore sees false, and any later render with the same id path sees true.
    renderedOnce = RENDERED_MARK.equals(cycle.getAttribute(getIdPath()));
    super.renderComponent(writer, cycle);
    cycle.setAttribute(getIdPath(), RENDERED_MARK);
  }

  /**
   * ページに、SubWindowServerコンポーネントが1つ以上含まれているか。
   * 
   * @return 1つ以上含まれていたらtrue、そうでなければfalse。
   */
  private boolean pageHasServer() {
    // Checks each component in the page's component map and stops at the first SubWindowServer.
    Iterator i = getPage().getComponents().values().iterator();
    while (i.hasNext()) {
      if (i.next() instanceof SubWindowServer) {
        return true;
      }
    }
    return false;
  }

  private boolean renderedOnce = false;
  private static final String RENDERED_MARK = "rendered";

  /**
   * 同一リクエストサイクル内で、このコンポーネントが既にレンダリングされているかどうか。
   * 
   * @return 既にレンダリングされていた場合はtrue、それ以外の場合はfalse。
   */
  public boolean isRenderedOnce() {
    return renderedOnce;
  }

  /**
   * 選択時に実行されるJavaScript関数の名前を返します。
   * 
   * @return 選択時に実行されるJavaScript関数の名前
   */
  public String getSelectionFunctionName() {
    // For example, an id path of "form.link" gives "form_link_click".
    return getIdPath().replace('.', '_') + "_click";
  }

  private String mappingSpanId = "prop2value";

  /**
   * 参照元のページから、prop2valueの情報を取得するためのspan要素のIDを取得します。<br>
   * デフォルトではprop2valueですが、同一ページに複数のSubWindowがある場合、 その区別のために個別のIDを割り当てることができます。
   * 
   * @return span要素のIDを返す。
   */
  public String getMappingSpanId() {
    return mappingSpanId;
  }

  public void setMappingSpanId(String mappingSpanId) {
    this.mappingSpanId = mappingSpanId;
  }

  /**
   * 転記イメージを表示するためのプロパティの一覧を返します。<br>
   * 指定しない場合は、ビーンの全てのプロパティを出力します。
   * 
   * @return 転記イメージとして表示するプロパティの一覧
   */
  public abstract Collection getProperties();

  /**
   * このリンクに関連したビーンを返します。
   * 
   * @return ビーン
   */
  public abstract Object getBean();

  public Map getBeanMap() {
    return getProperties() != null ? getBeanMapWithFilter() : getBeanMapNoFilter();
  }

  private Map getBeanMapWithFilter() {
    Object bean = getBean();
    if (bean == null) {
      // A null bean yields the immutable empty map.
      return Collections.EMPTY_MAP;
    }
    Map result = new HashMap();
    Iterator i = getProperties().iterator();
    while (i.hasNext()) {
      // String.valueOf accepts non-string entries, and turns a null entry into the name "null".
      String property = String.valueOf(i.next());
      String value;
      try {
        value = BeanUtils.getProperty(bean, property);
      } catch (Exception e) {
        // A property that cannot be read is left out of the map, and the remaining properties are
        // still collected.
        continue;
      }
      result.put(property, value);
    }
    return result;
  }

  private Map getBeanMapNoFilter() {
    Object bean = getBean();
    if (bean == null) {
      return Collections.EMPTY_MAP;
    }
    try {
      // describe returns every readable property as a string, including "class". Any reflection
      // error is wrapped in a runtime exception and rethrown.
      return BeanUtils.describe(bean);
    } catch (Exception e) {
      throw new NestableRuntimeException(e);
    }
  }
}
