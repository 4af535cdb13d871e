/*
 * Base Swing panel for editing one entity: it holds the view manager, the invoker, the current
 * entity and the service, and leaves getEntityClass to subclasses. load(key) asks the service for
 * the entity, stores it, and then refresh hands the stored entity to loadFrom to fill the form.
 * The service is looked up on first use from the view manager's service manager by entity class,
 * unless one was set with setService. The show and hide hooks do nothing here, so subclasses
 * override only the ones they need.
 */
package org.selralio.joey.gui.swing;

import java.awt.LayoutManager;
import java.io.Serializable;

import javax.swing.JPanel;

import org.selralio.joey.gui.EntityEditView;
import org.selralio.joey.gui.EntityViewManager;
import org.selralio.joey.om.Entity;
import org.selralio.joey.om.EntityService;

public abstract class EntityEditViewPanel extends JPanel implements EntityEditView {
	public EntityEditViewPanel() {
		super();
	}
	/**
	 * @param isDoubleBuffered
	 */
	public EntityEditViewPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	/**
	 * @param layout
	 */
	public EntityEditViewPanel(LayoutManager layout) {
		super(layout);
	}
	/**
	 * @param layout
	 * @param isDoubleBuffered
	 */
	public EntityEditViewPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#getEntityViewManager()
	 */
	private EntityViewManager entityViewManager = null;
	public EntityViewManager getEntityViewManager() {
		return entityViewManager;
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#setEntityViewManager(EntityViewManager)
	 */
	public void setEntityViewManager(EntityViewManager entityViewManager) {
		this.entityViewManager = entityViewManager;
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#getInvoker()
	 */
	private Object invoker = null;
	public Object getInvoker() {
		return invoker;
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#setInvoker(Object)
	 */
	public void setInvoker(Object invoker) {
		this.invoker = invoker;
	}
	/**
	 * @see org.selralio.joey.gui.EntityView#getEntityClass()
	 */
	public abstract Class getEntityClass();
	/**
	 * @see org.selralio.joey.gui.EntityEditView#getEntity()
	 */
	private Entity entity = null;
	public Entity getEntity() {
		return entity;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	/**
	 * @see org.selralio.joey.gui.EntityEditView#getService()
	 */
	private EntityService entityService = null;
	public EntityService getService() {
		if (entityService == null) {
			// The service is cached after the first lookup. A null result is not cached, so the
			// lookup runs again on each call until it finds a service.
			entityService = getEntityViewManager().getEntityServiceManager().getEntityService(getEntityClass());
		}
		return entityService;
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#setService(EntityService)
	 */
	public void setService(EntityService service) {
		// A service set here replaces the lookup. Setting null makes the next getService look it
		// up again.
		this.entityService = service;
	}
	/**
	 * @see org.selralio.brownie.core.util.CRUD#refresh()
	 */
	public void refresh() {
		// Refills the form from the entity already held in memory, not from the service; load(key)
		// is what fetches fresh data.
		loadFrom(getEntity());
	}
	/**
	 * @see org.selralio.joey.gui.EntityEditView#load(Serializable)
	 */
	public void load(Serializable key) {
		// When no service is found, the method returns and the current entity is left unchanged.
		if (getService() == null) {
			return;
		}
		Entity loadedEntity = getService().loadEntity(key);
		// The entity must be stored before refresh, because refresh reads it back through
		// getEntity.
		setEntity(loadedEntity);
		refresh();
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
