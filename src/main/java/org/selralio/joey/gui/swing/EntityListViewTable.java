/*
 * Abstract table view that lists entities of one class. It keeps each row's primary key in hidden
 * model column 0 and maps the user's selected row back to that key. refresh asks the service,
 * looked up on first use by entity class, for rows matching the current condition and feeds each
 * entity to the subclass's loadEntity. Enter, a double click and the popup menu built by the
 * action kit drive selection, the detail view, insert and delete. When the invoker is an
 * EntityPointer, the selected key is sent back to it, and a double click also hides the enclosing
 * window. Delete reloads the list after a successful delete, and insert reloads it once the detail
 * view call returns.
 */
package org.selralio.joey.gui.swing;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.brownie.swing.table.ListViewTable;
import org.selralio.joey.gui.EntityGuiRuntimeException;
import org.selralio.joey.gui.EntityListView;
import org.selralio.joey.gui.EntityPointer;
import org.selralio.joey.gui.EntityViewManager;
import org.selralio.joey.gui.swing.listview.DefaultEntityListViewTableActionKit;
import org.selralio.joey.gui.swing.listview.EntityListViewTableActionKit;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityInitializer;
import org.selralio.joey.om.EntityService;
import org.selralio.joey.om.SearchCondition;

/** 
 *	Entityのリスト表示のためのコンテナコンポーネント
 */
public abstract class EntityListViewTable extends ListViewTable implements EntityListView {
	public EntityListViewTable() {
		super();
	}

	public EntityListViewTable(int rowCount, int columnCount) {
		super(rowCount, columnCount);
	}

	public EntityListViewTable(Component component) {
		super(component);
	}

	public EntityListViewTable(Component component, int rowCount, int columnCount) {
		super(component, rowCount, columnCount);
	}

	/**
	 * このコンポーネントを準備する。
	 */
	protected void initialize() {
		super.initialize();
		// The same listener instances are added both to this container and, in initTable, to the
		// inner JTable, so events are handled whichever of the two receives them.
		addMouseListener(getMouseListener());
		addKeyListener(getKeyListener());
	}
	
	protected void initTable(JTable table) {
		super.initTable(table);
		table.addMouseListener(getMouseListener());
		table.addKeyListener(getKeyListener());
	}
	
	public KeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new KeyAdapter() {
				// keyTyped never carries a key code, so Enter is detected on key press
				public void keyPressed(KeyEvent e) {
					// Enter only sends the key to the invoker. Unlike a double click, it neither
					// hides the window nor opens the detail view.
					switch (e.getKeyCode()) {
					case KeyEvent.VK_ENTER :
						notifySelectionToInvoker();
						break;
					}
				}
			};
		}

		return keyListener;
	}

	/**
	 * 新しく準備したMouseListenerを返す。
	 * 	ダブルクリックのときキー通知。
	 *
	 */
	public MouseListener getMouseListener() {
		if (mouseListener == null) {
			mouseListener = new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					switch (e.getButton()) {
					case MouseEvent.BUTTON1 :
						switch (e.getClickCount()) {
							// On a left-button double click, lookup mode (invoker is an
							// EntityPointer) returns the key and hides the window; otherwise the
							// detail view opens. A single click does nothing here.
							case 2 :
								// detect if this list view is looking up to another object
								if (getInvoker() instanceof EntityPointer) {
									notifySelectionToInvoker();
									closeWinfow();
								} else {
									showDetail();
								}
								break;
						}
						break;
					case MouseEvent.BUTTON3 :
						// A right click first selects the row under the pointer, so the popup
						// actions apply to that row.
						int row = getTable().rowAtPoint(e.getPoint());
						// クリックした行を選択状態にする。
						ListSelectionModel sel = getTable().getSelectionModel();
						sel.setSelectionInterval(row, row);

						showPopupMenu(e);
						break;
					}
				}
			};
		}

		return mouseListener;
	}

	/**
	 * 選択更新などのイベントを起こすこのクラス自身のマウスリスナ
	 */
	private MouseListener mouseListener = null;

	/**
	 * このTableのキープレス処理。
	 */
	private KeyListener keyListener = null;

	private EntityViewManager entityViewManager = null;

	/**
	 * @see org.selralio.joey.gui.EntityViewManagerUser#getEntityViewManager()
	 */
	public EntityViewManager getEntityViewManager() {
		return entityViewManager;
	}

	/**
	 * @see org.selralio.joey.gui.EntityViewManagerUser#setEntityViewManager(org.selralio.joey.gui.EntityViewManager)
	 */
	public void setEntityViewManager(EntityViewManager entityViewManager) {
		this.entityViewManager = entityViewManager;
	}

	/**
	 * @see org.selralio.joey.gui.EntityListView#getInvoker()
	 */
	private Object invoker = null;

	public Object getInvoker() {
		return invoker;
	}

	/**
	 * @param invoker The invoker to set.
	 */
	public void setInvoker(Object invoker) {
		// The invoker decides what a double click does: an EntityPointer invoker puts the table
		// into lookup mode.
		this.invoker = invoker;
	}

	/**
	 * プライマリーキーのモデル上のインデックス
	 */
	private static final int COL_INDEX_INVISIBLE_PRIMARY_KEY = 0;

	/**
	 * The key lives in model column 0, and getInvisibleColumnCount reports that single column as
	 * hidden.
	 */
	protected int getInvisibleColumnIndex() {
		return COL_INDEX_INVISIBLE_PRIMARY_KEY;
	}

	/**
	 * @see org.selralio.brownie.swing.table.ListViewTable#getInvisibleColumnCount()
	 */
	protected int getInvisibleColumnCount() {
		return 1;
	}

	/**
	 * ビューの行数からキーを得る。
	 * 
	 * @param tableRow
	 * @return
	 */
	public Serializable getKey(int tableRow) {
		// View rows may be sorted, so the view index is mapped to the model row before the key is
		// read. Example: if sorting moved model row 3 to view row 0, getKey(0) reads column 0 of
		// model row 3.
		int originalRow = getSortableModel().getOriginalRowIndex(tableRow);
		return (Serializable) getModel().getValueAt(originalRow, COL_INDEX_INVISIBLE_PRIMARY_KEY);
	}

	/**
	 * ユーザがポイントしているキーを取得する。
	 * JTableの選択行のキーを返す。
	 * @see org.selralio.joey.gui.EntityListView#getPointedKey()
	 */
	public Serializable getPointedKey() {
		// getSelectedRow gives the lowest selected view row, so when several rows are selected
		// only the first one's key is returned.
		int tableRow = getTable().getSelectedRow();
		return getKey(tableRow);
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#setPointedEntity(org.selralio.joey.om.Entity)
	 */
	public void setPointedEntity(Entity entity) {
		// A null entity leads to setPointedKey(null), which leaves the current selection
		// unchanged.
		if (entity == null) {
			// 何にも当たっていない
			setPointedKey(null);
		} else {
			setPointedKey(entity.getPrimaryKey());
		}
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#setPointedKey(java.io.Serializable)
	 */
	public void setPointedKey(Serializable key) {
		// A null key leaves the selection as it is.
		if (key == null) {
			return;
		}

		// Every row is scanned and keys are compared with equals. If several rows share the key,
		// the last one ends up selected.
		for (int row = 0; row < getTable().getRowCount(); row++) {
			Serializable rowKey = getKey(row);
			if (key.equals(rowKey)) {
				// 選択状態にする
				getTable().getSelectionModel().setSelectionInterval(row, row);
			}
		}

	}

	/**
	 * Entityクラスを得る
	 * 
	 * このListViewの扱うデータのクラス。
	 * @return
	 */
	public abstract Class getEntityClass();

	/**
	 * 編集・削除用のポップュップメニュー。
	 */
	private javax.swing.JPopupMenu popupMenu = null;

	/**
	 * JPopupMenu を取得します。
	 * 
	 * @return JPopupMenu
	 */
	public JPopupMenu getPopupMenu() {
		// The menu is built once, and the action kit fills it on first use, so a kit set later
		// does not change a menu that already exists.
		if (popupMenu == null) {
			popupMenu = new JPopupMenu();
			getActionKit().preparePopupMenu(this, popupMenu);
		}
		return popupMenu;
	}

	private EntityListViewTableActionKit actionKit;

	/**
	 * このListViewが設定されているEntityListViewTableActionKitオブジェクトを返す。
	 * nullを返すことはない。
	 * （未定義の場合は、{@link DefaultEntityListViewTableActionKit} が返る。）
	 */
	public EntityListViewTableActionKit getActionKit() {
		// Falls back to the default kit only when no kit has ever been set.
		if (actionKit == null) {
			actionKit = new DefaultEntityListViewTableActionKit();
		}
		return actionKit;
	}

	/**
	 * このListViewTableに対して、EntityListViewTableActionKitを設定する。
	 * nullを設定すると、EntityListViewTableActionKit.NULLが設定され反映される。
	 * 異なるクラスであれば、チェックなくそのまま代入する。
	 * <p>
	 * 設定されたキットは、このListViewTableに関連するGUI要素が
	 * ユーザーに操作されるなど状況にEntityListViewTableActionKitで定義された
	 * メソッドが発行され、このクラス内部のメソッドが呼ばれる。
	 * これらのメソッドはこのListViewTableの状態に合わせて、各処理を実行する。
	 *
	 */
	public void setActionKit(EntityListViewTableActionKit kit) {
		// Null becomes EntityListViewTableActionKit.NULL rather than the default kit, so after any
		// call to setActionKit the field is never null and the default is not created.
		if (kit == null) {
			actionKit = EntityListViewTableActionKit.NULL;
		} else {
			actionKit = kit;
		}
	}

	/**
	 * このマウスイベントの場合、ポップュップメニューを表示する。
	 * @param e
	 */
	protected void showPopupMenu(MouseEvent e) {
		getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * 自分にこのクラスのインスタンスを呼び出したEntityビューに対して、
	 * リターンまたはダブルクリックされた行のエンティティのリターンの旨を通知する。
	 */
	public void notifySelectionToInvoker() {
		// Returns when no key is pointed to. The key is sent only to an EntityPointer invoker, and
		// that invoker's own setPointedKey decides how to show it.
		Serializable key = getPointedKey();
		if (key == null) {
			return;
		}

		if (getInvoker() instanceof EntityPointer) {
			EntityPointer pointer = (EntityPointer) getInvoker();
			pointer.setPointedKey(getPointedKey());
		}
	}

	/**
	 * このTableが配置されているWindowを閉じる。
	 *
	 */
	public void closeWinfow() {
		// find window ancestor
		Window window = SwingUtilities.getWindowAncestor(this);

		// find window
		window.setVisible(false);
	}

	/**
	 * このリストビューにおいて選択状態にある行の要素の詳細を表示する。
	 * 選択行が無いときは何もしない。
	 */
	public void showDetail() {
		// Returns when no row is selected; otherwise it opens the detail view for the selected
		// key, passing this table.
		Serializable key = getPointedKey();
		if (key == null) {
			return;
		}

		// show detail on another window
		getEntityViewManager().showDetailEditView(this, getEntityClass(), getPointedKey());
	}

	/**
	 * 新規作成のためのInitializer
	 */
	private EntityInitializer entityInitializer = EntityInitializer.NULL;

	public EntityInitializer getEntityInitializer() {
		return entityInitializer;
	}

	public void setEntityInitializer(EntityInitializer initializer) {
		// insertNewRow uses this initializer, which starts as EntityInitializer.NULL rather than
		// null.
		entityInitializer = initializer;
	}

	/**
	 * 自身に新しい行を追加する。
	 * １）新しくEntityオブジェクトを作成し、
	 * ２）リスト表示時に指定されているEntityInitializer（ファクトリー的な意味合い）
	 * 	に基づいて初期化する。
	 * ３）その結果を表示・編集するためのウィンドウを開く。
	 * ４）その後、再度リストを読み込む
	 *
	 */
	public void insertNewRow() {
		// 1) create an entity
		Entity entity;
		try {
			// ClassUtils.newObject creates an instance of the entity class, and an
			// InstantiationException is wrapped in the unchecked EntityGuiRuntimeException.
			entity = (Entity) ClassUtils.newObject(getEntityClass(), Entity.class);
		} catch (InstantiationException e) {
			throw new EntityGuiRuntimeException(e);
		}
		// 2) initialize it
		getEntityInitializer().initialize(entity);
		// 3) show this entity on detail show window.
		getEntityViewManager().showDetailEditView(this, entity);

		// 4) load list again to reflect as modified
		refresh();
	}

	/**
	 * @param entities The list to set.
	 */
	public void load(List entities) {
		// Clearing first makes load replace the rows instead of appending to them. Every element
		// must be an Entity, or the cast throws ClassCastException.
		clearList();
		for (Iterator iter = entities.iterator(); iter.hasNext();) {
			loadEntity((Entity) iter.next());
		}
	}

	/**
	 * エンティティをリストに読み込んで表示する。
	 * @param entity
	 */
	public abstract void loadEntity(Entity entity);

	/**
	 * @see org.selralio.joey.gui.EntityListView#deleteSelections()
	 */
	public void deleteSelections() {
		// case no selection
		if (getPointedKey() == null) {
			return;
		}

		// ask user
		int deleteConfirm =
			JOptionPane.showConfirmDialog(
				this,
				"\u9078\u629e\u3057\u305f\u884c\u3092\u524a\u9664\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f",
				"\u524a\u9664\u78ba\u8a8d",
				JOptionPane.OK_CANCEL_OPTION);
		// Any answer other than OK, including closing the dialog, cancels the delete.
		if (deleteConfirm != JOptionPane.OK_OPTION)
			return;

		// exec delete
		try {
			// Deletes by the pointed key through the service manager, not through getService. Any
			// Throwable from the delete, the message dialog or refresh is printed and reported in
			// an error dialog.
			getEntityViewManager().getEntityServiceManager().deleteEntity(
				getEntityClass(),
				getPointedKey());
			JOptionPane.showMessageDialog(this, "\u524a\u9664\u3057\u307e\u3057\u305f");
			refresh();
		} catch (Throwable e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f", "\u30a8\u30e9\u30fc", JOptionPane.ERROR_MESSAGE);
		}
	}


	/**
	 * リストビューの内容をクリアする。
	 */
	public void clearList() {
		// Setting the model's row count to zero drops every row, including the values in the
		// hidden key column.
		getModel().setRowCount(0);
	}

	/**
	 * this condition will be used for searching rows.
	 * @see org.selralio.brownie.core.util.SearchConditionEditor#getCondition()
	 */
	private SearchCondition condition = null;

	public SearchCondition getCondition() {
		return condition;
	}

	public void setCondition(SearchCondition condition) {
		this.condition = condition;
	}

	private EntityService service = null;

	/**
	 * このエンティティ型に対して対応するサービス。
	 * getEntityClass()の戻り値で、EntityViewManagerから該当のEntityServiceを取得してクライアント側のライフサイクルを終えるまでこれを保持する。
	 * EntityService取得不能時は、nullを返す。
	 */
	public EntityService getService() {
		// As in the edit panel, a null lookup result is not cached and is tried again on the next
		// call.
		if (service == null) {
			service = getEntityViewManager().getEntityServiceManager().getEntityService(
				getEntityClass());
		}
		return service;
	}

	/**
	 * @see org.selralio.joey.gui.EntityView#setService(org.selralio.joey.om.EntityService)
	 */
	public void setService(EntityService service) {
		this.service = service;
	}

	/**
	 * @see org.selralio.brownie.core.util.CRUD#refresh()
	 * this implementation do...
	 * <ol>
	 * <li>clear current list
	 * <li>get new list from the service
	 * <li>add new list to view
	 * </ol>
	 */
	public void refresh() {
		EntityService entityService = getService();
		// Without a service, the list is left untouched.
		if (entityService != null) {
			clearList();
			// The condition, which may be null, is passed to select unchanged, and the service
			// decides which entities match it.
			List list = entityService.select(getCondition());
			load(list);
		}
	}
	
	/**
	 * @see org.selralio.joey.gui.EntityView#beforeShow()
	 */
	public void beforeShow() {
	}
	/**
	 * @see org.selralio.joey.gui.EntityView#afterShow()
	 */
	public void afterShow() {
	}
	/**
	 * @see org.selralio.joey.gui.EntityView#beforeHide()
	 */
	public void beforeHide() {
	}
	/**
	 * @see org.selralio.joey.gui.EntityView#afterHide()
	 */
	public void afterHide() {
	}

}
