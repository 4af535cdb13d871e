/*
 * Builds a Databases model from an XML document with SelralioDigester. load(String) opens a file
 * and passes the stream to load(InputStream). That method configures a new digester, registers one
 * rule per element pattern bound to a model class, and parses. The model Class objects are cached
 * in static fields shared by every instance. Call setDebug before load, because debug is read only
 * during configuration.
 */
package org.selralio.joey.gen.model.rdb.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.xml.digester.SelralioDigester;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

public class XmlToRdb {

    /** デバッグを行なうかどうかを指示。デフォルトは false。 */
    private boolean debug = false;

    /**
     * Each field stays null until the first load resolves it by name. indexEntryClass serves both
     * the index-column and unique-column rules.
     */
    static Class databasesClass;
    static Class databaseClass;
    static Class rdbEnumerationClass;
    static Class enumerationEntryClass;
    static Class tableClass;
    static Class columnClass;
    static Class foreignKeyClass;
    static Class foreignKeyEntryClass;
    static Class indexClass;
    static Class indexEntryClass;
    static Class uniqueClass;

    /**
     * クラス名から {@link Class} を取得する。見つからない場合は NoClassDefFoundError を投げる。
     */
    static Class getClass(String className) {
        // The checked ClassNotFoundException becomes an Error, so load needs no extra throws
        // clause. A misspelt class name surfaces only when load runs.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 引数の XML ファイルをロードして {@link Databases} のインスタンスを構築する。
     * 
     * @param filename XML ファイルのファイル名
     * @return {@link Databases} のインスタンス
     * @throws IOException 入出力例外が発生した場合
     * @throws SAXException 例外が発生した場合
     */
    public Databases load(String filename) throws IOException, SAXException {
        // A file that cannot be opened throws FileNotFoundException here. Once the file is open,
        // the finally block closes it whether parsing returns or throws.
        InputStream in = new FileInputStream(filename);
        try {
            return this.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * 引数のストリームを元にして {@link Databases}のインスタンスを構築する。
     * XML のバインドには、SelralioDigester が使用されている。
     * 
     * @param sourceStream 元となるソースのストリーム
     * @return {@link Databases} のインスタンス
     * @throws IOException 入出力例外が発生した場合
     * @throws SAXException 例外が発生した場合
     */
    public Databases load(InputStream sourceStream) throws IOException, SAXException {
        // The caller keeps ownership of sourceStream, which is read but not closed. A fresh
        // digester per call means no rules carry over between loads.
        SelralioDigester digester = new SelralioDigester();
        digester.setValidating(false);

        // 外部エンティティの解決を無効にする
        try {
            // With these features off, the parser does not fetch external entity content. A
            // ParserConfigurationException is wrapped in SAXException to fit the throws clause.
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }

        if (isDebug()) {
            digester.setLogger(LogFactory.getLog(this.getClass()));
        }

        digester.addBodyToProp("*/description", "description");
        // The ternary resolves the class only while the cache is null, and the assignment inside
        // it fills the field for later calls.
        digester.addRoot("databases", (databasesClass == null) ? (databasesClass = getClass(
                "org.selralio.joey.gen.model.rdb.Databases")) : databasesClass);

        digester.addProps("databases/database", (databaseClass == null) ? (databaseClass = getClass("org.selralio.joey.gen.model.rdb.Database"))
                : databaseClass);
        digester.addSetProperties("database");

        digester.addProps("*/database/enum", (rdbEnumerationClass == null) ? (rdbEnumerationClass = getClass("org.selralio.joey.gen.model.rdb.RdbEnumeration"))
                : rdbEnumerationClass);
        digester.addProps("*/database/enum/enum-entry", (enumerationEntryClass == null) ? (enumerationEntryClass = getClass("org.selralio.joey.gen.model.EnumerationEntry"))
                : enumerationEntryClass);

        digester.addProps("*/database/table", (tableClass == null) ? (tableClass = getClass("org.selralio.joey.gen.model.rdb.Table"))
                : tableClass);
        digester.addProps("*/column", (columnClass == null) ? (columnClass = getClass("org.selralio.joey.gen.model.rdb.Column"))
                : columnClass);

        digester.addProps("*/foreign-key", (foreignKeyClass == null) ? (foreignKeyClass = getClass("org.selralio.joey.gen.model.rdb.ForeignKey"))
                : foreignKeyClass);
        digester.addProps("*/foreign-key/reference", (foreignKeyEntryClass == null) ? (foreignKeyEntryClass = getClass("org.selralio.joey.gen.model.rdb.ForeignKeyEntry"))
                : foreignKeyEntryClass);

        digester.addProps("*/index", (indexClass == null) ? (indexClass = getClass("org.selralio.joey.gen.model.rdb.Index"))
                : indexClass);
        digester.addProps("*/index/index-column", (indexEntryClass == null) ? (indexEntryClass = getClass("org.selralio.joey.gen.model.rdb.IndexEntry"))
                : indexEntryClass);

        digester.addProps("*/unique", (uniqueClass == null) ? (uniqueClass = getClass("org.selralio.joey.gen.model.rdb.Unique"))
                : uniqueClass);
        // unique-column is bound to IndexEntry, the same class as index-column.
        digester.addProps("*/unique/unique-column", (indexEntryClass == null) ? (indexEntryClass = getClass("org.selralio.joey.gen.model.rdb.IndexEntry"))
                : indexEntryClass);

        // The root object built by the databases rule is cast to Databases. Any other result type
        // throws ClassCastException.
        return (Databases) digester.parse(sourceStream);
    }

    /**
     * @return debug
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * @param debug debug をセットする
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

}
