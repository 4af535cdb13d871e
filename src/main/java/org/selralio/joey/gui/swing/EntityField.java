/*
 * Compact Swing control that holds an entity's primary key and shows its caption in a read-only
 * text field, with select, clear and detail buttons beside it. The select button asks the view
 * manager to open a selection list with this control as the first argument; a list such as
 * EntityListViewTable sends the chosen key back through setPointedKey on an invoker that is an
 * EntityPointer. setPointedKey loads the entity through the service manager when one is reachable
 * and passes it to showEntity; otherwise it stores only the key. Each change of key, class or
 * editability re-runs updateButtonEnabled, so the buttons follow the state. The view manager must
 * be set before the select or detail button is pressed.
 */
package org.selralio.joey.gui.swing;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.selralio.brownie.core.util.Captionable;
import org.selralio.joey.gui.EntityGuiRuntimeException;
import org.selralio.joey.gui.EntityPointer;
import org.selralio.joey.gui.EntityViewManager;
import org.selralio.joey.gui.EntityViewManagerUser;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.SearchCondition;

/** 
 * EntityのPrimary Keyを保持し、
 * そのEntityへのポインタとみなせるコントロール。
 * 選択画面で選択結果に対して、このコンポーネントの「選択」ボタンを設定するというような使い方を想定。
 */
public class EntityField extends JPanel implements EntityPointer, EntityViewManagerUser {
	public EntityField() {
		super();
		// Every constructor runs initialize, so the caption field and buttons exist once
		// construction ends.
		initialize();
	}

	public EntityField(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	public EntityField(LayoutManager layout) {
		super(layout);
		initialize();
	}

	public EntityField(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize();
	}

	private JTextField captionField = null;
	private JButton selectButton = null;
	private JButton cancelButton = null;
	private JButton detailButton = null;

	/**
	 * コントロールの初期化を行う。
	 */
	private void initialize() {

		// The horizontal box layout puts the caption field first and the three buttons to its
		// right, in the order they are added.
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.add(getCaptionField(), null);
		this.add(getSelectButton(), null);
		this.add(getCancelButton(), null);
		this.add(getDetailButton(), null);

		this.setSize(314, 28);

		// 色々な情報から、フォーカスを取得後に、UIの状態を変化させる
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				updateButtonEnabled();
			}
		});
		// Called once here so the buttons start in the right state: with no class and no key, all
		// three start disabled.
		updateButtonEnabled();
	}

	/**
	 * 必要に応じて、ボタン等の状態を有効・無効を切り替える。
	 */
	protected void updateButtonEnabled() {
		// Select needs both editability and an entity class. Clear and detail need only a key, so
		// they stay enabled even when the control is not editable.
		getSelectButton().setEnabled(this.isEditable() && getEntityClass() != null);
		getCancelButton().setEnabled(entityKey != null);
		getDetailButton().setEnabled(entityKey != null);
	}

	/**
	 * 内部で使っているJTextFieldを隠ぺいして見せるためのGetter。
	 */
	public JTextField getCaptionField() {
		if (captionField == null) {
			captionField = new JTextField();
			// The field is not editable, so its text changes only through showEntity. The focus
			// listener refreshes the button states when the user moves focus into the field.
			captionField.setEditable(false);
			captionField.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					updateButtonEnabled();
				}
			});
		}
		return captionField;
	}

	/**
	 * 内部で使っているJButtonを隠ぺいして見せるためのGetter。
	 */
	public JButton getSelectButton() {
		if (selectButton == null) {
			selectButton = new JButton();
			selectButton.setPreferredSize(new Dimension(20, 20));
			selectButton.setText("");
			selectButton.setIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_list_enabled.png")));
			selectButton.setDisabledIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_list_disabled.png")));
			selectButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showSelection();
				}
			});
		}
		return selectButton;
	}

	/**
	 * 内部で使っているJButtonを隠ぺいして見せるためのGetter。
	 */
	public JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setPreferredSize(new Dimension(20, 20));
			cancelButton.setText("");
			cancelButton.setIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_cancel_enabled.png")));
			cancelButton.setDisabledIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_cancel_disabled.png")));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelSelection();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * 内部で使っているJButtonを隠ぺいして見せるためのGetter。
	 */
	public JButton getDetailButton() {
		if (detailButton == null) {
			detailButton = new JButton();
			detailButton.setText("");
			detailButton.setPreferredSize(new Dimension(20, 25));
			detailButton.setActionCommand("");
			detailButton.setIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_detail_enabled.png")));
			detailButton.setDisabledIcon(new ImageIcon(getClass().getResource("/org/selralio/joey/gui/swing/btn_detail_disabled.png")));
			detailButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showDetail();
				}
			});
		}
		return detailButton;
	}

	private EntityViewManager entityViewManager = null;

	protected void showSelection() {
		// Passes the current key so the list can use it as the starting selection. A null
		// condition is passed, so the list decides what to show.
		entityViewManager.showSelectionListView(this, getEntityClass(), (SearchCondition) null, getEntityKey());
	}

	protected void cancelSelection() {
		// Clearing goes through showEntity(null), which empties both the key and the caption text.
		showEntity(null);
	}

	protected void showDetail() {
		entityViewManager.showDetailEditView(this, getEntityClass(), getEntityKey());
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#isEditable()
	 */
	private boolean editable = true;
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean b) {
		// Only the select button depends on this flag.
		editable = b;
		updateButtonEnabled();
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#getEntityKey()
	 */
	private Serializable entityKey = null;
	public Serializable getEntityKey() {
		return entityKey;
	}

	/**
	 * キーのセットを行う。同時にUIの有効・無効状態をアップデートする。
	 */
	public void setEntityKey(Serializable entityKey) {
		// Setting the key alone does not change the caption text; showEntity keeps the two in
		// step.
		this.entityKey = entityKey;
		updateButtonEnabled();
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#getPointedKey()
	 */
	public Serializable getPointedKey() {
		return getEntityKey();
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#setPointedEntity(Entity)
	 */
	public void setPointedEntity(Entity entity) {
		showEntity(entity);
	}

	/**
	 * @see org.selralio.joey.gui.EntityPointer#setPointedKey(Serializable)
	 */
	public void setPointedKey(Serializable key) {
		// Without a service manager, only the key is stored and the caption keeps its old text.
		// Example: with no view manager set, setPointedKey(42) enables clear and detail, but the
		// caption still shows whatever it showed before.
		if (getEntityViewManager() == null
				|| getEntityViewManager().getEntityServiceManager() == null) {
			setEntityKey(key);
		} else {
			Entity entity = getEntityViewManager().getEntityServiceManager().loadEntity(
					getEntityClass(), key);
			// If loadEntity returns null, showEntity clears the field, so a key that finds no
			// entity ends as no selection.
			showEntity(entity);
		}
	}

	/**
	 * エンティティを「選択済み」として表示。 1.Entityのkeyをキーとしてセットし、 2.Entity#getCaption、または、
	 * getPrimaryKeyの返す値をキャプションとして表示する。
	 */
	public void showEntity(Entity entity) {
		if (entity != null) {
			setEntityKey(entity.getPrimaryKey());
			// A Captionable entity shows its caption; any other entity shows its key as text.
			// Example: key 42 shows "42".
			if (entity instanceof Captionable) {
				getCaptionField().setText(((Captionable) entity).getCaption());
			} else {
				getCaptionField().setText(String.valueOf(entity.getPrimaryKey()));
			}
		} else {
			setEntityKey(null);
			getCaptionField().setText("");
		}
	}

	/**
	 * @param entityClass The entityClass
	 * @see org.selralio.joey.gui.EntityPointer#setEntityClass(Class)
	 */
	private Class entityClass = null;
	public Class getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(Class entityClass) {
		// Classes that are not Entity subtypes are rejected before being stored, so the stored
		// class is either an Entity type or still null.
		if (!Entity.class.isAssignableFrom(entityClass))
			throw new EntityGuiRuntimeException("entityClass must be a sub-class of Entity");
		this.entityClass = entityClass;
		updateButtonEnabled();
	}

	/**
	 * @see org.selralio.joey.gui.EntityViewManagerUser#getEntityViewManager()
	 */
	public EntityViewManager getEntityViewManager() {
		return entityViewManager;
	}

	/**
	 * エンティティのリストを表示するマネージャを設定する。
	 * 
	 */
	public void setEntityViewManager(EntityViewManager viewManager) {
		// Not needed at construction, but the select and detail actions use it directly.
		this.entityViewManager = viewManager;
	}

}
