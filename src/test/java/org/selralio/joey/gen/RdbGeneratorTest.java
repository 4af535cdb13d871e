/*
 * Tests the code generator end to end. One test runs the example Ant build, checks the class list
 * it writes and compiles the generated sources with the system Java compiler. The others drive
 * DataModelTask directly through newTask, or go straight to the model loaded by XmlToRdb. Between
 * them they cover merged schema filesets, errors for bad foreign keys, names given to uniques,
 * command dispatch, the missing-schema error, Hibernate type lookup and a builder chosen by class
 * name. Every run writes its output under target, relative to the working directory.
 */
package org.selralio.joey.gen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.tools.ToolProvider;

import net.sf.hibernate.Hibernate;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.types.FileSet;
import org.junit.Test;
import org.selralio.joey.gen.command.rdb.RdbCommand;
import org.selralio.joey.gen.command.rdb.StandardCommands;
import org.selralio.joey.gen.command.rdb2java.standard.BasicBuilder;
import org.selralio.joey.gen.command.rdb2java.standard.BasicNaming;
import org.selralio.joey.gen.hibernate.HibernateUtils;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.PrimaryKey;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdb;
import org.selralio.joey.gen.task.DataModelTask;

public class RdbGeneratorTest {

    /**
     * Reads the whole file as UTF-8 so generated text can be compared exactly or searched.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** A task set up as the example's build.xml does, without a schema. */
    private static DataModelTask newTask(File outDir) {
        Project project = new Project();
        project.init();
        project.setBaseDir(new File("."));
        DataModelTask task = new DataModelTask();
        task.setProject(project);
        // The relative paths here resolve from the working directory, so these tests expect to run
        // from the project root.
        task.setContextProperties("examples/gen/joey-gen.properties");
        task.setUseClasspath(true);
        task.setControlTemplate("joey-gen/rdb/Control.vm");
        task.setOutputDirectory(outDir);
        task.setOutputFile("classes.txt");
        return task;
    }

    @Test
    public void exampleGeneratesCompilableClasses() throws Exception {
        Project project = new Project();
        project.init();
        // The path is made absolute so that getParentFile cannot return null and the build's base
        // directory is the folder of build.xml.
        File buildFile = new File("examples/gen/build.xml").getAbsoluteFile();
        project.setBaseDir(buildFile.getParentFile());
        // configureProject parses build.xml into the project; the base directory must already be
        // set so the build's relative paths resolve beside it.
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("rdb");

        File dir = new File("target/gen/rdb");
        // The list file holds one fully qualified class name per generated class, each ended by a
        // newline, with three classes in all.
        assertEquals("com.example.shop.Customer\ncom.example.shop.Orders\ncom.example.shop.Status\n",
                read(new File(dir, "classes.txt")));
        String shop = dir + "/com/example/shop/";
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // JavaCompiler.run returns 0 on success. Its diagnostics go to err, which doubles as the
        // failure message. getSystemJavaCompiler returns null on a runtime without a compiler, so
        // this test needs a JDK.
        assertEquals(err.toString(), 0, ToolProvider.getSystemJavaCompiler().run(null, null, err, "-d",
                "target/gen-test/classes", shop + "Customer.java", shop + "Orders.java", shop + "Status.java"));
        String status = read(new File(shop + "Status.java"));
        assertTrue(status.contains("public static final Status OPEN = new Status(\"0\");"));
        assertTrue(status.contains("public static final Status CLOSED = new Status(\"1\");"));
        String customer = read(new File(dir, "com/example/shop/Customer.java"));
        assertTrue(customer.startsWith("package com.example.shop;"));
        assertTrue(customer.contains("public class Customer {"));
        assertTrue(customer.contains("private java.lang.String name;"));
        String orders = read(new File(dir, "com/example/shop/Orders.java"));
        assertTrue(orders.contains("private java.util.Date orderedAt;"));
        // A column default of "0" is emitted as a field initializer that passes the default text
        // to the type's String constructor.
        assertTrue(orders.contains("private java.lang.Integer statusCd = new java.lang.Integer(\"0\");"));
        assertTrue(orders.contains("private com.example.shop.Status paymentStatus = new com.example.shop.Status(\"0\");"));
        assertTrue(orders.contains("private Customer customerByBillToId;"));
    }

    @Test
    public void filesetsAreMergedAndBadForeignKeysReported() throws Exception {
        // commons-logging writes to System.err here (SimpleLog, set by torque-gen's properties)
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // The real stream is kept so the finally block can restore it, even when execute throws,
        // and later tests are not captured.
        PrintStream systemErr = System.err;
        // Autoflush makes every log line reach the buffer before it is read below.
        System.setErr(new PrintStream(err, true));
        File dir = new File("target/gen-test/merged");
        DataModelTask task = newTask(dir);
        FileSet fileSet = new FileSet();
        fileSet.setDir(new File("src/test/resources/gen"));
        fileSet.setIncludes("*.xml");
        task.addFileset(fileSet);
        try {
            task.execute();
        } finally {
            System.setErr(systemErr);
        }

        assertTrue(read(new File(dir, "com/example/shop/Orders.java")).contains("private Customer customer;"));
        String all = err.toString();
        assertTrue(all, all.contains("table 'NO_SUCH' not found"));
        assertTrue(all, all.contains("cannot find:SHOP.SHOP_ID"));
        // Only the broken references are reported; the valid reference to CUSTOMER must produce no
        // message.
        assertFalse(all, all.contains("CUSTOMER"));
    }

    @Test
    public void uniquesGetDistinctNames() throws Exception {
        Databases databases = new XmlToRdb().load("src/test/resources/gen/orders.xml");
        // The standard commands run over the loaded model; the unique names checked below are only
        // present afterwards.
        new StandardCommands().execute(databases);
        Database database = (Database) databases.getDatabases().toList().get(0);
        Table orders = database.getTables().getTable("ORDERS");
        List names = new ArrayList();
        for (Iterator i = orders.getUniques().iterator(); i.hasNext();) {
            names.add(((Element) i.next()).getName());
        }
        // Each unique gets "i_", the table name and a counter starting at 1, so two uniques on
        // ORDERS give these two names.
        assertEquals("[i_ORDERS_1, i_ORDERS_2]", names.toString());
    }

    @Test
    public void commandOnAPrimaryKeyVisitsIt() throws Exception {
        Databases databases = new XmlToRdb().load("src/test/resources/gen/orders.xml");
        Database database = (Database) databases.getDatabases().toList().get(0);
        final List visited = new ArrayList();
        // Only visit(PrimaryKey) is overridden, so the list grows only if execute dispatches the
        // key to that overload, and exactly once.
        new RdbCommand() {
            public void visit(PrimaryKey primaryKey) {
                visited.add(primaryKey);
            }
        }.execute(database.getTables().getTable("ORDERS").getPrimaryKey());
        assertEquals(1, visited.size());
    }

    @Test
    public void taskWithoutSchemaFails() {
        try {
            // Neither an XML file nor a fileset is set, so execute must fail with this message
            // before generating anything.
            newTask(new File("target/gen-test/none")).execute();
            fail();
        } catch (BuildException e) {
            assertEquals("You must specify an XML schema or fileset of XML schemas!", e.getMessage());
        }
    }

    @Test
    public void hibernateTypes() {
        // The type depends on SQL type, precision and scale: NUMERIC(12,2) has a fraction and maps
        // to DOUBLE, NUMERIC(1,0) maps to BYTE, and an unknown name gives null. assertSame works
        // because the Hibernate types are shared constants.
        assertSame(Hibernate.STRING, HibernateUtils.getHibernateType("VARCHAR", 50, 0));
        assertSame(Hibernate.DOUBLE, HibernateUtils.getHibernateType("NUMERIC", 12, 2));
        assertSame(Hibernate.BYTE, HibernateUtils.getHibernateType("NUMERIC", 1, 0));
        assertNull(HibernateUtils.getHibernateType("NO_SUCH_TYPE", 0, 0));
    }

    /** Prefixes every class name with "X". */
    public static class PrefixingBuilder extends BasicBuilder {
        /**
         * The task gets only the class name, so the builder is created reflectively; it has to
         * stay a public static class with a public no-argument constructor.
         */
        public PrefixingBuilder() {
            setNaming(new BasicNaming() {
                public String toClassName(Table table) {
                    // Wraps the standard name, so CUSTOMER becomes XCustomer.
                    return "X" + super.toClassName(table);
                }
            });
        }
    }

    @Test
    public void customBuilderIsUsed() throws Exception {
        File dir = new File("target/gen-test/custom");
        DataModelTask task = newTask(dir);
        task.setXmlFile("examples/gen/schema.xml");
        task.setBuilderClassName(PrefixingBuilder.class.getName());
        task.execute();
        assertTrue(new File(dir, "com/example/shop/XCustomer.java").isFile());
        // The prefix also reaches names derived from the class name, such as the property that
        // refers to XCustomer.
        assertTrue(read(new File(dir, "com/example/shop/XOrders.java")).contains("private XCustomer xCustomerByCustomerId;"));
    }
}
