/*
 * Keeps a template table whose columns, indices, foreign keys, uniques, aspect references and
 * joins get cloned into chosen tables of its database. Patterns go in through addInclude and
 * addExclude, and apply() then reads both lists, so every pattern must be added before apply is
 * called. apply walks the database's tables, tests each name with isTarget, and hands each chosen
 * table to copy. Patterns are Jakarta regexp expressions, except a bare "*", which matches every
 * name.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.exception.NestableRuntimeException;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Extends WmTable so the template holds columns, indices and the rest the same way a real table
 * does.
 */
public class WmTableAspect extends WmTable {
	public WmTableAspect() {
		super();
	}

	public WmTableAspect(String name) {
		super(name);
	}

	/* (non Javadoc)
	 * @see org.selralio.joey.gen.model.IElement#accept(org.selralio.joey.gen.model.IVisitor)
	 */
	@Override
	public void accept(IVisitor visitor) {
		// Because this has the static type WmTableAspect, the visitor's WmTableAspect overload
		// runs, not its WmTable one.
		visitor.visit(this);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/*------------------------------------------------- attributes */
	// table name patterns which to apply.
	private final List includeTableNamePatterns = new ArrayList();
	// table name patterns which not to apply.
	private final List excludeTableNamePatterns = new ArrayList();

	/*------------------------------------------------- add methods */
	public void addInclude(String tableNamePattern) {
		includeTableNamePatterns.add(tableNamePattern);
	}
	public void addExclude(String tableNamePattern) {
		excludeTableNamePatterns.add(tableNamePattern);
	}

	/*------------------------------------------------- other functional methods */
	private boolean matches(Iterator patternIterator, String tableName) {
		// Returns true at the first pattern that matches and stops there, so an empty list gives
		// false; with no include pattern, no table is ever a target.
		while (patternIterator.hasNext()) {
			String patternStr = (String)patternIterator.next();
			// "*" is tested before any compiling, so it matches every name without going through
			// the regexp engine.
			if ("*".equals(patternStr)) {
				return true;
			}
			try {
				// The pattern is compiled again on every call, once for each table tested.
				RE re = new RE(patternStr);
				if (re.match(tableName)) {
					return true;
				}
			} catch (RESyntaxException e) {
				// A bad pattern is found only here, when apply runs, not when addInclude or
				// addExclude stores it; the message carries the pattern text.
				throw new NestableRuntimeException(new StringBuffer("Syntax Error:").append(patternStr).toString(), e);
			}
		}
		return false;
	}
	private boolean isIncluded(String tableName) {
		return matches(this.includeTableNamePatterns.iterator(), tableName);
	}
	private boolean isExcluded(String tableName) {
		return matches(this.excludeTableNamePatterns.iterator(), tableName);
	}
	private boolean isTarget(WmTable table) {
		String tableName = table.getName();
		if (isIncluded(tableName)) {
			// Exclusion wins over inclusion. With include "*" and exclude "^LOG", table LOG_A is
			// skipped and USER is copied.
			return (isExcluded(tableName)) ? false : true;
		}
		return false;
	}
	/**
	 * copies the columns, indices, foreign keys, uniques, aspect references and joins
	 * of this element into every table of the database whose name matches an include
	 * pattern and no exclude pattern.
	 */
	public void apply() {
		// getDatabase() must already be set, or this throws NullPointerException.
		Iterator iterator = IteratorUtils.arrayIterator(getDatabase().getTables());
		while (iterator.hasNext()) {
			WmTable table = (WmTable) iterator.next();
			if (!isTarget(table)) {
				continue;
			}
			copy(table);
		}
	}

	/**
	 * @see apply()
	 * @param dest
	 */
	public void copy(WmTable dest) {
		// Each element is cloned, so dest gets its own objects. If any clone fails, the items
		// added before it stay in dest.
		try {
			{
				Iterator colIter = IteratorUtils.arrayIterator(getColumns());
				while (colIter.hasNext()) {
					WmColumn col = (WmColumn) colIter.next();
					dest.addColumn((WmColumn)col.clone());
				}
			}
			{
				Iterator indexIter = IteratorUtils.arrayIterator(getIndices());
				while (indexIter.hasNext()) {
					WmIndex index = (WmIndex) indexIter.next();
					dest.addIndex((WmIndex)index.clone());
				}
			}
			{
				Iterator fkIter = IteratorUtils.arrayIterator(getForeignKeys());
				while (fkIter.hasNext()) {
					WmForeignKey fk = (WmForeignKey) fkIter.next();
					dest.addForeignKey((WmForeignKey)fk.clone());
				}
			}
			{
				Iterator uniqIter = IteratorUtils.arrayIterator(getUnices());
				while (uniqIter.hasNext()) {
					WmUnique unique = (WmUnique) uniqIter.next();
					dest.addUnique((WmUnique)unique.clone());
				}
			}
			{
				Iterator arefIter = getAspectRefs().iterator();
				while (arefIter.hasNext()) {
					WmAspectRef aspectRef = (WmAspectRef) arefIter.next();
					dest.addAspectRef((WmAspectRef)aspectRef.clone());
				}
			}
			{
				Iterator joinIter = getJoins().iterator();
				while (joinIter.hasNext()) {
					WmJoin join = (WmJoin) joinIter.next();
					dest.addJoin((WmJoin)join.clone());
				}
			}
		} catch (CloneNotSupportedException e) {
			throw new NestableRuntimeException(e);
		}
	}
}
