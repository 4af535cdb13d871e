/*
 * Works on file paths as strings: it finds separators and converts between the slash and
 * File.separator, handles extensions, and turns paths absolute or relative. getFileSeparator picks
 * the separator a path already uses, and most add and delete helpers follow that choice.
 * toAbsolutePath resolves through PathPointer. toRelativePath first normalises both paths to
 * slashes and then compares them purely as strings.
 */
package org.selralio.brownie.core.io;

import static org.selralio.brownie.core.io.FileConstants.DELIM_EXT;
import static org.selralio.brownie.core.io.FileConstants.DELIM_EXT_STR;
import static org.selralio.brownie.core.io.FileConstants.DIRECTORY_CURRENT;
import static org.selralio.brownie.core.io.FileConstants.DIRECTORY_PARENT;
import static org.selralio.brownie.core.io.FileConstants.EXT_EAR;
import static org.selralio.brownie.core.io.FileConstants.EXT_JAR;
import static org.selralio.brownie.core.io.FileConstants.EXT_WAR;
import static org.selralio.brownie.core.io.FileConstants.EXT_ZIP;
import static org.selralio.brownie.core.io.FileConstants.FILE_SPARATOR_SLASH;

import java.io.File;
import java.util.List;

import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.brownie.core.lang.StringUtils;

public final class FileNameUtils {

    public static boolean hasZipExtension(String filename) {
        // getExtension gives null when there is no extension, so the result passes through
        // nullTrim before lowercasing; for lib/a.JAR, JAR becomes jar and matches.
        String ext = StringUtils.nullTrim(getExtension(filename)).toLowerCase();
        if (ext.equals(EXT_ZIP) || ext.equals(EXT_JAR) || ext.equals(EXT_WAR) || ext.equals(EXT_EAR))
            return true;

        return false;
    }

    public static boolean isAbsolutePath(String fileName) {
        // File.isAbsolute follows the running platform's rules, so the same string may be absolute
        // on one system and not on another.
        return new File(fileName).isAbsolute();
    }

    public static String toAbsolutePath(String rootPath, String path) {
        if (isAbsolutePath(path))
            return path;

        if (org.apache.commons.lang.StringUtils.isEmpty(rootPath))
            return path;

        // The relative path is applied segment by segment, so . and .. are resolved against
        // rootPath; for rootPath a/b and path ../c the pointer ends at a/c.
        PathPointer pointer = new PathPointer(rootPath);
        pointer.moveTo(path);
        // The result uses the separator of path, which is the slash when path contains no
        // separator at all.
        return FileNameUtils.replaceSeparator(pointer.getPath(),
                                              getFileSeparator(rootPath), getFileSeparator(path));
    }

    public static boolean isSeparatorTail(String path) {
        if (isSeparator(path, File.separator, false) || isSeparator(path, FILE_SPARATOR_SLASH, false))
            return true;
        return false;
    }

    public static boolean isSeparatorHead(String path) {
        if (isSeparator(path, File.separator, true) || isSeparator(path, FILE_SPARATOR_SLASH, true))
            return true;
        return false;
    }

    private static boolean isSeparator(String path, String separator, boolean isHead) {
        if (path == null)
            return false;

        // Null or too-short paths are never separators; a substring as long as File.separator is
        // compared at the head or the tail.
        if (path.length() < File.separator.length())
            return false;

        String target = isHead ? path.substring(0, File.separator.length())
                        : path.substring(path.length() - File.separator.length());
        return separator.equals(target);
    }

    public static boolean hasFileSeparator(String path) {
        return hasFileSeparator(path, File.separator);
    }

    public static boolean hasFileSeparatorSlash(String path) {
        return hasFileSeparator(path, FILE_SPARATOR_SLASH);
    }

    private static boolean hasFileSeparator(String path, String separator) {
        if (path.indexOf(separator) > -1)
            return true;
        return false;
    }

    /**
     * パスのセパレータを変更する。
     * @param path
     * @return
     */
    public static String adjustFileSeparator(String path) {
        return toFileSeparatorSlash(path);
    }

    /**
     * 指定のパスのセパレータを {@link FileConstants#FILE_SPARATOR_SLASH} に変換する。
     * @param path
     * @return
     */
    public static String toFileSeparatorSlash(String path) {
        return hasFileSeparator(path) ? replaceSeparator(path, File.separator, FILE_SPARATOR_SLASH) : path;
    }

    /**
     * 指定のパスのセパレータを {@link File#separator} に変換する。
     * @param path
     * @return
     */
    public static String toFileSeparator(String path) {
        return hasFileSeparatorSlash(path) ? replaceSeparator(path, FILE_SPARATOR_SLASH, File.separator) : path;
    }

    /**
     * 指定のパスのセパレータを 変換する。
     * {@link FileConstants#FILE_SPARATOR_SLASH} と {@link File#separator} を指定のセパレータに置換する。
     * @return
     */
    public static String toFileSeparator(String path, String separator) {

        return replaceSeparator(replaceSeparator(path, FILE_SPARATOR_SLASH, separator)
                , File.separator, separator);
    }

    /**
     * ファイルセパレータとして<code>FileConstants.FILE_SPARATOR_SLASH</code>
     * ( / ) と
     * <code>File.separator</code>
     * が混在していないかを判別する。
     * どちらも存在しない場合も true を返す。
     */
    public static boolean hasOneKindSeparator(String path) {

        boolean hasFS = hasFileSeparator(path);
        boolean hasFSS = hasFileSeparatorSlash(path);

        if (!hasFS) {
            return true;
        }
        if (!hasFSS) {
            return true;
        }

        return false;
    }

    public static String getFileSeparator(String path) {

        boolean hasFS = hasFileSeparator(path);
        boolean hasFSS = hasFileSeparatorSlash(path);

        // File.separator is chosen only when it occurs and the slash does not; a path with neither
        // kind, or with both, gets the slash.
        if (hasFS && !hasFSS)
            return File.separator;

        return FILE_SPARATOR_SLASH;
    }

    public static String addSeparatorHead(String path) {
        if (isSeparatorHead(path))
            return path;

        return getFileSeparator(path) + path;
    }

    public static String addSeparatorTail(String path) {
        if (isSeparatorTail(path))
            return path;

        return path + getFileSeparator(path);
    }

    public static String deleteSeparatorHead(String path) {
        if (isSeparatorHead(path)) {
            String separator = getFileSeparator(path);
            // With a one-character separator this is substring(1, length), dropping only the first
            // character: /a/b becomes a/b.
            return path.substring(separator.length(), path.length() - separator.length() + 1);
        }
        return path;
    }

    public static String deleteSeparatorTail(String path) {
        if (isSeparatorTail(path))
            return path.substring(0, path.length() - File.separator.length());
        return path;
    }

    /**
     * 指定のパスの親ディレクトリを取得する。
     *
     * @param path
     * @return
     */
    public static String getParentPath(String path) {
        if (org.apache.commons.lang.StringUtils.isEmpty(path))
            return null;
        // File.getParent returns null for a name with no parent part, such as a, so callers get
        // null for both empty and single-segment paths.
        return new File(path).getParent();
    }

    /**
     * 指定のパス文字列に対し、<code>oldSeparator</code>を<code>newSeparator</code>に置換する。
     * @param path
     * @param oldSeparator
     * @param newSeparator
     * @return
     */
    public static String replaceSeparator(String path, String oldSeparator, String newSeparator) {
        return StringUtils.replace(path, oldSeparator, newSeparator);
    }

    /**
     * スラッシュを<code>File.separator</code>に置換する
     * @param path
     * @return
     */
    public static String replaceSeparatorSlash(String path) {
        return StringUtils.replace(path, FILE_SPARATOR_SLASH, File.separator);
    }

    private static String deleteHeadPath(String targetPath, String deletePath, boolean addSeparator) {
        // The two modes put the separator on opposite sides. With addSeparator, the prefix loses
        // its tail separator and the remainder gains a head one; otherwise the prefix keeps a tail
        // separator and the remainder loses its head one.
        if (addSeparator)
            deletePath = deleteSeparatorTail(deletePath);
        else
            deletePath = addSeparatorTail(deletePath);

        int idx = targetPath.indexOf(deletePath);
        // Only a prefix match at index 0 counts; otherwise the path comes back unchanged.
        if (idx != 0)
            return targetPath;

        String result = targetPath.substring(deletePath.length());

        if (addSeparator)
            return addSeparatorHead(result);
        else
            return deleteSeparatorHead(result);
    }

    /**
     * 2つのファイルパスの関係から相対パスを取得する。
     * filePath = c:/aa/bb/cc/dd
     * basePath = c:/aa/bb/cc/hh
     * として filePath を basePath からの相対パスに直すと
     * ../dd となる。
     */
    public static String toRelativePath(String filePath, String basePath) {

        if (org.apache.commons.lang.StringUtils.isEmpty(filePath))
            return null;

        if (org.apache.commons.lang.StringUtils.isEmpty(basePath))
            return filePath;

        // セパレータをUnixスラッシュに統一する
        basePath = replaceSeparator(deleteSeparatorTail(basePath), File.separator, FILE_SPARATOR_SLASH);
        filePath = replaceSeparator(deleteSeparatorTail(filePath), File.separator, FILE_SPARATOR_SLASH);

        // Both paths have already lost one trailing separator, so c:/aa and c:/aa/ count as equal.
        if (filePath.equals(basePath))
            return DIRECTORY_CURRENT;

        // Appending the slash keeps a shared name prefix from matching a sibling, so c:/aa/bbx is
        // not under c:/aa/bb; for file c:/aa/bb and base c:/aa the result is ./bb.
        if (filePath.startsWith(basePath + FILE_SPARATOR_SLASH))
            return DIRECTORY_CURRENT + FileNameUtils.addSeparatorHead(deleteHeadPath(filePath, basePath, true));

        if (basePath.startsWith(filePath + FILE_SPARATOR_SLASH)) {

            // difference returns the rest of the base from the first differing character; for file
            // c:/aa and base c:/aa/bb/cc it is /bb/cc, and its two slashes give ../..
            String diff = org.apache.commons.lang.StringUtils.difference(filePath, basePath);
            return toParentPath(diff);
        }

        // The split falls after the last separator before the first differing character, so a
        // shared name prefix stays whole. For the javadoc example it falls at index 12, leaving
        // "hh" and "dd", so the result is "../dd".
        int diffIndex = org.apache.commons.lang.StringUtils.indexOfDifference(filePath, basePath);
        diffIndex = filePath.lastIndexOf(FILE_SPARATOR_SLASH, diffIndex - 1) + 1;
        String baseDiff = basePath.substring(diffIndex);
        String fileDiff = filePath.substring(diffIndex);

        // Prefixing the slash makes the count equal the number of base segments: for file c:/aa/z
        // and base c:/aa/x/y, diffIndex is 6, baseDiff x/y gives ../.., and the result is ../../z.
        return toParentPath(FILE_SPARATOR_SLASH + baseDiff) + FILE_SPARATOR_SLASH + fileDiff;
    }

    private static String toParentPath(String diff) {

        int separatorCount = org.apache.commons.lang.StringUtils.countMatches(diff, FILE_SPARATOR_SLASH);
        // One .. per slash: n slashes give n-1 copies of ../ followed by a final .., so /hh gives
        // just ..
        return org.apache.commons.lang.StringUtils.repeat(DIRECTORY_PARENT + FILE_SPARATOR_SLASH,separatorCount - 1)
            + DIRECTORY_PARENT;
    }


    /**
     * ファイル名を解析する。
     * @return
     */
    public static String getExtension(String fileName) {
        if (fileName == null)
            return null;

        String[] parsed = StringUtils.tokenizeToArray(fileName, DELIM_EXT_STR);
        // Fewer than two dot-separated pieces means there is no extension, so null is returned;
        // a.tar.gz has three pieces and yields gz.
        if (parsed.length < 2)
            return null;

        String result = (String)ArrayUtils.getLast(parsed);

        // 拡張子がディレクトリにまたがっている場合は空
        if (FileNameUtils.replaceSeparatorSlash(result).indexOf(File.separatorChar) > -1) {
            return "";
        }

        return result;
    }

    public static String removeExtension(String fileName) {
        if (fileName == null)
            return null;

        String ext = getExtension(fileName);

        // 拡張子がなければそのまま（ディレクトリにまたがる空の拡張子も）
        if (ext == null || !fileName.endsWith(DELIM_EXT + ext)) {
            return fileName;
        }

        // Cuts the extension and its dot, so a.tar.gz becomes a.tar.
        return fileName.substring(0, fileName.length() - ext.length() - 1);
    }

    public static String changeExtension(String fileName, String newExtension) {
        if (fileName == null)
            return null;

        String baseFileName = removeExtension(fileName);

        // A null or empty new extension just strips the old one.
        if (org.apache.commons.lang.StringUtils.isEmpty(newExtension)) {
            return baseFileName;
        }

        // The dot is added only when missing, so both md and .md turn a.txt into a.md.
        if (newExtension.charAt(0) != DELIM_EXT)
            newExtension = DELIM_EXT + newExtension;

        return baseFileName + newExtension;
    }

    public static boolean isURL(String path) {
        // Any occurrence of :// counts, not only a leading scheme.
        if (path.indexOf("://") > -1)
            return true;
        return false;
    }

    public static List parseFileNames(String fileNames) {
        // Splits on File.pathSeparator, so the expected list format follows the running platform.
        return StringUtils.tokenize(fileNames, File.pathSeparator);
    }

    public static File toFile(Object obj) {
        if (obj == null)
            return null;

        // An empty string yields null just as null does; any other non-File object becomes a File
        // of its String.valueOf form.
        if ("".equals(obj))
            return null;

        if (obj instanceof File)
            return (File) obj;
        else
            return new File(String.valueOf(obj));
    }
}
