/*
 * Builds the Velocity control context for the data-model generation task and gathers data models
 * from schema files. addNewAppData parses one file, names the result after the torque.project
 * context property and hands it to combine. combine folds every later file into the first stored
 * model, so templates see one merged set of databases and tables. initControlContext adds an
 * OmType lookup and helper objects to the parent's context.
 */
package org.selralio.joey.gen.task;

import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.torque.engine.EngineException;
import org.apache.torque.engine.database.model.AppData;
import org.apache.torque.engine.database.model.Database;
import org.apache.torque.engine.database.model.Table;
import org.apache.velocity.context.Context;
import org.apache.velocity.texen.ant.TexenTask;
import org.selralio.joey.gen.model.TypeNameUtils;
import org.selralio.joey.gen.model.WmAppData;
import org.selralio.joey.gen.model.WmDatabase;
import org.selralio.joey.gen.model.WmTable;
import org.selralio.joey.gen.model.xml.AppDataBuilder;
import org.selralio.joey.gen.options.OmType;
import org.xml.sax.SAXException;

/**
 * Joey データモデルを生成する ant タスク。
 */
public class JoeyDataModelTask extends BaseJoeyDataModelTask {

    /**
     * 指定したファイルから DataModel を読み込み、すでに読み込まれている DataModel に結合する。
     */
    protected void addNewAppData(String fileName) throws EngineException {
        // The builder takes the parent task's target database, package and db-props path, so the
        // same settings apply to every file read.
        AppDataBuilder builder = new AppDataBuilder(getTargetDatabase(),
                getTargetPackage(), getBasePathToDbProps());
        try {
            // AppData を読み込んで
            WmAppData ad = builder.execute(fileName);
            // A null result means the file held no database, and it becomes an error instead of
            // being passed to combine.
            if (ad == null) {
                throw new EngineException("no database in " + fileName);
            }
            // プロジェクト名を設定し
            ad.setName(String.valueOf(getContextProperties().getProperty(
                    "torque.project")));
            // 見つかった Appdata を結合
            combine(ad);
        } catch (IOException e) {
            // Both parse failures are wrapped, so callers deal only with EngineException.
            throw new EngineException(e);
        } catch (SAXException e) {
            throw new EngineException(e);
        }
    }

    /**
     * 新規に見つかった DataModel を結合する。すでに結合されている DataModel に同じ Database
     * があった場合、そのテーブルをマージしていく。 Database がなければ DataModel に追加する。既存の
     * Database にないテーブルは Database に追加する。
     */
    private void combine(WmAppData newAppData) {

        // 一件もなければ単純に追加
        if (dataModels.isEmpty()) {
            dataModels.add(newAppData);
            return;
        }

        // Only the first stored model is merged into, because this method stores a model only when
        // the list is empty.
        WmAppData oldAppData = (WmAppData) dataModels.get(0);

        Iterator dbIter = newAppData.getDbIterator();
        while (dbIter.hasNext()) {
            WmDatabase newAppDataDb = (WmDatabase) dbIter.next();

            WmDatabase oldDb = oldAppData.find(newAppDataDb
                    .getName());
            // Example: the old model has database main with tables A and B, and a new file has
            // main with B and C plus log with D; C is added to main, B is skipped and log is added
            // whole.
            if (oldDb == null) {
                // なければ丸ごと追加
                oldAppData.addDatabase(newAppDataDb);
                continue;
            }
            // テーブルだけ差し込む
            Iterator tableIter = IteratorUtils
                    .arrayIterator(newAppDataDb.getTables());
            while (tableIter.hasNext()) {
                WmTable newTable = (WmTable) tableIter.next();
                // A table whose name already exists keeps the earlier definition, and the new one
                // is dropped without warning.
                if (oldDb.getTable(newTable.getName()) == null) {
                    // addTable gives the table the database's package, so its own is set again.
                    String pkg = newTable.getPackage();
                    oldDb.addTable(newTable);
                    newTable.setPackage(pkg);
                }
            }
        }

    }

    // ///////////////////////////////////// Field Member /////////////////////////////////////
    protected final PageGeneratingHelper pageGenerator = new PageGeneratingHelper();

    // ///////////////////////////////////// Override Method /////////////////////////////////////
    public Context initControlContext() throws Exception {

        Context result = super.initControlContext();

        // omType に対応する OmType を追加
        result.put("omTypeObj", OmType.findOmType(result.get("omType")));

        // ページ生成用のヘルパークラスを追加
        result.put("helper", new PageGeneratingHelper());

        // 文字列操作ユーティリティを追加
        result.put("stringUtils", new StringUtils());

        // 型名のコンバータを追加
        result.put("typeNameUtils", new TypeNameUtils());

        return result;
    }
}
