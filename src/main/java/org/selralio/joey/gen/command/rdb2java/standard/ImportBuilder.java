/*
 * Collects the imports of each entity: its superclass, the enum types of its properties, the
 * classes its references point to and the parents of references made to it. A type is added by its
 * fully qualified name only when its package differs from the entity's. Null types are skipped.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.Type;

class ImportBuilder extends JavaCommand {

	public void visit(Entity entity) {
		this.addImport(entity, entity.getSuperClass());


		for (Iterator i = entity.getProperties().iterator(); i.hasNext();) {
			Property property = (Property) i.next();
			this.addImport(entity, property.getEnumType());
		}

		for (Iterator i = entity.getReferences().iterator(); i.hasNext();) {
			Reference reference = (Reference) i.next();
			this.addImport(entity, reference.getReferenceClass());
		}

		for (Iterator i = entity.getReferreds().iterator(); i.hasNext();) {
			Reference reference = (Reference) i.next();
			this.addImport(entity, reference.getParent());
		}

	}

	private void addImport(Entity entity, Type type) {
		if (type == null) return;
		// Each occurrence calls add, so a type used twice is added twice unless the imports
		// collection drops duplicates.
		if (!type.getPackage().equals(entity.getPackage())) {
			entity.getImports().add(type.getFqn());
		}
	}

}
