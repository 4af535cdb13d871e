/*
 * Extends the Torque index so a visitor can reach it and so it carries an optional display label.
 * Columns can also be appended by name, with a debug log entry for each.
 */
package org.selralio.joey.gen.model;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.engine.EngineException;
import org.apache.torque.engine.database.model.Index;
import org.apache.torque.engine.database.model.Table;

public class WmIndex extends Index implements Cloneable, IElement {

    public WmIndex() {
    }

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    public String toString() {
        return ObjectUtils.identityToString(this);
    }

    public void finishLoad() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public WmIndex(Table parent, List indexColumns) throws EngineException {
        super(parent, indexColumns);
    }

    Log log = LogFactory.getLog(this.getClass());

    /**
     * Puts the bare name into the list that getColumns returns; no column object is looked up.
     */
    public void addColumn(String columnName) {
        log.debug("addColumn was called: " + columnName);
        getColumns().add(columnName);
    }

    private String label = null;

    public String getLabel() {
        // A null or empty label falls back to the index name, so setting a label is optional.
        return (StringUtils.isEmpty(label)) ? this.getName() : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
