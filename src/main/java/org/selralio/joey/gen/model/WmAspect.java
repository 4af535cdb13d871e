package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.List;

/**
 * アスペクトの情報を保持します。
 */
public class WmAspect implements IElement {

    /**
     * Double dispatch: selects visit(WmAspect) for this element.
     */
    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }


    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }

    /**
     * The database to which this aspect belongs 
     */
    private WmDatabase database = null;

    /**
     * アクションのリスト
     */
    private final List actions = new ArrayList();

    /**
     * アクションの追加
     * @param action アクション
     */
    public void addAction(WmAspectAction action) {
        // The back-reference is set before the action is listed. If the action is added to a
        // second aspect, it points at the last aspect but stays in both lists.
        action.setAspect(this);
        actions.add(action);
    }

    /**
     * @return アクションのリスト
     */
    public List getActions() {
        // Returns the live list. Entries added through it skip addAction, so they get no
        // back-reference to this aspect.
        return actions;
    }

    // Additional properties

    /** アスペクト名 */
    private String name = null;

    /** where句に指定する条件式 */
    private String where = null;


    // ------------------------------------------------------------------------
    // ゲッター
    // ------------------------------------------------------------------------

    /**
     * @return database The database to which this aspect belongs.
     */
    public WmDatabase getDatabase() {
        return database;
    }

    /**
     * @return アスペクト名
     */
    public String getName() {
        return name;
    }

    /**
     * @return where句に指定する条件式
     */
    public String getWhere() {
        return where;
    }


    // ------------------------------------------------------------------------
    // セッター
    // ------------------------------------------------------------------------

    /**
     * @param database The database to which this aspect belongs.
     */
    public void setDatabase(WmDatabase database) {
        this.database = database;
    }

    /**
     * @param name 設定する アスペクト名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param where 設定する where句に指定する条件式
     */
    public void setWhere(String where) {
        this.where = where;
    }

}
