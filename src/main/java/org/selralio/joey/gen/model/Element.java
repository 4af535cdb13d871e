/*
 * Base node of a model tree, holding a name, label, description, option map, a parent link and a
 * separate "original" element reference. Parent links are kept two-way. setParentElement records
 * the parent and then calls the parent's add. ElementSet.add in turn stores the child and calls
 * setParentElement back, and the identity check ends that loop. Options and full names are
 * resolved by walking up the parent chain.
 */
package org.selralio.joey.gen.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Element implements Cloneable {

	public Element() {
		this(null, null);
	}

	public Element(Element parent) {
		this(parent, null);
	}

	public Element(String name) {
		this(null, name);
	}

	public Element(Element parent, String name) {
		this(parent, name, null);
	}

	public Element(Element parent, String name, String label) {
		this.name = name;
		this.label = label;
		// This runs inside the base constructor, before any subclass field initializers. The
		// parent's add therefore sees this element while its subclass fields are still null or
		// default.
		setParentElement(parent);
	}

	protected final Log log = LogFactory.getLog(getClass());

	/**
	 * Object.clone is shallow, so a copy shares the options map, the parent and any collections of
	 * this element.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getFullName() {
		// Joins the names from the root down. A parent named "domain" and a child named "User"
		// give "domain.User", and a null root name becomes the text "null" in the result.
		return getParentElement() == null ? getName() : getParentElement().getFullName() + "." + getName();
	}

	private Element parent = null;

	public Element getParentElement() {
		return parent;
	}

	protected void setParentElement(Element parent) {
		// Returning early here stops the mutual recursion with ElementSet.add once the link is
		// already in place.
		if (this.parent == parent) {
			return;
		}
		// A non-entity parent is skipped. For example, a key given an EntityKeySet as parent links
		// to that set's own parent, the Entity, whose add then routes it back into the set.
		this.parent = parent == null ? null : parent.isEntity() ? parent : parent.getParentElement();
		if (this.parent != null) {
			this.parent.add(this);
		}
	}

	public boolean isEntity() {
		return true;
	}

	public void add(Element element) {
		// The base add stores nothing. ElementSet instances pass silently and any other element
		// throws, so children are only recorded by subclasses that override add.
		if (!(element instanceof ElementSet)) {
			throw new UnsupportedOperationException("element must not be ." + element.getClass().getName()
					+ " @" + getClass().getName());
		}
	}

	private String name = null;
	private String label = null;
	private String description = null;
	private Map options = new HashMap();

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map getOptions() {
		return options;
	}

	public void setOptions(Map options) {
		// A null argument installs the immutable Collections.EMPTY_MAP, so a later put through
		// getOptions() throws UnsupportedOperationException.
		this.options = options != null ? options : Collections.EMPTY_MAP;
	}

	public Object getOption(String key) {
		Object option = getOptions().get(key);
		if (option != null) {
			return option;
		}
		// A key stored with a null value counts as missing, and the search continues up to the
		// ancestors. The result is null only if no element in the chain has the key.
		return getParentElement() == null ? null : getParentElement().getOption(key);
	}

	private Element original = null;

	public Element getOriginal() {
		return this.original;
	}

	public void setOriginal(Element original) {
		this.original = original;
	}

}
