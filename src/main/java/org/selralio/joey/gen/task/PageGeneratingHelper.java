package org.selralio.joey.gen.task;

/**
 * ページ生成用のテンプレートから <code>$helper</code> として使用するヘルパー。
 */
public class PageGeneratingHelper extends VelocityHelper {
}
