/*
 * Tracks a path as a list of segments that can be moved through relatively, like changing
 * directory. setPath fills the list and picks the join separator from the given path. moveTo, goUp
 * and goDown all go through changeImpl, which edits the list. getPath and toFile join the list
 * back together.
 */
package org.selralio.brownie.core.io;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.brownie.core.lang.StringUtils;

public class PathPointer {

    public PathPointer() {
        // nop
    }

    public PathPointer(String path) {
        setPath(path);
    }

    public PathPointer(File file) {
        this(file.getPath());
    }

    /**
     * Segments in order from the top; changeImpl pushes and pops at the end.
     */
    private final List dirList = new ArrayList();

    /**
     * Stays the slash after the no-argument constructor; otherwise setPath sets it from the path
     * through getFileSeparator.
     */
    private String separator = FileConstants.FILE_SPARATOR_SLASH;

    /**
     * パスを文字列で取得する。
     */
    public String getPath() {
        return StringUtils.connectString(dirList, separator);
    }

    public void setPath(String path) {

        dirList.clear();
        path =  FileNameUtils.deleteSeparatorTail(path);
        this.separator = FileNameUtils.getFileSeparator(path);
        StringUtils.tokenize(dirList, path, separator);
    }

    public File toFile() {
        return new File(getPath());
    }


    /**
     * 指定のディレクトリに移動する。
     * @param relativePath 移動する相対パス。[A/../] のような表現が可能。
     */
    public void moveTo(String relativePath) {
        changeImpl(relativePath);
    }

    /**
     * 一つ上の階層に移動する。
     */
    public void goUp() {
        changeImpl(FileConstants.DIRECTORY_PARENT);
    }

    /**
     * 指定の名前のディレクトリに移動する（一つ下階層に）。
     */
    public void goDown(String directoryName) {
        changeImpl(directoryName);
    }

    protected void changeImpl(String relativePath) {

        // A leading separator is dropped, so /x is applied as x relative to the current position
        // rather than replacing it.
        String path = FileNameUtils.toFileSeparatorSlash(FileNameUtils.deleteSeparatorHead(relativePath));

        List pathList = StringUtils.tokenize(path, FileConstants.FILE_SPARATOR_SLASH);

        for (Iterator iterator = pathList.iterator(); iterator.hasNext(); ) {
            String dir = (String) iterator.next();
            if (dir.equals(FileConstants.DIRECTORY_CURRENT))
                continue;
            // For path a/b/c, moveTo("../d") pops c and pushes d, leaving a/b/d; . segments change
            // nothing.
            if (dir.equals(FileConstants.DIRECTORY_PARENT)) {
                // At the top level there is nothing left to pop.
                if (!dirList.isEmpty())
                    dirList.remove(dirList.size() - 1);  // pop
            } else {
                dirList.add(dir);
            }
        }
    }

}
