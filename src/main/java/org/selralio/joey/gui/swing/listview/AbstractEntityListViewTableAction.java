/*
 * Base class for list-view table actions. It finds the EntityListViewTable an ActionEvent came
 * from. Its defaults show every action in the popup menu and treat it as always runnable, so
 * subclasses supply the name, accelerator and actionPerformed and override the defaults only where
 * needed.
 */
package org.selralio.joey.gui.swing.listview;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.selralio.joey.gui.swing.EntityListViewTable;

/**
 * {@link EntityListViewTableAction} の基底クラス<br>
 */
public abstract class AbstractEntityListViewTableAction extends AbstractAction
		implements EntityListViewTableAction {

	/**
	 * アクションの発生元となった{@link EntityListViewTable}を返す.
	 * イベントの発生元がテーブル自身、{@link ListViewMenuItem}、
	 * またはテーブルを親に持つコンポーネントの場合を対象にする
	 * 
	 * @param e
	 * @return {@link EntityListViewTable}を返す。見つからなかった場合nullを返す
	 */
	protected final EntityListViewTable getListViewComponent(ActionEvent e) {
		// Sources are tried in order: the table itself, then a ListViewMenuItem through its owner,
		// then a component whose direct parent is the table. Only the immediate parent is tested,
		// so a deeper child, or a null event, yields null.
		if (e != null) {
			Object source = e.getSource();
			if (source instanceof EntityListViewTable) {
				return (EntityListViewTable)source;
			} else if (source instanceof ListViewMenuItem) {
				return ((ListViewMenuItem)source).getOwner();
			} else if (source instanceof Component) {
				Component component = (Component)source;
				if (component.getParent() instanceof EntityListViewTable) {
					return (EntityListViewTable) component.getParent();
				}
			}
		}
		return null;
	}


	/**
	 * 対象のアクションがポップアップメニューに表示されるかを返す.<br>
	 * ポップアップメニュー項目として追加したい場合はtrue, メニュー項目として
	 * 追加したくない場合はfalseを返す
	 * <p>
	 * このクラスでは常にtrueを返す。
	 * 必要に応じてサブクラスでOverrideする。
	 */
	public boolean isOnPopupMenu() {
		return true;
	}

	/**
	 * 対象のアクションが実行可能かどうかを判定する.
	 * <p>
	 * このクラスでは常にtrueを返す。
	 * 必要に応じてサブクラスでOverrideする。
	 */
	public boolean isEnabled(EntityListViewTable component) {
		return true;
	}
}
