package org.selralio.joey.tapestry.components.stative;

import org.apache.tapestry.html.BasePage;

/**
 * 編集や一覧のページに共通の基底ページクラスです。
 */
public class EditablePage extends BasePage {
}
