package org.selralio.joey.gen.model;

/**
 * アスペクトへの参照を保持します。
 */
public class WmAspectRef implements Cloneable, IElement {

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /* (非 Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // 浅いコピーでOK
        // The copy keeps the original table until setTable is called on it.
        return super.clone();
    }

    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }

    /**
     * テーブル
     */
    private WmTable table = null;

    /**
     * アスペクト名
     */
    private String name = null;

    /**
     * @return アスペクト名
     */
    public String getName() {
        return name;
    }

    /**
     * @param name 設定する アスペクト名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return table The table to which this reference belongs.
     */
    public WmTable getTable() {
        return table;
    }

    /**
     * @param table The table to which this reference belongs.
     */
    public void setTable(WmTable table) {
        this.table = table;
    }

}
