/*
 * Declares a list view whose rows come from a given list or a search condition, and which points
 * at one entity.
 */
package org.selralio.joey.gui;

import java.util.List;

import org.selralio.joey.om.SearchCondition;

public interface EntityListView extends EntityView,EntityPointer{

    /**
     * @param entities setting entity list
     */
    void load(List entities);

    SearchCondition getCondition();

    void setCondition(SearchCondition cond);

    void clearList();

}
