package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.engine.database.model.Database;
import org.apache.torque.engine.database.model.NameGenerator;

/**
 * データベースの情報を保持します。
 */
public class WmDatabase extends Database implements IElement {

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /* (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Identity string, independent of the database name or contents.
        return ObjectUtils.identityToString(this);
    }

    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
        // 命名方式が未指定の場合は underscore を既定とする
        if (getDefaultJavaNamingMethod() == null) {
            // WmColumn.finishLoad copies this default into columns without their own naming
            // method, so this must run before the columns finish loading.
            setDefaultJavaNamingMethod(NameGenerator.CONV_METHOD_UNDERSCORE);
        }
    }

    /** アスペクト */
    private final List aspects = new ArrayList();

    /**
     * アスペクトの追加
     * @param aspect 追加するアスペクト
     */
    public void addAspect(WmAspect aspect) {
        // Names are not checked for duplicates, so findAspect returns the first aspect added with
        // a given name.
        aspect.setDatabase(this);
        aspects.add(aspect);
    }

    /**
     * @return アスペクトのリスト
     */
    public List getAspects() {
        return aspects;
    }

    /**
     * アスペクトの検索
     * @param name アスペクト名
     * @return アスペクト、見つからない場合、null
     */
    public WmAspect findAspect(String name) {
        // A null or empty name returns null without scanning. Matching is case-sensitive, and
        // aspects with a null name never match.
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        for (final Iterator iterator = aspects.iterator(); iterator.hasNext();) {
            final WmAspect aspect = (WmAspect) iterator.next();
            if (name.equals(aspect.getName())) {
                return aspect;
            }
        }
        return null;
    }

    /** テーブルアスペクト */
    private final List tableAspects = new ArrayList();

    /**
     * テーブルアスペクトの追加
     * @param tableAspect 追加するアスペクト
     */
    public void addTableAspect(WmTableAspect tableAspect) {
        tableAspect.setDatabase(this);
        // Attached to this database as a table, but listed only here, not added to the
        // database's own table list.
        tableAspects.add(tableAspect);
    }

    /**
     * @return テーブルアスペクトのリスト
     */
    public List getTableAspects() {
        return tableAspects;
    }

    /* 選択肢 */
    private final List enums = new ArrayList();

    /**
     * @param we 追加する選択肢
     */
    public void addEnum(WmEnum we) {
        // As with aspects, duplicate names are allowed and findEnum returns the first one added.
        we.setDatabase(this);
        enums.add(we);
    }

    /**
     * @return 選択肢のリスト
     */
    public List getEnums() {
        return enums;
    }

    /**
     * 選択肢の検索
     * @param name 選択肢の名前
     * @return enum, 見つからない場合、null
     */
    public WmEnum findEnum(String name) {
        // A null or empty name gives null. Matching is exact and case-sensitive.
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        for (final Iterator iterator = enums.iterator(); iterator.hasNext();) {
            final WmEnum we = (WmEnum) iterator.next();
            if (name.equals(we.getName())) {
                return we;
            }
        }
        return null;
    }
    
    /**
     * ロギング用オブジェクト
     */
    Log log = LogFactory.getLog(getClass());

    /* (non-Javadoc)
     * @see org.apache.torque.engine.database.model.Database#getDefaultIdMethod()
     */
    public String getDefaultIdMethod() {
        return super.getDefaultIdMethod();
    }

    /* (non-Javadoc)
     * @see org.apache.torque.engine.database.model.Database#setDefaultIdMethod(java.lang.String)
     */
    public void setDefaultIdMethod(String defaultIdMethod) {
        // Logs at debug level only, then delegates without changing the value.
        log.debug("setDefaultIdMethod was called: " + defaultIdMethod);
        super.setDefaultIdMethod(defaultIdMethod);
    }

    // Additional properties

    /** 既定のJavaタイプ指定 */
    private String defaultJavaType;

    /**
     * @return 既定のJavaタイプ指定
     */
    public String getDefaultJavaType() {
        return defaultJavaType;
    }

    /**
     * @param defaultJavaType 既定のJavaタイプ指定
     */
    public void setDefaultJavaType(String defaultJavaType) {
        this.defaultJavaType = defaultJavaType;
    }
}
