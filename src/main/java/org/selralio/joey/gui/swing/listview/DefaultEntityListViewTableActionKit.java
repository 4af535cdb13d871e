/*
 * Supplies the standard actions for an entity list table: select, show detail, insert, delete and
 * refresh, each a shared singleton. Each action finds its table from the event with
 * getListViewComponent and calls one table operation. Its isEnabled decides from the table's
 * selection or service whether it can run. preparePopupMenu turns what getActions returns into
 * ListViewMenuItem entries bound to the table.
 */
package org.selralio.joey.gui.swing.listview;

import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import org.selralio.joey.gui.swing.EntityListViewTable;

/**
 * デフォルト実装の{@link EntityListViewTableActionKit}。
 * 選択、詳細表示、新規追加、削除、更新を提供する.
 */
public class DefaultEntityListViewTableActionKit implements EntityListViewTableActionKit {

	/**
	 * デフォルトのアクションを返却する.
	 *
	 * @param listViewTable
	 * @return {@link EntityListViewTableAction}配列
	 */
	public EntityListViewTableAction[] getActions(EntityListViewTable listViewTable) {
		// The same static array goes to every caller and every table, so changing an element here
		// changes the actions of all tables that use this kit. DEFAULT_ACTIONS is declared after
		// the five constants because static initializers run in textual order; declared above
		// them, it would hold nulls.
		return DEFAULT_ACTIONS;
	}

	/**
	 * getActionsで返されるアクションのうち、
	 * isOnPopupMenuがtrueのものをポップアップメニューに追加する.
	 * @param listViewTable
	 * @param popupMenu
	 */
	public void preparePopupMenu(EntityListViewTable listViewTable, JPopupMenu popupMenu) {
		// Going through getActions lets a subclass that overrides it change the popup contents.
		// Items are added in array order, and each call appends new ones, so preparing the same
		// menu twice gives duplicates.
		final EntityListViewTableAction[] actions = getActions(listViewTable);
		for (int i = 0; i < actions.length; i++) {
			final EntityListViewTableAction action = actions[i];
			if (action.isOnPopupMenu()) {
				popupMenu.add(new ListViewMenuItem(listViewTable ,action));
			}
		}
	}

	// 選択
	public static final EntityListViewTableAction SELECT = new Select();

	// 詳細表示
	public static final EntityListViewTableAction SHOW_DETAIL = new ShowDetail();

	// 新規追加
	public static final EntityListViewTableAction INSERT = new Insert();

	// 削除
	public static final EntityListViewTableAction DELETE = new Delete();

	// 更新
	public static final EntityListViewTableAction REFRESH = new Refresh();

	/**
	 * 選択.
	 * Invokerが設定されている場合は選択内容を通知してウィンドウを閉じ、
	 * そうでなければ選択されたエントリの詳細を表示する。
	 * ショートカットキーはEnter
	 */
	public static class Select extends AbstractEntityListViewTableAction {
		public String getName() { return "選択"; }
		public KeyStroke getAccelerator() {	return KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0); }
		public void actionPerformed(ActionEvent e) {
			EntityListViewTable listViewTable = getListViewComponent(e);
			// With an invoker, the selection is reported before the window closes; without one,
			// Enter behaves like ShowDetail.
			if (listViewTable.getInvoker() != null) {
				// Invokerが設定されている場合は選択したオブジェクトをInvokerに知らせる
				listViewTable.notifySelectionToInvoker();
				listViewTable.closeWinfow();
			} else {
				// 選択されたエントリの詳細を表示する
				listViewTable.showDetail();
			}
		}
		
		/**
		 * 選択されている行があればtrueを返す.
		 */
		public boolean isEnabled(EntityListViewTable component) {
			// A row index of 0 or more counts as a selection and -1 means none, so an empty table
			// keeps the action disabled.
			if (component.getTable().getSelectedRow() > -1) return true;
			else return false;
		}
	}

	/**
	 * 詳細表示.
	 * 選択されたエントリの詳細を表示する。ショートカットキーはない
	 */
	public static class ShowDetail extends AbstractEntityListViewTableAction {
		public String getName() { return "詳細表示"; }
		public KeyStroke getAccelerator() {	return null;  }
		public void actionPerformed(ActionEvent e) {
			EntityListViewTable listViewTable = getListViewComponent(e);
			// Performs the same detail call as Select's no-invoker branch but has no accelerator,
			// so no key binding triggers it.
			listViewTable.showDetail();
		} 
		
		/**
		 * 選択されている行があればtrueを返す.
		 */
		public boolean isEnabled(EntityListViewTable component) {
			if (component.getTable().getSelectedRow() > -1) return true;
			else return false;
		}
	}

	/**
	 * 新規追加.
	 * テーブルに新しい行を追加する。ショートカットキーはInsert
	 */
	public static class Insert extends AbstractEntityListViewTableAction {
		public String getName() { return "新規追加"; }
		public KeyStroke getAccelerator() { return KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_INSERT, 0); }
		public void actionPerformed(ActionEvent e) {
			EntityListViewTable listViewTable = getListViewComponent(e);
			// Insert keeps the inherited isEnabled, so it is offered even with no row selected and
			// no service set.
			listViewTable.insertNewRow();
		}
	}

	/**
	 * 削除.
	 * 選択されている行を削除する。ショートカットキーはDelete
	 */
	public static class Delete extends AbstractEntityListViewTableAction {
		public String getName() { return "削除"; }
		public KeyStroke getAccelerator() { return KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0); }
		public void actionPerformed(ActionEvent e) {
			EntityListViewTable listViewTable =getListViewComponent(e);
			// Deletes whatever is selected when the event fires; the menu item greys this out
			// through isEnabled below while no row is selected.
			listViewTable.deleteSelections();
		} 
		
		/**
		 * 選択されている行があればtrueを返す.
		 */
		public boolean isEnabled(EntityListViewTable component) {
			if (component.getTable().getSelectedRow() > -1) return true;
			else return false;
		}
	}
	
	/**
	 * 更新.
	 * 最新の情報を再取得する。ショートカットキーはF5
	 */
	public static class Refresh extends AbstractEntityListViewTableAction {
		public String getName() { return "最新の情報に更新"; }
		public KeyStroke getAccelerator() { return KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0); }
		public void actionPerformed(ActionEvent e) {
			EntityListViewTable listViewTable = getListViewComponent(e);
			listViewTable.refresh();
		} 
		
		/**
		 * EntityServiceが設定されている場合trueを返す.
		 */
		public boolean isEnabled(EntityListViewTable component) {
			// Refresh depends on the table having a service rather than a selection, so it stays
			// available on an empty table.
			if (component.getService()!= null) return true;
			else return false;
		}
	}


	/**
	 * デフォルトで設定されているアクションを要素として持つ配列.
	 * 選択、詳細表示、新規追加、削除、更新が設定されている
	 */
	private static final EntityListViewTableAction[] DEFAULT_ACTIONS = {
		SELECT,
		SHOW_DETAIL,
		INSERT,
		DELETE,
		REFRESH
	};

}
