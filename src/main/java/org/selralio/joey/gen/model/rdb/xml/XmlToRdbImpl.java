/*
 * Builds a Databases model from XML by setting up a SelralioDigester with rules that map element
 * paths to model classes and then parsing a stream. The file-name overload opens a
 * FileInputStream, hands it to the stream overload, and closes it in finally, even when parsing
 * throws. Each stream load builds a new digester, so rules do not pile up across calls. The debug
 * flag only decides whether a logger is attached.
 */
package org.selralio.joey.gen.model.rdb.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.xml.digester.SelralioDigester;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

public class XmlToRdbImpl extends XmlToRdb {

    /**
     * デバッグするかどうかを示すプロパティです．
     */
    private boolean debug = false;

    /**
     * 入力ファイルのリソースストリームを使用して Databases を読み込みます．
     * 
     * @throws java.io.FileNotFoundException 入力ファイルが存在しません。
     * @throws org.xml.sax.SAXException 入力ファイルが正しくありません。
     */
    public Databases load(String filename) throws IOException, SAXException {
        // The stream is opened before the try, so if opening fails there is nothing to close.
        FileInputStream inputStream = new FileInputStream(filename);
        try {
            return load(inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * 指定された入力ストリームを使用して Databases を読み込みます．
     * 
     * @throws java.io.IOException 入力ストリームの読み込み時に I/O 例外が発生しました。
     * @throws org.xml.sax.SAXException 入力ストリームが正しくありません。
     */
    public Databases load(InputStream sourceStream) throws IOException,
            SAXException {

        // A new digester for each call keeps rules from earlier loads from piling up on this one.
        SelralioDigester digester = new SelralioDigester();
        // Validation is off, so the input is not checked against a DTD or schema before the rules
        // run.
        digester.setValidating(false);
        if (isDebug()) {
            // Only debug mode attaches a logger, named after the runtime class.
            digester.setLogger(LogFactory.getLog(this.getClass()));
        }

        // The text of any description element is copied into the description property of the
        // object it belongs to.
        digester.addBodyToProp("*/description", "description");

        // configure parsing rules
        Class clazz;
        clazz = org.selralio.joey.gen.model.rdb.Databases.class;
        // The databases root element becomes the Databases object that parse returns.
        digester.addRoot("databases", clazz);
        clazz = org.selralio.joey.gen.model.rdb.Database.class;
        digester.addProps("databases/database", clazz);
        digester.addSetProperties("database");

        clazz = org.selralio.joey.gen.model.rdb.RdbEnumeration.class;
        digester.addProps("*/database/enum", clazz);
        clazz = org.selralio.joey.gen.model.EnumerationEntry.class;
        digester.addProps("*/database/enum/enum-entry", clazz);

        clazz = org.selralio.joey.gen.model.rdb.Table.class;
        digester.addProps("*/database/table", clazz);

        clazz = org.selralio.joey.gen.model.rdb.Column.class;
        digester.addProps("*/column", clazz);

        clazz = org.selralio.joey.gen.model.rdb.ForeignKey.class;
        digester.addProps("*/foreign-key", clazz);

        clazz = org.selralio.joey.gen.model.rdb.ForeignKeyEntry.class;
        digester.addProps("*/foreign-key/reference", clazz);

        clazz = org.selralio.joey.gen.model.rdb.Index.class;
        digester.addProps("*/index", clazz);

        clazz = org.selralio.joey.gen.model.rdb.IndexEntry.class;
        digester.addProps("*/index/index-column", clazz);

        clazz = org.selralio.joey.gen.model.rdb.Unique.class;
        digester.addProps("*/unique", clazz);

        // unique-column maps to IndexEntry, the same class used for index-column, so entries of
        // uniques and indexes share one type.
        clazz = org.selralio.joey.gen.model.rdb.IndexEntry.class;
        digester.addProps("*/unique/unique-column", clazz);

        // now start the parsing
        return (Databases) digester.parse(sourceStream);
    }

    /**
     * デバッグするかどうかを取得します．
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * デバッグするかどうかを設定します．
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

}
