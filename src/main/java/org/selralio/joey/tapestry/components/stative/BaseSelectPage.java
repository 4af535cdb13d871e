package org.selralio.joey.tapestry.components.stative;

import org.apache.tapestry.IRequestCycle;

/**
 * POJOを選択するリストのページで用いる、基底クラスです。
 */
public abstract class BaseSelectPage extends BaseListPage {
    
    /**
     * Select pages only list and search; selecting, creating and deleting do nothing.
     */
    public void selectObj(IRequestCycle cycle) {
        // nothing to do.
    }

    public void createObj(IRequestCycle cycle) {
        // nothing to do.
    }

    public void deleteObj(IRequestCycle cycle) {
        // nothing to do.
    }
}
