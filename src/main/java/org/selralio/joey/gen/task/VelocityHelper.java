package org.selralio.joey.gen.task;

/**
 * テンプレートから <code>$helper</code> として使用するヘルパー。
 */
public class VelocityHelper {
}
