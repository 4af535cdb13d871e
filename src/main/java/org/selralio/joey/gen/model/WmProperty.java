/*
 * Describes an additional property that a column can carry. It holds a Java name and type, a
 * label, visibility and read-only flags, an optional format and an optional property name on a
 * foreign table. Schema questions go through the backing column to its table and to a WmDatabase:
 * the Java type is looked up there as an enum, and foreign columns are resolved through a foreign
 * key's table. Field-type checks are delegated to a FieldTypeImpl bound to the instance. The
 * column must be set before any enum or foreign lookup is used.
 */
package org.selralio.joey.gen.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.torque.engine.database.model.Database;
import org.apache.torque.engine.database.model.Table;

public class WmProperty implements Cloneable, IProperty, IFieldType, IElement {

    /**
     * The field-type questions below are delegated to this helper, which is bound to this
     * instance; a clone gets its own.
     */
    private FieldTypeImpl fieldTypeImpl = new FieldTypeImpl(this);

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    public void finishLoad() {
    }

    public Object clone() throws CloneNotSupportedException {
        // Shallow copy, except the format is cloned so edits to the copy do not reach the
        // original, and the field-type helper is bound to the copy. The column is still shared.
        WmProperty result = (WmProperty) super.clone();
        result.fieldTypeImpl = new FieldTypeImpl(result);
        if (format != null) {
            result.setFormat((WmColumnFormat) format.clone());
        }
        return result;
    }

    /**
     * The backing column; clones share it, and every enum and foreign lookup starts from it.
     */
    private WmColumn column = null;

    public boolean isEnumProperty() {
        // Casts the column's database to WmDatabase, so the column must belong to one.
        return (((WmDatabase) this.getColumn().getTable().getDatabase()).findEnum(this.getJavaType()) != null);
    }

    public WmEnum getEnum() {
        return ((WmDatabase) this.getColumn().getTable().getDatabase()).findEnum(this.getJavaType());
    }

    /**
     * Built once for the class; maps the Java type names held in type to Torque type names.
     */
    private static final Map typeToTorqueType = newTypeToTorqueType();

    private static Map newTypeToTorqueType() {
        Map result = new HashMap();
        result.put("String", "VARCHAR");
        result.put("Date", "DATE");
        result.put("boolean", "BIT");
        result.put("byte", "TINYINT");
        result.put("short", "SMALLINT");
        result.put("int", "INTEGER");
        result.put("long", "BIGINT");
        result.put("float", "REAL");
        result.put("double", "DOUBLE");
        result.put("byte[]", "BLOB");
        return result;
    }

    /**
     * A type naming a known enum wins over the map and gives "custom enum(" plus the enum's name
     * plus ")". Otherwise the map decides, so "int" gives "INTEGER" and an unmapped type gives
     * null.
     */
    public Object getTorqueType() {
        if (getEnum() != null) {
            return "custom enum(" + getEnum().getName() + ")";
        } else {
            return typeToTorqueType.get(type);
        }
    }

    public List getBelongForeignKeys() {
        return column.getBelongForeignKeys();
    }

    /**
     * The key only supplies the foreign table's name; the column itself is picked by
     * foreignProperty. An empty foreignProperty returns null before any lookup.
     */
    public WmColumn getForeignColumn(WmForeignKey foreignKey) {
        if (StringUtils.isEmpty(foreignProperty)) {
            return null;
        }

        Table localTable = (WmTable) this.getColumn().getTable();
        Database database = localTable.getDatabase();
        Table foreignTable = database.getTable(foreignKey.getForeignTableName());
        return (WmColumn) foreignTable.getColumn(foreignProperty);
    }

    /**
     * This type reports false whatever its column is.
     */
    public boolean isPrimaryKey() {
        return false;
    }

    public String getJavaClass() {
        return TypeNameUtils.toClassName(this.getJavaType());
    }

    private String valueToGet = null;
    private String foreignProperty = null;
    private boolean visible = true;
    private boolean readonly = false;
    private String label = null;

    public String getLabel() {
        // A null or empty label falls back to the property name.
        return (StringUtils.isEmpty(label)) ? this.getName() : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * name backs both getName and getJavaName, and type backs both getType and getJavaType, so
     * each pair of setters writes the same field.
     */
    private String name;
    private String description;
    private String type;
    private WmColumnFormat format = null;

    public String getDescription() {
        return description;
    }

    public String getForeignProperty() {
        return foreignProperty;
    }

    public String getJavaName() {
        return name;
    }

    public String getJavaType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForeignProperty(String foreignProperty) {
        this.foreignProperty = foreignProperty;
    }

    public void setJavaName(String name) {
        this.name = name;
    }

    public void setJavaType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public String getValueToGet() {
        return valueToGet;
    }

    public void setValueToGet(String valueToGet) {
        this.valueToGet = valueToGet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public WmColumn getColumn() {
        return column;
    }

    public void setColumn(WmColumn column) {
        this.column = column;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public WmColumnFormat getFormat() {
        return format;
    }

    public void setFormat(WmColumnFormat format) {
        this.format = format;
    }

    public boolean isBooleanFieldType() {
        return fieldTypeImpl.isBooleanFieldType();
    }

    public boolean isDateFieldType() {
        return fieldTypeImpl.isDateFieldType();
    }

    public boolean isMemoFieldType() {
        return fieldTypeImpl.isMemoFieldType();
    }

    public boolean isNumberFieldType() {
        return fieldTypeImpl.isNumberFieldType();
    }

    public boolean isSelectFieldType() {
        return fieldTypeImpl.isSelectFieldType();
    }

    public boolean isTextFieldType() {
        return fieldTypeImpl.isTextFieldType();
    }
}
