/*
 * Popup menu entry that binds one EntityListViewTableAction to the table it acts on. Its text,
 * name, accelerator and enabled state are read from the action on every query rather than stored.
 * Enablement is checked against the owner table, so the item follows selection changes without
 * being rebuilt. getListViewComponent uses getOwner to find the table when the item fires.
 */
package org.selralio.joey.gui.swing.listview;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.selralio.joey.gui.swing.EntityListViewTable;

/**
 * {@link EntityListViewTable}のポップアップメニューに追加される、アクションを表わすメニュー項目
 */
public class ListViewMenuItem extends JMenuItem {

	/** Actionを発行するTableComponent */
	protected final EntityListViewTable owner;

	/** Actionに対応する{@link EntityListViewTableAction} */
	protected final EntityListViewTableAction listViewTableAction;

	/**
	 * メニュー項目のインスタンスを構築する.
	 *
	 * @param owner - ListViewMenuItemを所有するコンポーネント。
	 *            Actionが発行される場所
	 * @param action - このメニュー項目により実行されるAction
	 */
	public ListViewMenuItem(EntityListViewTable owner, EntityListViewTableAction action) {
		// Handing the action to the JMenuItem constructor makes activating the item call the
		// action's actionPerformed with this item as the event source.
		super(action);
		this.owner = owner;
		this.listViewTableAction = action;

		// テキストの位置を設定する
		this.setHorizontalTextPosition(SwingConstants.TRAILING);
		this.setVerticalTextPosition(SwingConstants.CENTER);
	}

	/**
	 * @see java.awt.Component#getName()
	 */
	public String getName() {
		return this.listViewTableAction == null ? null : this.listViewTableAction.getName();
	}

	/**
	 * @see javax.swing.JMenuItem#isArmed()
	 */
	public boolean isArmed() {
		// Armed state uses the same check as isEnabled, so the item never reports itself armed
		// while the action is disabled for the owner.
		return this.listViewTableAction == null ? false : this.listViewTableAction
				.isEnabled(this.owner);
	}

	/**
	 * @see javax.swing.AbstractButton#getText()
	 */
	public String getText() {
		return this.listViewTableAction == null ? null : this.listViewTableAction.getName();
	}

	/**
	 * @see javax.swing.JMenuItem#getAccelerator()
	 */
	public KeyStroke getAccelerator() {
		return this.listViewTableAction == null ? null : this.listViewTableAction.getAccelerator();
	}

	/**
	 * @see java.awt.Component#isEnabled()
	 */
	public boolean isEnabled() {
		return this.listViewTableAction == null ? false : this.listViewTableAction
				.isEnabled(this.owner);
	}

	/**
	 * このメニュー項目を所有するコンポーネントを返す.
	 *
	 * @return 所有するコンポーネント
	 */
	public EntityListViewTable getOwner() {
		return this.owner;
	}
}
