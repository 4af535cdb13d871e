package org.selralio.joey.gen.model.rdb.xml;

import java.io.IOException;
import java.util.List;

import org.apache.tools.ant.Project;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

/**
 * Loads one Databases model from a list of XML files, given the calling Ant project.
 */
public interface DatabasesLoader {

    /**
     * XMLからデータベースを読み込みます
     *
     * @param files XMLファイルリスト
     * @param project Antプロジェクト
     * @return データベース
     * @throws java.io.IOException 入力ファイルが存在しません。
     * @throws org.xml.sax.SAXException 入力ファイルが正しくありません。
     */
    public Databases load(List files, Project project) throws IOException,
            SAXException;
}
