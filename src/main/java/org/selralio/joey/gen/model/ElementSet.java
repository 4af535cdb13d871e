/*
 * An Element that keeps its children in an ordered list, searchable by index or by name.
 * Subclasses decide through isEntity whether children take this set as their parent or skip to the
 * set's own parent. Name lookups scan the list linearly and return the first match.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class ElementSet extends Element {

	public ElementSet(String name) {
		this(null, name, null);
	}

	public ElementSet(Element parent) {
		this(parent, null, null);
	}

	public ElementSet(Element parent, String name) {
		this(parent, name, null);
	}

	public ElementSet(Element parent, String name, String label) {
		super(parent, name, label);
	}

	public abstract boolean isEntity();

	/**
	 * The list is in insertion order and holds no duplicates by equals, because add checks
	 * contains first.
	 */
	protected final List elementList = new ArrayList();

	public void add(Element element) {
		if (element == null) {
			throw new NullPointerException("element must not be null");
		}
		if (!elementList.contains(element)) {
			elementList.add(element);
		}
		if (element.getParentElement() != this) {
			// In a non-entity set the child stays in this list, but its parent link points at the
			// set's parent. Element.setParentElement then calls that parent's add.
			element.setParentElement(isEntity() ? this : getParentElement());
		}
	}

	/**
	 * This empties the list only; it does not reset the removed children's parent links.
	 */
	public final void clear() {
		elementList.clear();
	}

	public final boolean contains(String name) {
		// A null or empty name never matches, even when unnamed children exist.
		if (StringUtils.isEmpty(name)) {
			return false;
		}
		for (int i = 0; i < elementList.size(); i++) {
			Element element = (Element) elementList.get(i);
			if (name.equals(element.getName())) {
				return true;
			}
		}
		return false;
	}

	protected boolean contains(Element element) {
		return elementList.contains(element);
	}

	protected Element getElement(int index) {
		// A negative index gives null, which is how a missed name lookup returns null. An index at
		// or past size throws IndexOutOfBoundsException from ArrayList.
		return index < 0 ? null : (Element) elementList.get(index);
	}

	protected Element getElement(String name) {
		return getElement(indexOf(name));
	}

	public final int indexOf(String name) {
		if (StringUtils.isEmpty(name)) {
			return -1;
		}
		for (int i = 0; i < elementList.size(); i++) {
			Element element = (Element) elementList.get(i);
			if (name.equals(element.getName())) {
				return i;
			}
		}
		return -1;
	}

	public final int indexOf(Element element) {
		return elementList.indexOf(element);
	}

	public final boolean isEmpty() {
		return elementList.isEmpty();
	}

	public final Iterator iterator() {
		return elementList.iterator();
	}

	protected Element removeElement(String name) {
		int index = indexOf(name);
		return index < 0 ? null : (Element) elementList.remove(index);
	}

	public final int size() {
		return elementList.size();
	}

	public List toList() {
		// The returned list is a new copy, so changing it leaves this set unchanged; the elements
		// themselves are shared.
		return new ArrayList(elementList);
	}

}
