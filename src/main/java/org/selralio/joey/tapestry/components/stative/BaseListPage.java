/*
 * Base for list pages. It keeps the chosen page size and the result list, and leaves the search
 * condition and the select, create, delete and search listeners to subclasses. BaseVisit saves
 * getWayToSearch in its history; on return it calls setWayToSearch and then search.
 */
package org.selralio.joey.tapestry.components.stative;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.form.IPropertySelectionModel;
import org.apache.tapestry.form.StringPropertySelectionModel;
import org.selralio.joey.om.SearchCondition;

/**
 * 主要POJOリストのページで用いる、基底クラスです。
 * 
 */
public abstract class BaseListPage extends EditablePage {
    
    /**
     * These are the page sizes offered to the user. maxRecordCount holds one of them as a String,
     * with "10" as the default.
     */
    public static IPropertySelectionModel MAX_RECORD_COUNT_OPTIONS = new StringPropertySelectionModel(
            new String[] { "10", "20", "30", "50", "100" });

    // 表示するレコード件数。
    private String maxRecordCount = "10";

    public String getMaxRecordCount() {
        return maxRecordCount;
    }

    public void setMaxRecordCount(String value) {
        maxRecordCount = value;
    }

    // オブジェクトのリスト。
    private List objects = new ArrayList();

    /**
     * オブジェクトのリストを返します。<br>
     * 
     * @return オブジェクトのリスト。
     */
    public List getObjects() {
        // The field itself is returned, not a copy, so callers that change the list change the
        // page state.
        return objects;
    }

    /**
     * 選択肢のリストを検索するときの条件を返します。<br>
     * 
     * @return 検索条件。
     */
    public abstract SearchCondition getWayToSearch();

    /**
     * BaseVisit calls this only when the saved history object is a SearchCondition.
     */
    public abstract void setWayToSearch(SearchCondition wayToSearch);

    // /////////////////////////////////////////////////////////////////
    // Listener methods.

    /**
     * 一覧からPOJOを選択します。
     * 
     * @param cycle
     */
    public abstract void selectObj(IRequestCycle cycle);

    /**
     * POJOの新規作成に移動します。
     * 
     * @param cycle
     */
    public abstract void createObj(IRequestCycle cycle);

    /**
     * POJOを削除します。
     * 
     * @param cycle
     */
    public abstract void deleteObj(IRequestCycle cycle);

    /**
     * POJOを検索します。
     * 
     * @param cycle
     */
    public abstract void search(IRequestCycle cycle);

    /**
     * ページがプールに戻されるときに、利用者ごとの状態を初期値に戻します。
     */
    protected void initialize() {
        // These must match the field initializers so that a pooled page starts like a new one.
        maxRecordCount = "10";
        // A new list is made instead of clearing the old one, so a list handed out earlier is left
        // untouched.
        objects = new ArrayList();
    }
}
