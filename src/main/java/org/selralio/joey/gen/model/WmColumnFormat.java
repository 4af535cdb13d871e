package org.selralio.joey.gen.model;

/**
 * カラムのフォーマット情報を保持します。
 */
public class WmColumnFormat implements Cloneable, IElement {

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy keeps the old column reference. WmColumn.clone resets it by passing the
        // copy to setFormat.
        return super.clone();
    }

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }

    /**
     * カラム
     */
    private WmColumn column = null;

    /** フォーマット文字列、or クラス名 */
    private String format;

    /** 変換クラス名 */
    private String className;

    /**
     * @return 変換クラス名を取得します。
     */
    public String getClassName() {
        return className;
    }

    /**
     * Holds either a format string or a class name, as the field comment states. It is returned
     * unchanged.
     */
    public String getFormat() {
        return format;
    }

    /**
     * @param className 変換クラス名を設定します。
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @param format フォーマット文字列、or クラス名を設定します。
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * @return column カラム
     */
    public WmColumn getColumn() {
        return column;
    }

    /**
     * @param column カラム
     */
    public void setColumn(WmColumn column) {
        // Normally set by WmColumn.setFormat rather than called directly.
        this.column = column;
    }
}
