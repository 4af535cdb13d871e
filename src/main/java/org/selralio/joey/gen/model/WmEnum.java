package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 選択肢の情報を保持します。
 */
public class WmEnum implements Cloneable, IElement {

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    public Object clone() throws CloneNotSupportedException {
        WmEnum result;
        result = (WmEnum) super.clone();
        // 選択肢のクローン（コピーは自身のリストに持つ）
        result.entries = new ArrayList();
        for (final Iterator iterator = entries.iterator(); iterator.hasNext();) {
            final WmEnumEntry entry = (WmEnumEntry) iterator.next();
            result.addEntry((WmEnumEntry) entry.clone());
        }
        return result;
    }
    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }

    /**
     * The database to which this enum belongs 
     */
    private WmDatabase database = null;

    /* 選択肢 */
    private List entries = new ArrayList();
    
    /**
     * @param entry 追加する選択肢の項目
     */
    public void addEntry(WmEnumEntry entry) {
        // Sets the entry's back-reference to this enum before adding; entries are kept in
        // insertion order.
        entry.setEnum(this);
        entries.add(entry);
    }

    /**
     * @return 選択肢のリスト
     */
    public List getEntries() {
        return entries;
    }
    
    /**
     * @return 値にJavaプリミティブ型を適用しているならtrue
     */
    public boolean isPrimitiveValueType() {
        // True exactly when TypeNameUtils maps the value type to a class name; a null mapping
        // means false.
        if (TypeNameUtils.toClassName(getValueType()) != null) {
            return true;
        }
        return false;
    }
    
    /**
     * 値タイプがint等の場合、Integerなどのクラスを返します。
     * @return 選択肢のクラス名（プリミティブ型ではなく）
     */
    public String getValueClass() {
        // When no class mapping exists, the declared value type is returned unchanged.
        String result = TypeNameUtils.toClassName(getValueType());
        if (result != null) {
            return result;
        }
        return getValueType();
    }

    // Additional properties

    /** 選択肢の名前 */
    private String name = null;

    /** ラベル名 */
    private String label = null;

    /** キー値タイプ */
    private String valueType = null;



    // ------------------------------------------------------------------------
    // ゲッター
    // ------------------------------------------------------------------------

    /**
     * @return 選択肢の名前
     */
    public String getName() {
        return name;
    }

    /**
     * @return database The database to which this enum belongs.
     */
    public WmDatabase getDatabase() {
        return database;
    }


    // ------------------------------------------------------------------------
    // セッター
    // ------------------------------------------------------------------------

    /**
     * @param name 設定する 選択肢の名前
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param database The database to which this enum belongs.
     */
    public void setDatabase(WmDatabase database) {
        this.database = database;
    }

    /**
     * @return label ラベル名
     */
    public String getLabel() {
        // Unlike WmColumn and WmForeignKey, there is no fallback to the name, so this may be null.
        return label;
    }

    /**
     * @param label 設定する ラベル名
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return valueType キー値タイプ
     */
    public String getValueType() {
        return valueType;
    }

    /**
     * @param valueType 設定する キー値タイプ
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
