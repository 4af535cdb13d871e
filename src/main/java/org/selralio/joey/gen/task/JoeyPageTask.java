/*
 * Adds three page-generation settings to the Velocity control context built by JoeyDataModelTask,
 * so templates can emit page class skeletons: the page package, the context directory and the
 * windmill project name. Ant sets them through the setters before generation. initControlContext
 * then copies them into the context after the parent's entries.
 */
package org.selralio.joey.gen.task;

import org.apache.velocity.context.Context;

/**
 * Joey のモデルをもとにページのためのクラスの雛形を生成する ant タスク。JoeyDataModelTask のサブクラス。
 */
public class JoeyPageTask extends JoeyDataModelTask {

    /**
     * Each of these settings stays null until its setter runs.
     */
    private String contextDirectory = null;
    private String pagePackage = null;
    private String windmillProjectName = null;

    /**
     * ページを生成する ant タスクのコントロールコンテキストを初期化する。
     */
    public Context initControlContext() throws Exception {
        // Parent entries are put first, so these three keys are added on top of the data-model
        // context.
        Context result = super.initControlContext();
        result.put("pagePackage", pagePackage);
        result.put("contextDirectory", contextDirectory);
        result.put("windmillProjectName", getWindmillProjectName());
        return result;
    }

    /**
     * @return contextDirectory を戻します。
     */
    public String getContextDirectory() {
        return contextDirectory;
    }

    /**
     * @param string
     *            contextDirectory を設定します。
     */
    public void setContextDirectory(String string) {
        contextDirectory = string;
    }

    /**
     * @return pagePackage を戻します。
     */
    public String getPagePackage() {
        return pagePackage;
    }

    /**
     * @param string
     *            pagePackage を設定します。
     */
    public void setPagePackage(String string) {
        pagePackage = string;
    }

    /**
     * @return windmill 用のプロジェクト名を戻します。
     */
    public String getWindmillProjectName() {
        return windmillProjectName;
    }

    /**
     * @param string
     *            windmill 用のプロジェクト名を設定します。
     */
    public void setWindmillProjectName(String string) {
        windmillProjectName = string;
    }

}
