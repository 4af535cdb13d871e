/*
 * Builds an S2Container from the web application's context-root path and its "s2config" init
 * parameter, stores it as a servlet context attribute, and destroys it on request.
 * initializeContainer must run before the static getContainer can find anything. finalizeContainer
 * acts only on the container that the same loader instance stored.
 */
package org.selralio.brownie.seasar.servlet;

import javax.servlet.ServletContext;

import org.selralio.brownie.seasar.container.factory.BrownieS2ContainerFactory;
import org.selralio.brownie.servlet.FileNameResolver;
import org.seasar.framework.container.S2Container;

/**
 * Servletコンテキストからコンテナの生成をするクラスです。
 * 
 */
public class S2ContainerLoader {

  public static final String SERVLET_CONTEXT_PARAM_INITFILE = "s2config";
  /**
   * The key is this class's fully qualified name followed by ".container".
   */
  public static final String SERVLET_CONTEXT_ATTRIBUTE_CONTAINER = S2ContainerLoader.class.getName() + ".container";

  private final ServletContext context;
  private final FileNameResolver resolver;

  /**
   * コンストラクタ
   * 
   * @param context Servletコンテキスト
   */
  public S2ContainerLoader(ServletContext context) {
    this.context = context;
    this.resolver = new FileNameResolver(this.context);
  }

  /**
   * コンテキストから、コンテナを生成します。
   */
  private S2Container createContainerByBrownie() {
    // コンテキストルートのパスを算出する。
    String webContextRealPath = resolver.getContextRootPath();

    // 設定値の取得
    String s2config = context.getInitParameter(SERVLET_CONTEXT_PARAM_INITFILE);

    // When the init parameter is absent, s2config is null and is passed on unchanged.
    return BrownieS2ContainerFactory.create(s2config, webContextRealPath);
  }

  /**
   * コンテキストから コンテナを作成します。
   * 
   * @return コンテナ
   */
  public S2Container createContainer() {
    return createContainerByBrownie();
  }

  /**
   * Set only by initializeContainer; while it stays null, finalizeContainer does nothing.
   */
  private S2Container container = null;

  /**
   * コンテナを初期化します。
   */
  public void initializeContainer() {
    container = createContainer();
    context.setAttribute(SERVLET_CONTEXT_ATTRIBUTE_CONTAINER, container);
  }

  /**
   * コンテナを破棄します。
   */
  public void finalizeContainer() {
    if (container != null) {
      container.destroy();
    }
  }

  /**
   * コンテナを取得します。
   * 
   * @param context Servletコンテキスト
   * @return コンテナ
   */
  public static S2Container getContainer(ServletContext context) {
    // Returns null when no container has been stored under the key in this context.
    return (S2Container) context.getAttribute(S2ContainerLoader.SERVLET_CONTEXT_ATTRIBUTE_CONTAINER);
  }

}
