/*
 * Builds a WmAppData model from an XML table-definition document. execute opens a file or takes a
 * stream and runs a digester whose rules map XML elements to Wm* model objects and their adder
 * methods. The parsed root database is added to the builder's WmAppData. Three passes then run in
 * order: tables without a package get the default package, finishLoad is called on every IElement
 * the visitor reaches, and each database's table aspects are applied. Each successful parse adds
 * to the same WmAppData field, so repeated execute calls on one builder share that object.
 */
package org.selralio.joey.gen.model.xml;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.StringUtils;
import org.selralio.brownie.core.xml.digester.SettingDigester;
import org.selralio.joey.gen.model.IElement;
import org.selralio.joey.gen.model.IVisitor;
import org.selralio.joey.gen.model.WmAppData;
import org.selralio.joey.gen.model.WmAspect;
import org.selralio.joey.gen.model.WmAspectActionSet;
import org.selralio.joey.gen.model.WmAspectRef;
import org.selralio.joey.gen.model.WmColumn;
import org.selralio.joey.gen.model.WmColumnFormat;
import org.selralio.joey.gen.model.WmDatabase;
import org.selralio.joey.gen.model.WmEnum;
import org.selralio.joey.gen.model.WmEnumEntry;
import org.selralio.joey.gen.model.WmForeignKey;
import org.selralio.joey.gen.model.WmIdMethodParameter;
import org.selralio.joey.gen.model.WmIndex;
import org.selralio.joey.gen.model.WmInheritance;
import org.selralio.joey.gen.model.WmJoin;
import org.selralio.joey.gen.model.WmProperty;
import org.selralio.joey.gen.model.WmTable;
import org.selralio.joey.gen.model.WmTableAspect;
import org.selralio.joey.gen.model.WmUnique;
import org.selralio.joey.gen.model.visitor.CommonVisitor;
import org.selralio.joey.gen.model.visitor.TopDownVisitor;
import org.xml.sax.SAXException;

/**
 * アプリケーションのテーブルデータから
 * WmAppDataオブジェクトを生成します。<br>
 */
public class AppDataBuilder {

	/** WmAppDataオブジェクト。 */
	private final WmAppData appData;

	/**
	 * Package assigned in preparePackage to every table whose package is null or empty; it is
	 * copied as given, even if it is itself empty.
	 */
	private final String defaultPackage;

	public AppDataBuilder(String databaseType, String defaultPackage, String baseProps) {
		// Created once per builder, so every later parse adds its database to this same object.
		this.appData = new WmAppData(databaseType, baseProps);
		this.defaultPackage = defaultPackage;
	}

    /**********************************************************************
     * Main Logic
     **********************************************************************/

    /**
     * Execute
     * <br>
     */
    public WmAppData execute(String xmlFile) throws IOException, SAXException {
        // The finally block closes the stream even when parsing throws; a missing file fails here
        // with an IOException before parsing starts.
        InputStream in = new BufferedInputStream(new FileInputStream(xmlFile));
        try {
            return execute(in);
        } finally {
            in.close();
        }
    }

    /**
     * Execute
     * <br>
     * @return WmAppDataオブジェクト。解析結果のルートがWmDatabaseでない場合にはnullを返します。
     */
    public WmAppData execute(InputStream is) throws IOException, SAXException {
        // A null result means the root element was not a database, and the later passes are
        // skipped.
        WmAppData result = this.executeDigester(is);
        if (result == null) {
            return null;
        }

        // Packages are filled in before finishLoad runs, and table aspects are applied only after
        // every element has finished loading. Each pass asks for its own iterator from
        // getDbIterator because each pass runs its iterator to the end. The passes cover every
        // database held by appData, including those added by earlier calls.
        this.preparePackage(result.getDbIterator());
        this.finishLoad(result);
        this.applyTableAspects(result.getDbIterator());

        return result;
    }

    /**
     * Execute Digester
     * <br>
     * @return WmAppDataオブジェクト。解析結果のルートがWmDatabaseでない場合はnull。
     */
    private WmAppData executeDigester(InputStream is) throws IOException, SAXException {
        SettingDigester digester = new SettingDigester();
        // The document is parsed without validation.
        digester.setValidating(false);

        // The database element is the root object, and its attributes are set as properties on the
        // WmDatabase.
        digester.addRoot("database", WmDatabase.class);
        digester.addSetProperties("database");

        // Database
        digester.addProps("database/aspect", WmAspect.class, "addAspect");
        digester.addProps("database/aspect/set-value", WmAspectActionSet.class, "addAction");
        digester.addProps("database/tableAspect", WmTableAspect.class, "addTableAspect");
        // The pattern attribute of each include or exclude element is passed as the single String
        // argument to the enclosing table aspect.
        digester.addCallMethod("database/tableAspect/include", "addInclude", new Class[] { String.class }, new String[] { "pattern" });
        digester.addCallMethod("database/tableAspect/exclude", "addExclude", new Class[] { String.class }, new String[] { "pattern" });
        digester.addProps("database/enum", WmEnum.class, "addEnum");
        digester.addProps("database/enum/enum-entry", WmEnumEntry.class, "addEntry");
        digester.addProps("database/table", WmTable.class, "addTable");

        // Column, Foreign-Key
        digester.addProps("*/table/id-method-parameter", WmIdMethodParameter.class, "addIdMethodParameter");
        digester.addProps("*/column", WmColumn.class, "addColumn");
        digester.addProps("*/column/inheritance", WmInheritance.class, "addInheritance");
        digester.addProps("*/column/property", WmProperty.class, "addProperty");

        // A format may sit under either a property or a column, and both rules call setFormat on
        // that parent.
        digester.addProps("*/property/format", WmColumnFormat.class, "setFormat");
        digester.addProps("*/column/format", WmColumnFormat.class, "setFormat");
        
        digester.addProps("*/foreign-key", WmForeignKey.class, "addForeignKey");
        // The local and foreign attributes become, in that order, the two String arguments of
        // addReference.
        digester.addCallMethod(
                "*/foreign-key/reference",
                "addReference",
                new Class[] { String.class, String.class },
                new String[] { "local", "foreign" });

        // Index, Unique
        digester.addProps("*/index", WmIndex.class, "addIndex");
        digester.addCallMethod("*/index/index-column", "addColumn", new Class[] { String.class }, new String[] { "name" });
        digester.addProps("*/unique", WmUnique.class, "addUnique");
        digester.addCallMethod("*/unique/unique-column", "addColumn", new Class[] { String.class }, new String[] { "name" });
        digester.addProps("*/aspect-ref", WmAspectRef.class, "addAspectRef");

        // View
        digester.addProps("*/view-join", WmJoin.class, "addJoin");

        // Only a WmDatabase root is accepted; any other root leaves appData unchanged and yields
        // null.
        Object root = digester.parse(is);
        if (root instanceof WmDatabase) {
        	this.appData.addDatabase((WmDatabase) root);
            return this.appData;
        } else {
            return null;
        }
    }


    protected void preparePackage(Iterator dbIter) {
        while (dbIter.hasNext()) {
            WmDatabase currentDb = (WmDatabase) dbIter.next();

            // getTables returns an array, so it is wrapped to be walked with an iterator.
            for (Iterator tableIter = IteratorUtils.arrayIterator(currentDb.getTables()); tableIter.hasNext();) {
                WmTable currentTable = (WmTable) tableIter.next();

                // パッケージ未指定のテーブルにはデフォルトパッケージを設定
                if (StringUtils.isEmpty(currentTable.getPackage())) {
                    currentTable.setPackage(this.defaultPackage);
                }
            }
        }
    }

    /**
     * 設定されたTableAspectの処理を実施します。<br>
     */
    protected void applyTableAspects(Iterator dbIter) {
        while (dbIter.hasNext()) {
            WmDatabase currentDb = (WmDatabase) dbIter.next();

            // Aspects are applied in the order getTableAspects returns them.
            for (Iterator tblAspIter = currentDb.getTableAspects().iterator(); tblAspIter.hasNext();) {
                WmTableAspect currentTableAspect = (WmTableAspect) tblAspIter.next();
                currentTableAspect.apply();
            }
        }
    }

    /**
     * すべてのロードを終了させます。
     */
    protected void finishLoad(WmAppData appData) {
        // The wrapped visitor acts only on IElement instances; any other object the traversal
        // reaches is ignored.
        IVisitor visitor = new TopDownVisitor(new CommonVisitor() {
            protected void visitCommon(Object obj) {
                if (obj instanceof IElement) {
                    ((IElement) obj).finishLoad();
                }
            }
        });
        appData.accept(visitor);
    }

}
