package org.selralio.joey.gui.swing.listview;

import javax.swing.Action;
import javax.swing.KeyStroke;

import org.selralio.joey.gui.swing.EntityListViewTable;

/**
 * {@link EntityListViewTable}において実行されるアクションを表わすインターフェースです.
 */
public interface EntityListViewTableAction extends Action {
	/**
	 * このActionをポップアップメニューに表示するかどうかを返す.
	 *
	 * @return	表示する場合true
	 */
	public boolean isOnPopupMenu();
	
	/**
	 * ショートカットキー設定.
	 * アクションに対応するショートカットキーを返却する。
	 * ショートカットキーがない場合はnullを返却する。
	 */
	public KeyStroke getAccelerator();

	/**
	 * Action 名を返す.
	 *
	 * @return	Action 名
	 */
	public String getName() ;

	/**
	 * このActionが実行可能かどうかを返す.
	 *
	 * @param component
	 * @return	実行可能な場合true
	 */
	public boolean isEnabled(EntityListViewTable component);
}
