/*
 * Extends the Torque table with labels, login settings, aspect references and a list of root
 * joins. Loading runs in two phases. finishLoad fills defaults from the database and replaces
 * deprecated id methods. doFinalInitialization then adds heavy indexes and gives generated names
 * to unnamed foreign keys and indexes. Query methods derive properties, aspects, enums and joined
 * tables from the columns, aspect references and joins, resolving names through the WmDatabase.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.engine.EngineException;
import org.apache.torque.engine.database.model.Column;
import org.apache.torque.engine.database.model.ForeignKey;
import org.apache.torque.engine.database.model.Index;
import org.apache.torque.engine.database.model.NameFactory;
import org.apache.torque.engine.database.model.Table;
import org.selralio.joey.gen.model.visitor.MockBaseVisitor;
import org.selralio.joey.gen.model.visitor.TopDownVisitor;

public class WmTable extends Table implements Cloneable, IElement {

    public WmTable() {
        super();
    }

    public WmTable(String name) {
        super(name);
    }

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    final Log log = LogFactory.getLog(this.getClass());

    /**
     * Reads defaults from getDatabase, so the table must already be attached to a database.
     */
    public void finishLoad() {
        if (StringUtils.isEmpty(this.getJavaNamingMethod())) {
            setJavaNamingMethod(getDatabase().getDefaultJavaNamingMethod());
        }

        // The literal string "null" marks an id method the schema left out; it is replaced by the
        // database default.
        if ("null".equals(getIdMethod())) {
            setIdMethod(getDatabase().getDefaultIdMethod());
        }

        // Both deprecated values are logged and then rewritten to NATIVE.
        if (AUTO_INCREMENT.equals(getIdMethod())
                || SEQUENCE.equals(getIdMethod())) {

            log.warn("The value '" + getIdMethod()
                    + "' for Torque's table.idMethod attribute has been deprecated in favor "
                    + "of '" + NATIVE + "'.  Please adjust your "
                    + "Torque XML schema accordingly.");
            setIdMethod(NATIVE);
        }

        // The database setting can only switch heavy indexing on, never off.
        if (isHeavyIndexing() == false && getDatabase().isHeavyIndexing()) {
            setHeavyIndexing(true);
        }
    }

    /**
     * Indexing runs before naming, so the indexes it adds also receive generated names.
     */
    public void doFinalInitialization() {
        if (isHeavyIndexing()) {
            doHeavyIndexing();
        }

        doNaming();
    }

    protected final void doHeavyIndexing() {
        if (log.isDebugEnabled())
            log.debug("doHeavyIndex() called on table " + getName());

        // Example: a primary key (A, B, C) of size 3 adds indexes on (B, C) and (C). A key of one
        // column or none adds no index.
        List pk = getPrimaryKey();
        int size = pk.size();

        try {
            WmIndex index;
            for (int i = 1; i < size; i++) {
                index = new WmIndex(this, pk.subList(i, size));
                this.addIndex(index);
            }
        } catch (EngineException e) {
            log.error(e, e);
        }
    }

    protected final void doNaming() {
        try {

            ForeignKey[] foreignKeies = this.getForeignKeys();
            int size = foreignKeies.length;
            // Numbers count from 1 over all keys, named or not, so an unnamed third key gets
            // number 3. Indexes follow the same scheme with type "I".
            for (int i = 0; i < size; i++) {
                ForeignKey fk = foreignKeies[i];
                String name = fk.getName();
                if (StringUtils.isEmpty(name)) {
                    name = acquireConstraintName("FK", i + 1);
                    fk.setName(name);
                }
            }

            Index[] indexs = this.getIndices();
            int indexSize = indexs.length;
            for (int i = 0; i < indexSize; i++) {
                Index index = indexs[i];
                String name = index.getName();
                if (StringUtils.isEmpty(name)) {
                    name = acquireConstraintName("I", i + 1);
                    index.setName(name);
                }
            }
        } catch (EngineException nameAlreadyInUse) {
            log.error(nameAlreadyInUse, nameAlreadyInUse);
        }
    }

    protected final String acquireConstraintName(String nameType, int nbr)
            throws EngineException {

        // Database, table name, name type and number are passed in this order to Torque's
        // constraint name generator.
        List inputs = new ArrayList(4);
        inputs.add(getDatabase());
        inputs.add(getName());
        inputs.add(nameType);
        inputs.add(new Integer(nbr));

        return NameFactory.generateName(NameFactory.CONSTRAINT_GENERATOR, inputs);
    }

    public String toString() {
        return ObjectUtils.identityToString(this);
    }

    public Object clone() throws CloneNotSupportedException {
        WmTable result = (WmTable) super.clone();
        // The copy gets its own join and aspect reference lists, each element cloned and
        // attached to the copy.
        result.joins = new ArrayList();
        for (Iterator i = joins.iterator(); i.hasNext();) {
            result.addJoin((WmJoin) ((WmJoin) i.next()).clone());
        }
        result.aspectRefs = new ArrayList();
        for (Iterator i = aspectRefs.iterator(); i.hasNext();) {
            result.addAspectRef((WmAspectRef) ((WmAspectRef) i.next()).clone());
        }
        return result;
    }

    private String javaNamingMethod = null;
    private boolean heavyIndexing = false;
    private String displayPropertyName = null;
    private String loginNamePropertyName = null;
    private String label = null;
    private boolean isLoginUser = false;

    public String getLabel() {
        return (StringUtils.isEmpty(label)) ? this.getName() : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addColumn(Column col) {
        super.addColumn(col);
    }

    private List aspectRefs = new ArrayList();

    /**
     * Sets the back-reference to this table before storing the reference.
     */
    public void addAspectRef(WmAspectRef aspectRef) {
        aspectRef.setTable(this);
        aspectRefs.add(aspectRef);
    }

    public List getAspectRefs() {
        return aspectRefs;
    }

    /**
     * References whose name matches no aspect in the database are skipped.
     */
    public List getAspects() {
        List result = new ArrayList();
        for (Iterator iterator = aspectRefs.iterator(); iterator.hasNext();) {
            WmAspectRef ref = (WmAspectRef) iterator.next();
            WmAspect aspect = ((WmDatabase) getDatabase()).findAspect(ref.getName());
            if (aspect != null) {
                result.add(aspect);
            }
        }
        return result;
    }

    /**
     * Collects only additional properties, one per column that has one, in column order.
     */
    public List getProperties() {
        List result = new ArrayList();

        for (Iterator colIter = IteratorUtils.arrayIterator(this.getColumns()); colIter.hasNext();) {
            WmColumn column = (WmColumn) colIter.next();
            if (column.getAdditional() != null) {
                result.add(column.getAdditional());
            }
        }
        return result;
    }

    /**
     * Each column is followed by its additional property when it has one.
     */
    public List getAllProperties() {
        List result = new ArrayList();
        for (Iterator colIter = IteratorUtils.arrayIterator(this.getColumns()); colIter.hasNext();) {
            WmColumn column = (WmColumn) colIter.next();

            result.add(column);
            if (column.getAdditional() != null) {
                result.add(column.getAdditional());
            }
        }
        return result;
    }

    /**
     * Additional properties are searched first, so one that shares a column's name hides that
     * column. A column that does not implement IProperty gives null.
     */
    public IProperty findProperty(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }

        for (Iterator aditionalIter = getProperties().iterator(); aditionalIter.hasNext();) {
            WmProperty property = (WmProperty) aditionalIter.next();
            if (name.equals(property.getName())) {
                return property;
            }
        }

        Column column = this.getColumn(name);
        if (column instanceof IProperty) {
            return (IProperty) column;
        } else {
            return null;
        }
    }

    /**
     * A null or empty configured name gives null.
     */
    public IProperty getDisplayProperty() {
        return findProperty(displayPropertyName);
    }

    public IProperty getLoginNameProperty() {
        return findProperty(loginNamePropertyName);
    }

    private List joins = new ArrayList();

    /**
     * Makes the join a root join of this table.
     */
    public void addJoin(WmJoin join) {
        join.setParentTable(this);
        joins.add(join);
    }

    public List getJoins() {
        return joins;
    }

    public List getPrimaryKeyNames() {
        List pkeys = this.getPrimaryKey();
        List result = new ArrayList(pkeys.size());
        for (Iterator iterator = pkeys.iterator(); iterator.hasNext();) {
            Column col = (Column) iterator.next();
            result.add(col.getName());
        }
        return result;
    }

    /**
     * Linear search by exact name; each key is cast to WmForeignKey.
     */
    public WmForeignKey findForeignKey(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }

        for (Iterator iterator = IteratorUtils.arrayIterator(this.getForeignKeys()); iterator.hasNext();) {
            WmForeignKey foreignKey = (WmForeignKey) iterator.next();
            if (name.equals(foreignKey.getName())) {
                return foreignKey;
            }
        }

        return null;
    }

    /**
     * The visitor records the target table of each join it reaches. The table itself is then
     * removed from the set, so self joins are not listed.
     */
    public Set getJoinTableSet() {
        final Set result = new HashSet();
        IVisitor visitor = new TopDownVisitor(new MockBaseVisitor() {
            public void visit(WmJoin join) {
                result.add(join.getTargetTable());
            }
        });
        this.accept(visitor);

        result.remove(this);

        return result;
    }

    /**
     * Collects the enum of each additional property that has one; the HashSet drops repeats of
     * equal enums.
     */
    public Set getEnums() {
        Set result = new HashSet();
        for (Iterator iter = getProperties().iterator(); iter.hasNext();) {
            WmProperty prop = (WmProperty) iter.next();
            if (prop.getEnum() != null) {
                result.add(prop.getEnum());
            }
        }
        return result;
    }

    public boolean isLoginUser() {
        return isLoginUser;
    }

    public void setLoginUser(boolean loginUser) {
        this.isLoginUser = loginUser;
    }

    public String getDisplayPropertyName() {
        return displayPropertyName;
    }

    public void setDisplayPropertyName(String displayPropertyName) {
        this.displayPropertyName = displayPropertyName;
    }

    public String getLoginNamePropertyName() {
        return loginNamePropertyName;
    }

    public void setLoginNamePropertyName(String loginNamePropertyName) {
        this.loginNamePropertyName = loginNamePropertyName;
    }

    public String getJavaNamingMethod() {
        return javaNamingMethod;
    }

    public void setJavaNamingMethod(String javaNamingMethod) {
        this.javaNamingMethod = javaNamingMethod;
    }

    public boolean isHeavyIndexing() {
        return heavyIndexing;
    }

    public void setHeavyIndexing(boolean heavyIndexing) {
        this.heavyIndexing = heavyIndexing;
    }
}
