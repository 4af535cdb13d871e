/*
 * Checks the joey generator. An Ant JoeyDataModelTask set up by hand merges schema files from
 * examples/gen into one model. The example build's joey target writes generated sources and
 * documents under target/gen/joey. The XML model builder handles table aspects, id-method
 * parameters and cloning. The task helper roots an Ant project at the example directory with one
 * fileset per schema name, and initControlContext then parses them; with no filesets it fails with
 * a BuildException.
 */
package org.selralio.joey.gen;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.types.FileSet;
import org.apache.velocity.context.Context;
import org.junit.Test;
import org.selralio.joey.gen.model.WmAppData;
import org.selralio.joey.gen.model.WmDatabase;
import org.selralio.joey.gen.model.WmEnum;
import org.selralio.joey.gen.model.WmJoin;
import org.selralio.joey.gen.model.WmProperty;
import org.selralio.joey.gen.model.WmTable;
import org.selralio.joey.gen.model.xml.AppDataBuilder;
import org.selralio.joey.gen.options.OmType;
import org.selralio.joey.gen.task.JoeyDataModelTask;

public class JoeyGenTest {

    /**
     * Relative, so it resolves against the JVM's working directory.
     */
    private static final File EXAMPLE = new File("examples/gen");

    private static JoeyDataModelTask task(String[] schemas) {
        Project project = new Project();
        // init must run before use, as it loads Ant's core tasks and types.
        project.init();
        project.setBaseDir(EXAMPLE);
        JoeyDataModelTask task = new JoeyDataModelTask();
        task.setProject(project);
        task.setContextProperties("joey-context.properties");
        task.setTargetDatabase("hypersonic");
        task.setTargetPackage("com.example.shop.om");
        for (int i = 0; i < schemas.length; i++) {
            FileSet fs = new FileSet();
            fs.setDir(EXAMPLE);
            fs.setIncludes(schemas[i]);
            task.addFileset(fs);
        }
        return task;
    }

    @Test
    public void twoSchemaFilesMergeIntoOneModel() throws Exception {
        JoeyDataModelTask task = task(new String[] {"joey-schema.xml", "joey-item-schema.xml"});
        // initControlContext parses the filesets and builds the template context; the test expects
        // both files to end up in a single model named shop.
        Context context = task.initControlContext();
        assertEquals(1, task.getDataModels().size());
        WmAppData model = (WmAppData) task.getDataModels().get(0);
        assertEquals("shop", model.getName());
        WmDatabase db = model.find("shop");
        assertEquals(2, db.getTables().length);
        WmTable item = (WmTable) db.getTable("ITEM");
        assertSame(db, item.getDatabase());
        assertEquals("com.example.shop.om", item.getPackage());
        // the second file's table reaches the first file's enum and aspect
        assertEquals("Color", ((WmProperty) item.getProperties().get(0)).getEnum().getName());
        assertEquals(1, item.getAspects().size());
        // The context must carry the OmType constant itself, compared by identity.
        assertSame(OmType.HIBERNATE, context.get("omTypeObj"));
    }

    @Test
    public void noSchemaFails() throws Exception {
        try {
            task(new String[0]).initControlContext();
            fail();
        } catch (BuildException e) {
            assertEquals("You must specify an XML schema or fileset of XML schemas!", e.getMessage());
        }
    }

    @Test
    public void exampleTasksWriteTheirFiles() throws Exception {
        Project project = new Project();
        project.init();
        File buildFile = new File(EXAMPLE, "build.xml").getAbsoluteFile();
        // ant.file and the base dir are set before configureProject, so the build file's relative
        // paths resolve against examples/gen.
        project.setUserProperty("ant.file", buildFile.getPath());
        project.setBaseDir(buildFile.getParentFile());
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("joey");

        // Each check below looks for one fixed line in a file the joey target wrote.
        File out = new File("target/gen/joey");
        String item = read(new File(out, "om/com/example/shop/om/Item.java"));
        assertTrue(item.contains("public class Item implements Entity"));
        assertTrue(item.contains("private Integer color = new Integer(1);"));
        assertTrue(item.contains("@hibernate.class table=\"ITEM\""));
        // torque.project names the model, and so the document
        assertTrue(read(new File(out, "doc/shop.html")).contains("<a name=\"ITEM\"/>"));
        assertTrue(read(new File(out, "page/com/example/shop/page/ItemKindPage.java"))
                .contains("public abstract ItemKind getItemKind();"));
    }

    @Test
    public void tableAspectsCopyNestedJoinsAndTablesKeepIdMethodParameters() throws Exception {
        // ASP applies only to tables matching ^B$, so B gets a one-to-one join to A with a nested
        // join to C; A carries one id-method parameter.
        String xml = "<database name='d'>"
                + "<tableAspect name='ASP'><include pattern='^B$'/>"
                + "<view-join type='oneToOne' table='A' foreignKey='FK_A'>"
                + "<view-join type='oneToOne' table='C' foreignKey='FK_C'/></view-join></tableAspect>"
                + "<table name='A'><id-method-parameter name='seqName' value='A_SEQ'/>"
                + "<column name='ID' type='INTEGER' primaryKey='true'/></table>"
                + "<table name='B'><column name='ID' type='INTEGER' primaryKey='true'/></table>"
                + "<table name='C'><column name='ID' type='INTEGER' primaryKey='true'/></table>"
                + "</database>";
        WmAppData model = new AppDataBuilder("hypersonic", "p", null)
                .execute(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        WmDatabase db = model.find("d");
        WmTable a = (WmTable) db.getTable("A");
        WmTable b = (WmTable) db.getTable("B");
        assertEquals(1, a.getIdMethodParameters().size());
        WmJoin join = (WmJoin) b.getJoins().get(0);
        // The join copied into B keeps its nested child, and the aspect's own join still has its
        // child too.
        assertEquals(1, join.getChildren().size());
        assertEquals(1, ((WmJoin) ((WmTable) db.getTableAspects().get(0)).getJoins().get(0)).getChildren().size());
        // getJoinTableSet collects tables across nested joins, so B reaches both A and C.
        assertEquals(new HashSet(Arrays.asList(new Object[] {a, db.getTable("C")})), b.getJoinTableSet());
    }

    @Test
    public void clonesKeepTheirOwnEntriesAndFieldTypes() throws Exception {
        String xml = "<database name='d'><enum name='E' valueType='int'><enum-entry name='A' value='1'/></enum>"
                + "<table name='T'><column name='C' type='INTEGER'><property name='p' javaType='int'/></column>"
                + "</table></database>";
        WmDatabase db = new AppDataBuilder("hypersonic", "p", null)
                .execute(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).find("d");
        // The clone has its own entry list, and both the copy and the original still report one
        // entry.
        WmEnum copy = (WmEnum) db.findEnum("E").clone();
        assertEquals(1, copy.getEntries().size());
        assertEquals(1, db.findEnum("E").getEntries().size());

        WmProperty property = (WmProperty) ((WmTable) db.getTable("T")).getProperties().get(0);
        WmProperty propertyCopy = (WmProperty) property.clone();
        // Setting the copy's Java type to Date makes it a date field, while the original int
        // property stays a number field.
        propertyCopy.setJavaType("Date");
        assertTrue(propertyCopy.isDateFieldType());
        assertTrue(property.isNumberFieldType());
    }

    private static String read(File file) throws Exception {
        // Reads the whole file as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
