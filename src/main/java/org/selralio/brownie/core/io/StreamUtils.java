/*
 * Copies an input stream to an output stream in chunks of up to 4096 bytes until read returns -1;
 * neither stream is flushed or closed.
 */
package org.selralio.brownie.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ストリーム操作に関する有用なメソッドを定義します。
 */
public class StreamUtils {

    /**
     * 入力の終わりまでを出力にコピーする。どちらのストリームも閉じない。
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
    }
}
