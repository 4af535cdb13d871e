/*
 * Checks file-name helpers, relative-path computation, a movable path cursor and string utilities
 * by comparing their results with fixed expected strings, with '/' as the separator throughout.
 */
package org.selralio.brownie.core;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.selralio.brownie.core.io.FileNameUtils;
import org.selralio.brownie.core.io.PathPointer;
import org.selralio.brownie.core.lang.StringUtils;

public class IoLangTest {

    @Test
    public void fileNames() {
        assertEquals("txt", FileNameUtils.getExtension("dir/a.b.txt"));
        // Only the last dotted part is stripped, so a.b.txt keeps a.b.
        assertEquals("a.b", FileNameUtils.removeExtension("a.b.txt"));
        assertEquals("a.b.pdf", FileNameUtils.changeExtension("a.b.txt", "pdf"));
        // the only dot lies in a directory name
        assertEquals("dir.x/file.pdf", FileNameUtils.changeExtension("dir.x/file", "pdf"));
        assertTrue(FileNameUtils.hasZipExtension("lib/A.JAR"));
        assertEquals("a/b/", FileNameUtils.addSeparatorTail("a/b"));
        assertEquals("a/b", FileNameUtils.deleteSeparatorHead("/a/b"));
        // The relative part is resolved against the base, so ./a/../z collapses to z, giving
        // /x/y/z; an empty base returns the relative path unchanged.
        assertEquals("/x/y/z", FileNameUtils.toAbsolutePath("/x/y", "./a/../z"));
        assertEquals("rel", FileNameUtils.toAbsolutePath("", "rel"));
    }

    @Test
    public void relativePaths() {
        // toRelativePath(target, base) gives the route from base to target: from cc/hh one level
        // up reaches cc, then dd.
        assertEquals("../dd", FileNameUtils.toRelativePath("c:/aa/bb/cc/dd", "c:/aa/bb/cc/hh"));
        assertEquals("./cc", FileNameUtils.toRelativePath("c:/aa/bb/cc", "c:/aa/bb"));
        assertEquals("../..", FileNameUtils.toRelativePath("c:/aa", "c:/aa/bb/cc"));
        // A trailing separator adds no level, so both spellings of a/b give '.'.
        assertEquals(".", FileNameUtils.toRelativePath("a/b/", "a/b"));
        // names that share a prefix stay whole
        assertEquals("../../abc/d", FileNameUtils.toRelativePath("/x/abc/d", "/x/abd/e"));
        // c:/aa and c:/aab share only c:, so from aab/cc the route goes up two levels and then
        // into aa.
        assertEquals("../../aa", FileNameUtils.toRelativePath("c:/aa", "c:/aab/cc"));
        assertEquals("../aab/cc", FileNameUtils.toRelativePath("c:/aab/cc", "c:/aa"));
    }

    @Test
    public void pathPointer() {
        // The pointer starts at a/b; moveTo resolves ./c/../d to d below it, goUp drops d and
        // goDown appends e.
        PathPointer pointer = new PathPointer("a/b/");
        pointer.moveTo("./c/../d");
        assertEquals("a/b/d", pointer.getPath());
        pointer.goUp();
        pointer.goDown("e");
        assertEquals("a/b/e", pointer.getPath());
    }

    @Test
    public void stringHelpers() {
        // Empty tokens between adjacent delimiters are kept, while an empty input gives an empty
        // array.
        assertEquals(Arrays.asList(new String[] {"a", "", "b"}), StringUtils.tokenize("a,,b", ","));
        assertEquals(0, StringUtils.tokenizeToArray("", ",").length);
        assertEquals("a.b.c", StringUtils.connectString(Arrays.asList(new String[] {"a", "b", "c"}), "."));
        // Each embedded quote character is doubled, and null becomes an empty quoted string.
        assertEquals("'it''s'", StringUtils.toQuoted("it's", '\''));
        assertEquals("''", StringUtils.toQuoted(null, '\''));
        assertEquals("xbcxbc", StringUtils.replace("abcabc", "a", "x"));
        // The test expects a%%b to come back as ab.
        assertEquals("ab", StringUtils.replaceBySystemProp("a%%b"));
    }
}
