/*
 * Type-safe constant for the kind of object model to generate, with a lookup by name over the
 * VALUES array.
 */
package org.selralio.joey.gen.options;

/**
 * 生成するオブジェクトモデルの種類。
 */
public class OmType {

    /** Hibernate 用のオブジェクトモデル */
    public static final OmType HIBERNATE = new OmType("hibernate");

    private static final OmType[] VALUES = { HIBERNATE };

    private final String name;

    private OmType(String name) {
        this.name = name;
    }

    /**
     * @return 名前に対応する OmType、見つからない場合、null
     */
    public static OmType findOmType(Object omType) {
        for (int i = 0; i < VALUES.length; i++) {
            // equals is called on the stored name, so a null or non-String argument simply finds
            // nothing. The match is case-sensitive, so "Hibernate" returns null and only
            // "hibernate" returns HIBERNATE.
            if (VALUES[i].name.equals(omType)) {
                return VALUES[i];
            }
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
