package org.selralio.joey.gen.task;

import org.apache.velocity.anakia.Escape;
import org.apache.velocity.context.Context;

/**
 * Joey のモデルの一覧ドキュメントを生成する ant タスク。JoeyDataModelTask のサブクラス。
 */
public class JoeyDocumentationTask extends JoeyDataModelTask {

    /** 生成形式 */
    private String outputFormat;

    /**
     * 生成形式
     */
    public String getOutputFormat() {
        return outputFormat;
    }

    /**
     * 生成形式
     */
    public void setOutputFormat(String v) {
        outputFormat = v;
    }

    public Context initControlContext() throws Exception {

        // The returned context is not used. The entries below go into the inherited context field,
        // which is what this method returns.
        super.initControlContext();

        // Also put it into the context for reference inside the template
        context.put("outputFormat", outputFormat);

        // エスケープユーティリティ
        context.put("escape", new Escape());

        return context;
    }

}
