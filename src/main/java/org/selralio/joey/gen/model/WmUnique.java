package org.selralio.joey.gen.model;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.engine.database.model.Unique;

/**
 * Lets a Torque Unique be visited and cloned, and lets it take column names one at a time.
 */
public class WmUnique extends Unique implements Cloneable, IElement {

	/* (non Javadoc)
	 * @see org.selralio.joey.gen.model.IElement#accept(org.selralio.joey.gen.model.IVisitor)
	 */
	public void accept(IVisitor visitor) {
		visitor.visit(this);
	}

	public String toString() {
		// Gives the class name and identity hash, not the unique's columns.
		return ObjectUtils.identityToString(this);
	}
	public void finishLoad() {
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public void addColumn(final String columnName) {
		this.getColumns().add(columnName);
	}
}
