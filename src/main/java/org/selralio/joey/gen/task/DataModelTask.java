package org.selralio.joey.gen.task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.types.FileSet;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.Context;
import org.apache.velocity.texen.ant.TexenTask;
import org.selralio.brownie.core.lang.ClassUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.command.rdb2java.standard.Rdb2JavaBuilder;
import org.selralio.joey.gen.hibernate.HibernateUtils;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdb;
import org.xml.sax.SAXException;

public class DataModelTask extends TexenTask {
    /** The property for the XML schema input file. */
    protected String xmlFile;

    /** list of file sets */
    protected List filesets = new ArrayList();

    /** the stored context. */
    protected Context context;

    /**
     * @return the schema input file
     */
    public String getXmlFile() {
        return xmlFile;
    }

    /**
     * @param f the schema input file
     */
    public void setXmlFile(String f) {
        // Relative paths are resolved against the project, so the stored value is a full path.
        this.xmlFile = project.resolveFile(f).toString();
    }

    public void addFileset(FileSet set) {
        filesets.add(set);
    }
    

    public Context initControlContext() throws Exception {
        return loadModels();
    }

    /**
     * This method loads the XML data model(s) and creates the 
     * velocity context from it.
     * 
     * @return The context to use with this model.
     */
    private Context loadModels() throws IOException, SAXException, InstantiationException {
       // At least one source is required; an empty fileset list with no xmlFile fails the build.
       if (xmlFile == null && filesets.isEmpty()) {
            throw new BuildException("You must specify an XML schema or fileset of XML schemas!");
        }
        
        // We make it possible to use multiple XML schema files of the same
        // database by combining them into one set of Databases.
        Databases databases = new Databases();

        // A single xmlFile takes precedence: when it is set, all filesets are ignored.
        if (xmlFile == null) {
            for (int i = 0; i < filesets.size(); i++) {
                FileSet fs = (FileSet) filesets.get(i);
                DirectoryScanner ds = fs.getDirectoryScanner(project);
                File srcDir = fs.getDir(project);
                String[] dataModelFiles = ds.getIncludedFiles();
                // Each matching file is loaded separately and merged into one Databases, so
                // several schema files of one database build a single domain.
                for (int j = 0; j < dataModelFiles.length; j++) {
                    File f = new File(srcDir, dataModelFiles[j]);
                    databases.appendDatabases(loadModelXmlFile(f.toString()));
                }
            }
        }
        else {
            databases.appendDatabases(loadModelXmlFile(xmlFile));
        }

        Rdb2JavaBuilder builder = newBuilder();
        AppDomain domain = builder.execute(databases);

        context = new VelocityContext();
        context.put("databases", databases);
        context.put("domain", domain);
        context.put("builder", builder);
        context.put("helper", new VelocityHelper());
        context.put("stringUtils", new StringUtils());
        context.put("hibernateUtils", new HibernateUtils());
        return context;
    }

    /**
     * Load model xml-file.
     * 
     * @param filename path of the model XML file.
     */
    protected Databases loadModelXmlFile(String filename) throws IOException, SAXException {
        XmlToRdb xmlToRdb = new XmlToRdb();
        // Debug is on only when schemaDebug is exactly "true"; a missing or other value turns it
        // off.
        xmlToRdb.setDebug("true".equals(getContextProperties().getString("schemaDebug")));
        return xmlToRdb.load(filename);
    }

    public void setContextProperties(String file) {
        // The property file is loaded first, so the build properties copied below overwrite any
        // entry of the same key from that file.
        super.setContextProperties(file);

        Hashtable env = super.getProject().getProperties();
        Iterator iterator = env.keySet().iterator();
        
        // joey-gen 配下のプロパティは context に突っ込む
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.startsWith("joey-gen.")) {
                // The "joey-gen." prefix is dropped before conversion, e.g. "joey-gen.out.dir"
                // becomes "outDir".
                String newKey = toVelocityKey(key.substring("joey-gen.".length()));
                contextProperties.setProperty(newKey, env.get(key));
                System.out.println("joey-gen property available: " + newKey + ":" + env.get(key));
            }
        }
        
        // proj. properties are put in as well, keeping their prefix
        iterator = env.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.startsWith("proj.")) {
                String newKey = toVelocityKey(key);
                contextProperties.setProperty(newKey, env.get(key));
                System.out.println("project property available: " + newKey + ":" + env.get(key));
            }
        }
    }

    /**
     * Turns a dotted property name into camel case by dropping each dot and capitalizing what
     * follows it, e.g. "proj.name" becomes "projName" and "foo.bar.baz" becomes "fooBar.baz", then
     * "fooBarBaz".
     */
    private String toVelocityKey(String key) {
        int i = key.indexOf(".");
        while (i != -1) {
            key = key.substring(0, i)
                    + StringUtils.capitalize(key.substring(i + 1));
            i = key.indexOf(".");
        }
        return key;
    }
    
    // Builder クラス =================================================
    // 拡張ポイント： 処理を拡張したい場合は、Builder
    // を subclass してクラスを用意し、
    // TASK( build.xml) に設定します。

    /** The name of the data modl builder class. */
    private String builderClassName = "org.selralio.joey.gen.command.rdb2java.standard.BasicBuilder";

    /**
     * @return The name of the data modl builder class.
     */
    public String getBuilderClassName() {
        return builderClassName;
    }

    /**
     * @param name The name of the data modl builder class.
     */
    public void setBuilderClassName(String name) {
        builderClassName = name;
    }
    
    /**
     * Creates a new data model builder using the name
     * of the class from the build file.
     * @throws InstantiationException 
     */
    protected Rdb2JavaBuilder newBuilder() throws InstantiationException {
        String className = getBuilderClassName();

        // The base Class is looked up once and kept in a static field for later calls.
        Class baseClass = rdb2JavaBuilderClass;
        if (baseClass == null) {
            try {
                baseClass = Class.forName("org.selralio.joey.gen.command.rdb2java.standard.Rdb2JavaBuilder");
            }
            catch (ClassNotFoundException e) {
                // The checked lookup failure is rethrown as an Error, so callers need not declare
                // it.
                throw new NoClassDefFoundError(e.getMessage());
            }
            rdb2JavaBuilderClass = baseClass;
        }
        return (Rdb2JavaBuilder) ClassUtils.newObject(className, baseClass );
    }
    static Class rdb2JavaBuilderClass;
}
