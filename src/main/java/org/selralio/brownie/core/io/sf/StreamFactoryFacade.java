/*
 * Opens an input stream for a name, trying three places in turn. First it tries the file under
 * basePath, then the name itself as a file, absolute or relative to the working directory. Last it
 * tries a resource of the thread's context class loader, looked up with the name passed through
 * FileNameUtils.deleteSeparatorHead. Instances come only from the factories, and newFacade()
 * without a base skips the first step. The returned stream is left open for the caller.
 */
package org.selralio.brownie.core.io.sf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.selralio.brownie.core.io.FileNameUtils;

/**
 * 名前からストリームを開く。名前はファイルのパス（相対パスは基準パスから）として探し、
 * 見つからなければクラスパス上のリソースとして探す。
 */
public class StreamFactoryFacade {

    private final String basePath;

    private StreamFactoryFacade(String basePath) {
        this.basePath = basePath;
    }

    public static StreamFactoryFacade newFacade() {
        return new StreamFactoryFacade(null);
    }

    /**
     * @param basePath 相対パスの基準となるパス。<code>null</code>の場合は現在のディレクトリ
     */
    public static StreamFactoryFacade newFacade(String basePath) {
        return new StreamFactoryFacade(basePath);
    }

    /**
     * @throws FileNotFoundException ファイルにもリソースにも見つからない場合
     */
    public InputStream newInput(String name) throws IOException {
        if (basePath != null) {
            File file = new File(basePath, name);
            // isFile is false for directories and missing paths, so those fall through to the next
            // place.
            if (file.isFile())
                return new FileInputStream(file);
        }
        File file = new File(name);
        if (file.isFile())
            return new FileInputStream(file);

        InputStream input = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(FileNameUtils.deleteSeparatorHead(name));
        // A null from getResourceAsStream means the class path has no such resource either; the
        // exception carries the name as given.
        if (input == null)
            throw new FileNotFoundException(name);
        return input;
    }
}
