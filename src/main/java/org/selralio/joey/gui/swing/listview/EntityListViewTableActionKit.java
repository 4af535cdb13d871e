/*
 * Defines the set of actions for an EntityListViewTable together with the step that adds them to
 * its popup menu. The NULL kit lets a table run with no actions at all.
 */
package org.selralio.joey.gui.swing.listview;

import javax.swing.JPopupMenu;

import org.selralio.joey.gui.swing.EntityListViewTable;

/**
 * {@link EntityListViewTable}で利用されるアクションの組を提供する.
 */
public interface EntityListViewTableActionKit {
	
	/**
	 * アクションを取得する.
	 * @param component
	 * @return {@link EntityListViewTableAction}配列
	 */
	public EntityListViewTableAction[] getActions(EntityListViewTable component);
		
	/**
	 * ポップアップメニューにメニュー項目を追加する.
	 */
	public void preparePopupMenu(EntityListViewTable component, JPopupMenu popupMenu);
	
	/**
	 * NULL定数.
	 * アクションを持たず、ポップアップメニューにも何も追加しない
	 */
	public static final EntityListViewTableActionKit NULL = new EntityListViewTableActionKit(){
		// Each call builds a fresh zero-length array, so callers can loop over it without a null
		// check, and preparePopupMenu leaves the menu unchanged.
		public EntityListViewTableAction[] getActions(EntityListViewTable component) { return new EntityListViewTableAction[0]; }
		public void preparePopupMenu(EntityListViewTable component, JPopupMenu popupMenu) {};
	};
}
