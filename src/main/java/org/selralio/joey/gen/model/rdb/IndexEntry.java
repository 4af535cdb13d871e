package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;

/**
 * インデックス（ユニーク）の列。名前は列名。
 */
public class IndexEntry extends Element {
}
