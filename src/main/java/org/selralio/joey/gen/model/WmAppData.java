/*
 * An AppData that also keeps its own list of added databases, so loading code can iterate and
 * search them without calling Torque's getDatabases. addDatabase feeds both the superclass and the
 * list, while getDbIterator and find read only the list.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.torque.engine.database.model.AppData;
import org.apache.torque.engine.database.model.Database;

/**
 * Joey のデータベース群を保持します。
 * Torque の getDatabases() は最終初期化を走らせるので、読み込み中はこのクラスのリストを使います。
 */
public class WmAppData extends AppData {

    /** 追加された順のデータベース */
    private final List databases = new ArrayList();

    public WmAppData(String databaseType, String basePropsFilePath) {
        super(databaseType, basePropsFilePath);
    }

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    public void addDatabase(Database db) {
        super.addDatabase(db);
        databases.add(db);
    }

    /**
     * @return データベースの反復子
     */
    public Iterator getDbIterator() {
        return databases.iterator();
    }

    /**
     * @return 指定した名前のデータベース、見つからない場合、null
     */
    public WmDatabase find(String name) {
        for (Iterator iterator = databases.iterator(); iterator.hasNext();) {
            // The cast requires every added database to be a WmDatabase. The first name match
            // wins, and a null argument never matches.
            WmDatabase db = (WmDatabase) iterator.next();
            if (db.getName().equals(name)) {
                return db;
            }
        }
        return null;
    }
}
