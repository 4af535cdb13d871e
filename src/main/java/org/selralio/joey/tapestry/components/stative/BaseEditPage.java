/*
 * Holds per-user edit state: an editing flag and the object being edited. BaseVisit reads and
 * restores that object through its history, and initialize resets both values.
 */
package org.selralio.joey.tapestry.components.stative;

/**
 * オブジェクトの編集を行うページに適用する、基底ページクラスです。
 */
public class BaseEditPage extends EditablePage {
    private boolean editing = false;

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean b) {
        editing = b;
    }

    // //////////////////////////////////////////////////////////////////
    // Attributes to edit.

    /** 編集対象のオブジェクト。<br> */
    private Object editObject = null;

    public Object getEditObject() {
        return editObject;
    }

    public void setEditObject(Object object) {
        editObject = object;
    }

    /**
     * The body is empty, so calling it leaves editObject unchanged.
     */
    public void createEditObject() {
        // nothing to do.
    }

    /**
     * ページがプールに戻されるときに、利用者ごとの状態を初期値に戻します。
     */
    protected void initialize() {
        editing = false;
        editObject = null;
    }
}
