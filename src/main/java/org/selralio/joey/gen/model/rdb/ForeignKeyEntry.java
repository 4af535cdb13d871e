/*
 * One local/foreign column-name pair of a foreign key. Each name is resolved to a Column through
 * the parent ForeignKey's local or foreign table.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;

/**
 * 外部キーの列の対応（参照元の列名と参照先の列名）。
 */
public class ForeignKeyEntry extends Element {

    private String local = null;

    private String foreign = null;

    public ForeignKeyEntry() {
    }

    public ForeignKeyEntry(ForeignKey parent, String local, String foreign) {
        super(parent);
        this.local = local;
        this.foreign = foreign;
    }

    public ForeignKey getParent() {
        return (ForeignKey) super.getParentElement();
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreign) {
        this.foreign = foreign;
    }

    /**
     * 参照元テーブルの列。見つからなければnullを返す。
     */
    public Column getLocalColumn() {
        // There is no null check on the local table here, so a parent whose getLocal() returns
        // non-null is required.
        return getParent().getLocal().getColumns().getColumn(local);
    }

    /**
     * 参照先テーブルの列。テーブルか列が見つからなければnullを返す。
     */
    public Column getForeignColumn() {
        // A null foreign table short-circuits to null instead of dereferencing it.
        Table table = getParent().getForeignTable();
        return table == null ? null : table.getColumns().getColumn(foreign);
    }
}
