package org.selralio.joey.gen.model.rdb;

/**
 * ユニーク制約。
 */
public class Unique extends Index {
}
