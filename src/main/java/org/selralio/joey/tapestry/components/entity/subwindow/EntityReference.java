/*
 * Form component for entering a reference to an entity by its ID, shown next to a caption taken
 * from the bound bean. At render it installs a validator if none is set. The validator is chosen
 * by the ID type name: StringValidator for "String", a NumberValidator for the numeric names in
 * type2Class, and an exception otherwise. Element ids are built by appending fixed suffixes to the
 * component id. getSymbols exposes them to script, and getFieldMapping maps them to the caption
 * and ID property names.
 */
package org.selralio.joey.tapestry.components.entity.subwindow;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.valid.IValidator;

/**
 * 特定のエンティティの参照情報を入力するコンポーネントです。 参照情報はIDを使うことを前提としています。
 * 
 * 
 */
public abstract class EntityReference extends BaseComponent implements IEntityReference {

    /**
     * @see org.apache.tapestry.BaseComponent#renderComponent(org.apache.tapestry.IMarkupWriter,
     *      org.apache.tapestry.IRequestCycle)
     */
    @Override
    protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
        // Only a missing validator is replaced. One supplied by a binding or set on an earlier
        // render is kept.
        if (getValidator() == null) {
            IValidator validator = createValidator(getEntityIdType());
            setValidator(validator);
        }
        super.renderComponent(writer, cycle);
    }

    private IValidator createValidator(String typeName) {
        // "String" is matched before the map. Names are case-sensitive, so "string" or
        // "java.lang.Integer" fall through to the exception.
        if ("String".equals(typeName)) {
            return new StringValidator();
        }
        // Primitive and wrapper names map alike. For example, both "int" and "Integer" yield a
        // NumberValidator for Integer.class.
        Class type = (Class) type2Class.get(typeName);
        if (type == null) {
            throw new UnsupportedOperationException("unsupported type '" + typeName + "'");
        }
        return new NumberValidator(type);
    }

    final Log log = LogFactory.getLog(getClass());

    public String getEntityCaption() {
        Object bean = getBean();
        // Without a bean there is nothing to read, so the caption is null.
        if (bean == null) {
            return null;
        }
        try {
            // A null property value gives a null caption. Any lookup failure becomes an
            // ApplicationRuntimeException naming the property.
            Object caption = PropertyUtils.getProperty(bean, getCaptionProperty());
            return caption == null ? null : caption.toString();
        } catch (Exception e) {
            throw new ApplicationRuntimeException("failed to get caption '" + getCaptionProperty()
                    + "'", e);
        }
    }

    public String getIdSpanStyle() {
        // The ID span stays in the markup and is only hidden through CSS when visibleId is false.
        return isVisibleId() ? "display:inline" : "display:none";
    }

    /**
     * @return Returns the visibleId.
     */
    public boolean isVisibleId() {
        return visibleId;
    }

    /**
     * @param visibleId
     *            The visibleId to set.
     */
    public void setVisibleId(boolean visibleId) {
        this.visibleId = visibleId;
    }

    public Map getFieldMapping() {
        // Keys are element ids and values are bean property names. With component id "ref",
        // "refid_entity_caption" maps to getCaptionProperty().
        Map result = new HashMap();
        result.put(getEntityCaptionComponentId(), getCaptionProperty());
        result.put(getEntityIdComponentId(), getIdProperty());
        return result;
    }

    private static final String COMPONENT_ID_ENTITY_ID = "id_entity_id";

    public String getEntityCaptionComponentId() {
        // Suffixes are appended with no separator, so each component instance gets its own element
        // ids.
        return getId() + COMPONENT_ID_ENTITY_CAPTION;
    }

    private static final String COMPONENT_ID_ENTITY_CAPTION = "id_entity_caption";

    public String getEntityIdComponentId() {
        return getId() + COMPONENT_ID_ENTITY_ID;
    }

    private static final String COMPONENT_ID_CLEAR = "id_entity_clear";

    public String getClearLinkId() {
        return getId() + COMPONENT_ID_CLEAR;
    }

    /**
     * スクリプトに使える情報を追加したMapを取得します。<br>
     * 具体的には
     * <ul>
     * <li>entityCaptionComponentId</li>
     * <li>entityIdComponentId</li>
     * <li>clearLinkId</li>
     * </ul>
     * が追加されています。
     */
    public Map getSymbols() {
        // These keys are the names under which the element ids are offered to script.
        Map result = new HashMap();
        result.put("entityCaptionComponentId", getEntityCaptionComponentId());
        result.put("entityIdComponentId", getEntityIdComponentId());
        result.put("clearLinkId", getClearLinkId());
        return result;
    }

    /**
     * Built once when the class loads and only read afterwards by createValidator.
     */
    private static final Map type2Class = initType2Map();

    private static Map initType2Map() {
        Map result = new HashMap();
        result.put("byte", Byte.class);
        result.put("short", Short.class);
        result.put("int", Integer.class);
        result.put("long", Long.class);
        result.put("float", Float.class);
        result.put("double", Double.class);
        result.put("Byte", Byte.class);
        result.put("Short", Short.class);
        result.put("Integer", Integer.class);
        result.put("Long", Long.class);
        result.put("Float", Float.class);
        result.put("Double", Double.class);
        return result;
    }

    /**
     * Defaults to true, so the ID is shown unless it is set otherwise.
     */
    private boolean visibleId = true;
}
