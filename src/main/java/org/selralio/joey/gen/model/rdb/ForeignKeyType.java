/*
 * Fixed set of two foreign key kinds built on commons-lang Enum. The private constructor allows no
 * other instances, and each kind is identified by its name string.
 */
package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.enums.Enum;

/**
 * 外部キーの種類。
 */
public final class ForeignKeyType extends Enum {

    /** 通常の参照 */
    public static final ForeignKeyType NORMAL = new ForeignKeyType("normal");

    /** 継承 */
    public static final ForeignKeyType EXTENDS = new ForeignKeyType("extends");

    private ForeignKeyType(String name) {
        super(name);
    }
}
