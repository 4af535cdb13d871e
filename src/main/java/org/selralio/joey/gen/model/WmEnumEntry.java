/*
 * An enumeration entry that accepts a visitor and keeps a link back to the enumeration that owns
 * it.
 */
package org.selralio.joey.gen.model;

/**
 * 選択肢の項目を保持します。
 */
public class WmEnumEntry extends EnumerationEntry implements IElement {

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Nothing remains to complete after loading.
     */
    public void finishLoad() {
    }

    /** 選択肢 */
    private WmEnum we = null;

    public WmEnum getEnum() {
        return we;
    }

    public void setEnum(WmEnum we) {
        this.we = we;
    }
}
