/*
 * Builds the Java application domain from a set of databases in a fixed series of passes. It first
 * runs the standard relational commands. It then creates the Java elements and fills the shared
 * rdb-to-java map. After that it works out packages, primary keys, resolved types, default values,
 * enum properties, superclasses and references, and it computes imports last. Later passes read
 * the map and the model that earlier passes produced, so the order matters. The naming, packaging
 * and type mapping strategies are held by the element builder and only passed through here.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Map;

import org.selralio.joey.gen.command.rdb.StandardCommands;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;

public class BasicBuilder implements Rdb2JavaBuilder {

	/**
	 * Holds the strategies and both maps, so its execute must run before any pass that reads
	 * getRdb2java().
	 */
	private final JavaElementBuilder			elementBuilder	= new JavaElementBuilder();

	private final JavaTypeResolver				resolver		= new JavaTypeResolver();

	private final JavaReferenceBuilder			referenceBuilder= new JavaReferenceBuilder();

	private final JavaPrimaryKeyBuilder			pkBuilder		= new JavaPrimaryKeyBuilder();

	public AppDomain execute(Databases dbs) {
		// The domain is named from the databases before any command changes them.
		AppDomain result = new AppDomain(this.getNaming().toAppDomainName(dbs));

		new StandardCommands().execute(dbs);

		this.elementBuilder.execute(dbs, result, resolver);

		new PackagePreparer().execute(result,
				this.getPackaging());

		this.pkBuilder.execute(dbs, this.elementBuilder.getRdb2java());

		this.resolver.execute(result);

		new DefaultValueBuilder().execute(result);

		// Reads the rdb-to-java map to find the Property created for each column that names an
		// enum.
		new EnumPropertyBuilder().execute(dbs,
				this.elementBuilder.getRdb2java(),
				this.getNaming());

		new ExtendsResolver().execute(dbs, this.elementBuilder.getRdb2java());
		this.referenceBuilder.execute(dbs, this.elementBuilder.getRdb2java());

		// Runs last because it compares packages and reads the superclasses, enum types and
		// references set by the passes above.
		new ImportBuilder().execute(result);

		return result;
	}

	public NamingStrategy getNaming() {
		return this.elementBuilder.getNaming();
	}

	public PackagingStrategy getPackaging() {
		return this.elementBuilder.getPackaging();
	}

	public TypeMappingStrategy getTypeMapping() {
		return this.elementBuilder.getTypeMapping();
	}

	public void setNaming(NamingStrategy naming) {
		this.elementBuilder.setNaming(naming);
	}

	public void setPackaging(PackagingStrategy packaging) {
		this.elementBuilder.setPackaging(packaging);
	}

	public void setTypeMapping(TypeMappingStrategy typeMapping) {
		this.elementBuilder.setTypeMapping(typeMapping);
	}

	public Map getRdb2Java() {
		return this.elementBuilder.getRdb2java();
	}

	public Map getJava2rdb() {
		return this.elementBuilder.getJava2rdb();
	}

}
