/*
 * Models a generated class. It holds properties, keys and references in three sets, a set of
 * imports, package names per package kind, and an optional superclass. add routes children into
 * those sets. Reference queries either stay within this entity's ReferenceSet or go up to the
 * owning AppDomain to scan every entity. Inherited properties are gathered by walking the
 * superclass chain.
 */
package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.selralio.joey.gen.model.Element;

public class Entity extends Element implements Type {

    public Entity() {
    }

    public Entity(AppDomain parent) {
        super(parent);
    }

    public Entity(String name) {
        super(name);
    }

    public Entity(AppDomain parent, String name) {
        super(parent, name);
    }

    public Entity(Element parent, String name, String label) {
        super(parent, name, label);
    }

    private final PropertySet properties = new PropertySet(this);
    private final EntityKeySet keys = new EntityKeySet(this);
    private final ReferenceSet references = new ReferenceSet(this);
    /**
     * getImports returns this set itself, so callers add imports to it in place.
     */
    private final Set imports = new HashSet();

    public AppDomain getParent() {
        return (AppDomain) super.getParentElement();
    }

    public String getFqn() {
        // The result is the entity-kind package plus the name. Package "app.model" and name "User"
        // give "app.model.User", and an unset package gives "null.User".
        return this.getPackage() + "." + getName();
    }

    public String getPackage() {
        return getPackageName();
    }

    public boolean isPrimitive() {
        return false;
    }

    public Type toClass() {
        return this;
    }

    public Type toPrimitive() {
        return null;
    }

    public TypeCategory getCategory() {
        return TypeCategory.OTHERS;
    }

    public boolean isNumber() {
        // getCategory here always returns OTHERS, so this is false unless a subclass overrides
        // getCategory.
        if (getCategory() == TypeCategory.NUMBER) {
            return true;
        }
        return false;
    }

    /**
     * Children are routed by runtime type. Any element that is none of these three falls through
     * to Element.add.
     */
    public void add(Element element) {
        if (element instanceof Property) {
            properties.add(element);
        } else if (element instanceof Reference) {
            references.add(element);
        } else if (element instanceof EntityKey) {
            keys.add((EntityKey) element);
        } else {
            super.add(element);
        }
    }

    private String packageTemplate = null;

    public String getPackageTemplate() {
        return this.packageTemplate;
    }

    public void setPackageTemplate(String template) {
        this.packageTemplate = template;
    }

    public String getPackageName() {
        // The entity package is stored in packageNames under the ENTITY kind's name. Other kinds
        // are read through getPackage(String), which returns null for a kind that was never set.
        return getPackage(PackageType.ENTITY.getName());
    }

    public void setPackageName(String packageName) {
        setPackage(PackageType.ENTITY.getName(), packageName);
    }

    private final Map packageNames = new HashMap();

    public String getPackage(String type) {
        return (String) packageNames.get(type);
    }

    public void setPackage(String type, String packageName) {
        packageNames.put(type, packageName);
    }

    public PropertySet getProperties() {
        return this.properties;
    }

    public EntityKeySet getKeys() {
        return this.keys;
    }

    public ReferenceSet getReferences() {
        return this.references;
    }

    public EntityKey getPrimaryKey() {
        // This returns the first key flagged primary, in insertion order, or null if none is
        // flagged.
        return keys.getPrimaryKey();
    }

    public List getReferencesContainedAsLocal(Property property) {
        return getReferences().getReferencesContainedAsLocal(property);
    }

    public List getReferencesContainedAsForeign(Entity entity) {
        return getReferences().getReferencesContainedAsForeign(entity);
    }

    public List getReferencesContainedAsForeign(Property property) {
        // This needs the parent to be an AppDomain. With no parent it fails, and with a parent of
        // another type the cast in getParent throws.
        return getParent().getReferencesContainedAsForeign(property);
    }

    public List getReferreds() {
        // This collects references held by all entities in the domain whose foreign side is this
        // entity.
        return getParent().getReferencesContainedAsForeign(this);
    }

    public void findReferencesContainedAsForeign(Entity referredClass, List dest) {
        getReferences().findReferencesContainedAsForeign(referredClass, dest);
    }

    public void findReferencesContainedAsLocal(Entity ownerClass, List dest) {
        getReferences().findReferencesContainedAsLocal(ownerClass, dest);
    }

    public Set getImports() {
        return this.imports;
    }

    private String superClassName = null;
    /**
     * The name and the object are independent, so setting one never sets the other. Only
     * superClass is used by the property walk below.
     */
    private Entity superClass = null;

    public Entity getSuperClass() {
        return this.superClass;
    }

    public void setSuperClass(Entity superClass) {
        this.superClass = superClass;
    }

    public String getSuperClassName() {
        return this.superClassName;
    }

    public void setSuperClassName(String superClassName) {
        this.superClassName = superClassName;
    }

    /**
     * Properties come root first. If C extends B and B extends A, the result is A's properties,
     * then B's. This assumes the superclass chain ends, since each call walks it fully.
     */
    public List getPropertiesExtended() {
        if (getSuperClass() == null) {
            return new ArrayList();
        }
        List result = new ArrayList(getSuperClass().getPropertiesExtended());
        result.addAll(getSuperClass().getProperties().toList());
        return result;
    }

    public List getPropertiesAll() {
        // getPropertiesExtended returns a new list, so appending this entity's own properties at
        // the end leaves the superclass sets unchanged.
        List result = getPropertiesExtended();
        result.addAll(getProperties().toList());
        return result;
    }

}
