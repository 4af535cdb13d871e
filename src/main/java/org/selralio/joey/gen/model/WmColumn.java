/*
 * Extends Torque's column with screen attributes (label, visibility, read-only, display format,
 * login-name flag, an extra property) and answers field-type questions through a FieldTypeImpl
 * bound to itself. finishLoad needs the column already attached to a table that belongs to a
 * database, and should follow the database's own finishLoad so the default naming method filled in
 * there is the one copied. Foreign-key lookups resolve columns by name through the owning table
 * and then compare them by identity. clone gives the copy its own field-type helper, extra
 * property and format, each pointing back at the copy.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.torque.engine.database.model.Column;
import org.apache.torque.engine.database.model.Database;
import org.apache.torque.engine.database.model.ForeignKey;
import org.apache.torque.engine.database.model.Table;
import org.apache.torque.engine.database.model.TypeMap;

/**
 * カラムの情報を保持します。
 */
public class WmColumn extends Column implements Cloneable, IProperty, IFieldType, IElement {

    /**
     * Field initializers, including fieldTypeImpl, run after the superclass constructor in both
     * constructors, and clone binds a new one to the copy. The field-type helper is therefore
     * always bound to this instance.
     */
    public WmColumn() {
    }

    /**
     * フィールドタイプ情報
     */
    private FieldTypeImpl fieldTypeImpl = new FieldTypeImpl(this);

    public WmColumn(String name) {
        super(name);
    }

    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /* (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Class name plus identity hash, so two columns with the same name still print
        // differently.
        return ObjectUtils.identityToString(this);
    }
    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
        // Copies the database default only when the schema gave this column no naming method; a
        // column without a table or database fails here.
        if (getJavaNamingMethod() == null) {
            setJavaNamingMethod(getTable().getDatabase().getDefaultJavaNamingMethod());
        }
        // Every primary key becomes NOT NULL after load, so isRequired is true for it whatever the
        // schema said.
        if (isPrimaryKey()) {
            setNotNull(true);
        }
    }

    /* (非 Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        final WmColumn result;
        // Object's shallow copy shares fieldTypeImpl, additional and format with the original; the
        // following steps replace each non-null one so the copy does not read or link to the
        // original's objects.
        result = (WmColumn) super.clone();
        result.fieldTypeImpl = new FieldTypeImpl(result);
        if (additional != null) {
            // addProperty also points the cloned property back at the copy.
            result.addProperty((WmProperty) additional.clone());
        }
        if (format != null) {
            // WmColumnFormat.clone is shallow, so the cloned format still names the original
            // column until setFormat re-points it to the copy.
            result.setFormat((WmColumnFormat) format.clone());
        }
        return result;
    }

    /**
     * Replaces any earlier extra property and sets its column back-reference; setAdditional stores
     * a value without that link.
     */
    public void addProperty(WmProperty property) {
        property.setColumn(this);
        additional = property;
    }

    /**
     * ロギング用オブジェクト
     */
    final Log log = LogFactory.getLog(getClass());

    /**
     * Sets the table instance field.
     * 
     * @param parent the table which this column belongs to.
     */
    public void setTable(Table parent) {
        super.setTable(parent);
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IProperty#getEnum()
     */
    public WmEnum getEnum() {
        //TODO: 実装 column
        return null;
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IProperty#getBelongForeignKeys()
     */
    public List getBelongForeignKeys() {
        // Collects every foreign key of the owning table that lists this column among its local
        // columns. Example: keys fk1(a, b) and fk2(c) give [fk1] for column b and an empty list
        // for column d. A key naming this column twice is added twice.
        final List result = new ArrayList();
        final Table localTable = getTable();
        final Iterator fkIter = IteratorUtils.arrayIterator(localTable.getForeignKeys());
        while (fkIter.hasNext()) {
            final ForeignKey fk = (ForeignKey) fkIter.next();
            final Iterator localColNameIter = fk.getLocalColumns().iterator();
            while (localColNameIter.hasNext()) {
                String localColName = (String) localColNameIter.next();
                final Column localCol = localTable.getColumn(localColName);
                // Identity, not name: a clone that is not the column stored in the table never
                // matches.
                if (localCol == this) {
                    result.add(fk);
                }
            }
        }        
        return result;
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IProperty#getForeignColumn(org.selralio.joey.gen.model.WmForeignKey)
     */
    public WmColumn getForeignColumn(WmForeignKey foreignKey) {
        // Returns the column of the referenced table paired with this one by the key's
        // local-to-foreign name mapping, or null when this column is not among the key's local
        // columns. Example: a key from dept_id to dept.id gives dept's id column when called on
        // dept_id. The referenced table's columns must be WmColumn for the cast.
        final Table localTable = getTable();
        final Database database = localTable.getDatabase();
        final Table foreignTable = database.getTable(foreignKey.getForeignTableName());
        final Map localForeignNameMap = foreignKey.getLocalForeignMapping();
        final Iterator localColNameIter = foreignKey.getLocalColumns().iterator();
        while (localColNameIter.hasNext()) {
            String localColName = (String) localColNameIter.next();
            final Column localCol = localTable.getColumn(localColName);
            String foreignColName = String.valueOf(localForeignNameMap.get(localColName));
            final Column foreignCol = foreignTable.getColumn(foreignColName);
            if (localCol == this) {
                return (WmColumn) foreignCol;
            }
        }
        return null;
    }

    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IProperty#getJavaClass()
     */
    public String getJavaClass() {
        return TypeNameUtils.toClassName(getJavaNativeType());
    }

    /**
     * @return Torqueタイプに対応するJavaのネイティブ型名
     */
    public String getJavaNativeType() {
        // The Torque type as a string is mapped to a JDBC type and then to a Java native type name
        // through Torque's TypeMap.
        return TypeMap.getJavaNative(TypeMap.getJdbcType(String.valueOf(getTorqueType())));
    }

    /**
     * Additional properties
     */
    private WmProperty additional = null;

    /* (非 Javadoc)
     * @see org.apache.torque.engine.database.model.Column#getType()
     */
    public Object getType() {
        return super.getType();
    }

    /* (非 Javadoc)
     * @see org.apache.torque.engine.database.model.Column#setType(java.lang.Object)
     */
    public void setType(Object type) {
        // Stores the string form of any type object, so a null argument is kept as the text "null"
        // and FieldTypeImpl's string lookups apply to every stored type.
        super.setType(String.valueOf(type));
    }

    /**
     * @return デフォルト値を含んだJava式
     */
    public String getDefaultValueString() {
        // Builds a Java source expression for the default value; a missing or empty default gives
        // "", and "null" in any case gives the null literal.
        String value = getDefaultValue();
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        if (StringUtils.equalsIgnoreCase(value, "null")) {
            return "null";
        }
        String javaType = getJavaNative();
        // Boolean defaults map "1" and "Y"/"y" to true and "0" and "N"/"n" to false; other text
        // passes through unchanged.
        if ("boolean".equals(javaType) || "Boolean".equals(javaType)) {
            if ("1".equals(value) || "Y".equalsIgnoreCase(value)) {
                value = "true";
            } else if ("0".equals(value) || "n".equalsIgnoreCase(value)) {
                value = "false";
            }
        }
        // Wrapping by Java type: String abc gives "abc" in quotes, BigDecimal 1.5 gives new
        // BigDecimal(1.5), a non-primitive such as Integer with 5 gives new Integer(5), and a
        // primitive int 5 stays 5.
        if ("String".equals(javaType)) {
            return new StringBuffer("\"").append(value).append("\"").toString();
        } else if ("BigDecimal".equals(javaType)) {
            return new StringBuffer("new BigDecimal(").append(value).append(")").toString();
        } else if ("NumberKey".equals(javaType)) {
            return new StringBuffer("new NumberKey(\"").append(value).append("\")").toString();
        } else if ("StringKey".equals(javaType)) {
            return new StringBuffer("new StringKey(\"").append(value).append("\")").toString();
        } else if (!isPrimitive()) {
            return new StringBuffer("new ").append(javaType).append("(").append(value).append(")").toString();
        }
        return value;
    }

    /** Java naming strategy */
    private String javaNamingMethod = null;
    
    /**
     * 列の継承を有効にするのか
     */
    private boolean inheritance = false;

    /** 画面上に表示してもよいか */
    private boolean visible = true;

    /** 読み込み専用か */
    private boolean readonly = false;

    // Additional properties

    /** ラベル名（未指定時は、カラム名） */
    private String label = null;

    /** ログインネーム列指定か */
    private boolean isLoginName = false;

    /** 画面表示フォーマット */
    private WmColumnFormat format = null;



    // ------------------------------------------------------------------------
    // ゲッター
    // ------------------------------------------------------------------------

    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IProperty#getLabel()
     */
    public String getLabel() {
        // An empty or null label falls back to the column name.
        if (StringUtils.isEmpty(label)) {
            return getName();
        }
        return label;
    }

    /**
     * @return ログインネーム列指定か
     */
    public boolean isLoginName() {
        return isLoginName;
    }

    /**
     * @return 読み込み専用ならtrue
     */
    public boolean isReadonly() {
        return readonly;
    }

    /**
     * @return 画面上に表示してもよい場合はtrue
     */
    public boolean isVisible() {
        return visible;
    }


    // ------------------------------------------------------------------------
    // セッター
    // ------------------------------------------------------------------------

    /**
     * @param isLoginName 設定する ログインネーム列指定か
     */
    public void setLoginName(boolean isLoginName) {
        this.isLoginName = isLoginName;
    }

    /**
     * @param readonly 設定する 読み込み専用ならtrue
     */
    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * @param visible 設定する 画面上に表示してもよい場合はtrue
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @param label 設定する ラベル名
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public WmProperty getAdditional() {
        return additional;
    }

    /**
     * Unlike addProperty, this does not set the property's column back-reference.
     */
    public void setAdditional(WmProperty additional) {
        this.additional = additional;
    }

    /**
     * @return 必須（NOT NULL）の場合にtrue
     */
    public boolean isRequired() {
        // Required is the NOT NULL flag; finishLoad forces it on for primary keys.
        return isNotNull();
    }

    /**
     * @param isRequired 必須（NOT NULL）の場合にtrue
     */
    public void setRequired(boolean isRequired) {
        setNotNull(isRequired);
    }

    /**
     * @return 画面表示フォーマット
     */
    public WmColumnFormat getFormat() {
        return format;
    }

    /**
     * @param format 設定する 画面表示フォーマット
     */
    public void setFormat(WmColumnFormat format) {
        this.format = format;
        // Links the format back to this column, so format must not be null.
        format.setColumn(this);
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isBooleanFieldType()
     */
    public boolean isBooleanFieldType() {
        // All six field-type tests forward to fieldTypeImpl, which reads this column's torque type
        // and enum.
        return fieldTypeImpl.isBooleanFieldType();
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isDateFieldType()
     */
    public boolean isDateFieldType() {
        return fieldTypeImpl.isDateFieldType();
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isMemoFieldType()
     */
    public boolean isMemoFieldType() {
        return fieldTypeImpl.isMemoFieldType();
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isNumberFieldType()
     */
    public boolean isNumberFieldType() {
        return fieldTypeImpl.isNumberFieldType();
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isSelectFieldType()
     */
    public boolean isSelectFieldType() {
        return fieldTypeImpl.isSelectFieldType();
    }

    /* (non-Javadoc)
     * @see org.selralio.joey.gen.model.IFieldType#isTextFieldType()
     */
    public boolean isTextFieldType() {
        return fieldTypeImpl.isTextFieldType();
    }

    /**
     * @return javaNamingMethod Java naming strategy.
     */
    public String getJavaNamingMethod() {
        return javaNamingMethod;
    }

    /**
     * @param javaNamingMethod Java naming strategy.
     */
    public void setJavaNamingMethod(String javaNamingMethod) {
        this.javaNamingMethod = javaNamingMethod;
    }

    /**
     * @return inheritance 列の継承を有効にするのか
     */
    public boolean isInheritance() {
        return inheritance;
    }

    /**
     * @param inheritance 設定する 列の継承を有効にするのか
     */
    public void setInheritance(boolean inheritance) {
        this.inheritance = inheritance;
    }

}
