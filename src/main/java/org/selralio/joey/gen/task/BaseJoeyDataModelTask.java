/*
 * Base Ant task that loads every schema file, named either by xmlFile or by the filesets, through
 * the subclass's addNewAppData. It then builds the Velocity context that templates receive,
 * holding the collected dataModels and the target settings.
 */
package org.selralio.joey.gen.task;

import java.io.File;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.types.FileSet;
import org.apache.torque.engine.EngineException;
import org.apache.torque.task.TorqueDataModelTask;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.Context;

/**
 * Joey のスキーマを読み込んでコントロールコンテキストを作る ant タスクの基底クラス。
 * スキーマの読み込みはサブクラスの {@link #addNewAppData(String)} に任せる。
 */
public abstract class BaseJoeyDataModelTask extends TorqueDataModelTask {

    /**
     * 指定したスキーマファイルを読み込み、dataModels に加える。
     */
    protected abstract void addNewAppData(String fileName) throws EngineException;

    public Context initControlContext() throws Exception {
        // At least one source is required; if neither is set, the build fails before anything is
        // loaded.
        if (xmlFile == null && filesets.isEmpty()) {
            throw new BuildException("You must specify an XML schema or fileset of XML schemas!");
        }

        // スキーマファイルを順に読み込む
        if (xmlFile != null) {
            // A single xmlFile takes precedence, and the filesets are ignored even when some are
            // set.
            addNewAppData(xmlFile);
        } else {
            for (Iterator i = filesets.iterator(); i.hasNext();) {
                FileSet fs = (FileSet) i.next();
                DirectoryScanner ds = fs.getDirectoryScanner(getProject());
                File srcDir = fs.getDir(getProject());
                String[] files = ds.getIncludedFiles();
                for (int j = 0; j < files.length; j++) {
                    // Included names are relative to the fileset's directory, so each one is
                    // joined with srcDir to form a full path.
                    addNewAppData(new File(srcDir, files[j]).toString());
                }
            }
        }

        // A fresh context is built on every call and replaces any earlier one, after all schemas
        // have been added.
        context = new VelocityContext();
        context.put("dataModels", dataModels);
        context.put("targetDatabase", getTargetDatabase());
        context.put("targetPackage", getTargetPackage());
        // Texen はコンテキストプロパティをこのメソッドの後でしか入れないので、ここで渡す
        context.put("omType", getContextProperties().getString("omType"));
        return context;
    }
}
