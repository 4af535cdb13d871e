package org.selralio.brownie.core.lang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 文字列操作に関する有用なメソッドを定義します。
 */
public final class StringUtils
extends org.apache.commons.lang.StringUtils {

    /**
     * Stringが検索・評価されるときに、数値のみと判定する文字
     */
    private static final String NUMERIC_CHARS = ".-0123456789．－０１２３４５６７８９";

    /**
     * Stringが検索・評価されるときに、整数のみと判定する文字
     */
    private static final String NUMBER_CHARS = "0123456789０１２３４５６７８９";

    /**
     * null文字列
     */
    public static final String NULL_STRING = "";

    // ------------------------------------------------------------クォート
    /**
     * シングルクォート記号
     */
    public static final char QUOTE_SINGLE = '\'';
    /**
     * シングルクォート記号（全角開始）
     */
    public static final char QUOTE_SINGLE_ZENKAKU_BEGIN = '‘';
    /**
     * シングルクォート記号（全角終了）
     */
    public static final char QUOTE_SINGLE_ZENKAKU_END = '’';

    /**
     * ダブルクォート記号
     */
    public static final char QUOTE_DOUBLE = '"';
    /**
     * ダブルクォート記号（全角開始）
     */
    public static final char QUOTE_DOUBLE_ZENKAKU_BEGIN = '“';
    /**
     * ダブルクォート記号（全角終了）
     */
    public static final char QUOTE_DOUBLE_ZENKAKU_END = '”';

    // ------------------------------------------------------------判定系

    /**
     * 指定の文字列が空文字列か否か判定します。
     * 
     * @param value 調査対象文字列
     * @return 空でない文字列の場合は<code>true</code>
     */
    public static boolean isAvailable(final String value) {
        return isAvailable(value, false);
    }

    /**
     * 指定の文字列が空文字列か否か判定します。
     * 
     * @param value 調査対象文字列
     * @param trim 前後の空白を除いた上で判定するか否か
     * @return 空でない文字列の場合は<code>true</code>
     */
    public static boolean isAvailable(String value, final boolean trim) {
        if (value == null) {
            return false;
        }
        // Whitespace-only text counts as unavailable only when trim is true.
        if (trim) {
            value = value.trim();
        }
        return !value.equals(NULL_STRING);
    }

    // ------------------------------------------------------------連結系

    /**
     * 指定のコレクションを指定文字列で連結して返します。 例.
     * 
     * <pre>
     *      list[0] = "あ"
     *      list[1] = "い"
     *      list[2] = "う"
     *      connectString(list, "、"); ＞＞"あ、い、う"
     * </pre>
     * 
     * @param col 対象コレクション
     * @param connectStr 連結文字列
     * @return 連結結果
     */
    public static String connectString(final Collection col, final String connectStr) {
        // A null collection gives null, while an empty collection gives an empty string.
        if (col == null) {
            return null;
        }
        final StringBuffer buf = new StringBuffer(NULL_STRING);
        connectString(buf, col, connectStr);
        return buf.toString();
    }

    /**
     * 指定のコレクションを指定文字列で連結して返します。 例.
     * 
     * <pre>
     *      list[0] = "あ"
     *      list[1] = "い"
     *      list[2] = "う"
     *      connectString(&quot;〜,、&quot;, list, "、"); ＞＞〜,、あ、い、う"
     * </pre>
     * 
     * @param dest 連結文字列出力先
     * @param col 対象コレクション
     * @param connectStr 連結文字列
     */
    public static void connectString(final StringBuffer dest, final Collection col, final String connectStr) {
        // The separator is added only before each element after the first, so no separator leads
        // or trails.
        if (col == null) {
            return;
        }

        final Iterator ite = col.iterator();
        boolean isFirst = true;
        while (ite.hasNext()) {
            if (isFirst == false) {
                // 先頭以外
                dest.append(connectStr);
            } else {
                isFirst = false;
            }
            // StringBuffer.append(Object) writes a null element as "null", and a null connectStr
            // is appended as "null" too.
            dest.append(ite.next());
        }
    }

    // ------------------------------------------------------------数値
    /**
     * 指定の値の文字列表現から、数値として扱える文字以外を除いた文字列を返します。
     * 
     * @param value 対象の値
     * @return 結果
     */
    public static String deleteNotNumeric(final Object value) {
        if (value == null) {
            return null;
        }

        final StringBuffer result = new StringBuffer();
        // String.valueOf lets any object be filtered through its string form.
        final String str = String.valueOf(value);
        for (int i = 0; i < str.length(); i++) {
            final char c = str.charAt(i);
            // Keeps signs, points and full-width digits without checking their position, so
            // "a-1.5b" gives "-1.5" and "1-2" stays "1-2".
            if (NUMERIC_CHARS.indexOf(c) > -1) {
                result.append(c);
            }
        }

        return result.toString();
    }

    /**
     * 指定の字が数かどうかを調べます。
     * 
     * @param c 調査したい字
     * @return 数値ならtrue
     */
    public static boolean isNumeric(final char c) {
        // Uses NUMBER_CHARS, so only half- and full-width digits count; '.' and '-' do not.
        if (NUMBER_CHARS.indexOf(c) > -1) {
            return true;
        }
        return false;
    }

    /**
     * 指定の文字列に数字が含まれるかを調べます。
     * 
     * @param string 調査したい文字列
     * @return 数字が含まれればtrue
     */
    public static boolean hasNumeric(final String string) {
        // No trim is applied, so a whitespace-only string passes this check and then returns false
        // in the loop.
        if (isAvailable(string) == false) {
            return false;
        }

        for (int i = 0; i < string.length(); i++) {
            if (NUMBER_CHARS.indexOf(string.charAt(i)) > -1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 指定の文字列が数字のみかを調べます。
     * 
     * @param string 調査したい文字列
     * @return 数値ならtrue
     */
    public static boolean isNumericOnly(final String string) {
        // Null or empty input returns false, and "-1" returns false because '-' is not in
        // NUMBER_CHARS.
        if (isAvailable(string) == false) {
            return false;
        }

        for (int i = 0; i < string.length(); i++) {
            if (NUMBER_CHARS.indexOf(string.charAt(i)) < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * 指定の文字列から、数値以外の文字を除いた文字列を返します。<br/>
     * <br/>
     * 例) 指定文字列：a,1,2,b,3 <br/>
     * ⇒ 返却文字列：123
     * 
     * @param value 変換対象文字列
     * @return 変換結果
     */
    public static String deleteNotNumber(final String value) {
        if (value == null) {
            return null;
        }
        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (NUMBER_CHARS.indexOf(c) > -1) {
                result.append(c);
            }
        }
        return result.toString();
    }

    // ------------------------------------------------------------文字列置換系
    /**
     * バッファ中の文字列を置き換えます。
     * 
     * @param buffer 置き換え対象の対象バッファ
     * @param pattern 検索文字列
     * @param newPattern 置換対象文字列
     */
    public static void replace(final StringBuffer buffer, final String pattern, final String newPattern) {
        // When both patterns are equal, nothing would change, so the buffer is left untouched. A
        // null pattern only passes here if newPattern is also null.
        if (equals(pattern, newPattern)) {
            return;
        }

        final int patternLength = pattern.length();
        for (int idx = buffer.toString().indexOf(pattern); idx > -1;) { // 初回置換
            buffer.replace(idx, idx + patternLength, newPattern); // 置換
            // The next search starts after the inserted text, so a newPattern that contains
            // pattern is not replaced again. Replacing "a" with "aa" in "a" gives "aa" and stops.
            idx = buffer.toString().indexOf(pattern, idx + newPattern.length()); // 再検索
        }
    }

    /**
     * バッファ中の文字を他の文字で置き換えます。
     * 
     * @param buffer 置き換え対象の対象バッファ
     * @param oldChar 置換される文字
     * @param newChar 新しい文字
     */
    public static void replace(final StringBuffer buffer, final char oldChar, final char newChar) {
        for (int idx = buffer.toString().indexOf(oldChar); idx > -1;) { // 初回置換
            buffer.replace(idx, idx + 1, String.valueOf(newChar)); // 置換
            // Resuming at idx + 1 means a newChar equal to oldChar does not loop forever.
            idx = buffer.toString().indexOf(oldChar, idx + 1); // 再検索
        }
    }

    /**
     * 文字列を置き換え、置き換え後の文字列を返します。
     * 
     * @param source 置き換え対象の文字列
     * @param pattern 検索文字列
     * @param newPattern 置換対象文字列
     * 
     * @return 置き換え後の文字列
     */
    public static String replace(final String source, final String pattern, final String newPattern) {
        if (source == null) {
            return null;
        }

        final StringBuffer result = new StringBuffer(source);
        replace(result, pattern, newPattern);
        return result.toString();
    }

    /**
     * 文字列中の文字を他の文字で置き換えます。
     * 
     * @param source 置き換え対象の文字列
     * @param oldChar 置換される文字
     * @param newChar 新しい文字
     * 
     * @return 変換後の文字列
     */
    public static String replace(final String source, final char oldChar, final char newChar) {
        if (source == null) {
            return null;
        }

        final StringBuffer result = new StringBuffer(source);
        replace(result, oldChar, newChar);
        return result.toString();
    }

    /**
     * システムプロパティのキーで設定された文字列を置換します。 例.
     * 
     * <pre>
     *      real    = 本番環境
     *      dev     = 開発環境
     *      test    = 評価環境
     *      
     *      上記の用にシステムプロパティがあったとした場合に..
     *      
     *      replaceBySystemProp("%dev%のドライブ"); ＞＞"開発環境のドライブ"
     * </pre>
     * 
     * @param source 対象の文字列
     * @return 処理後の文字列
     */
    public static String replaceBySystemProp(final String source) {
        return replaceBySystemProp(source, '%');
    }

    /**
     * システムプロパティのキーで設定された文字列を置換します。 例.
     * 
     * <pre>
     *      real    = 本番環境
     *      dev     = 開発環境
     *      test    = 評価環境
     *      
     *      上記の用にシステムプロパティがあったとした場合に..
     *      
     *      replaceBySystemProp("%dev%のドライブ"); ＞＞"開発環境のドライブ"
     * </pre>
     * 
     * @param source 対象の文字列
     * @param delim プロパティキーに付加しているデリミタ文字
     * @return 処理後の文字列
     */
    public static String replaceBySystemProp(final String source, final char delim) {
        return replaceBySystemProp(source, delim, delim);
    }

    /**
     * システムプロパティのキーで設定された文字列を置換します。 例.
     * 
     * <pre>
     *  real    = 本番環境
     *  dev     = 開発環境
     *  test    = 評価環境
     *          
     *  上記の用にシステムプロパティがあったとした場合に..
     *          
     *  replaceBySystemProp("“dev”のドライブ", '“', '”'); ＞＞"開発環境のドライブ"
     * </pre>
     * 
     * @param source 対象の文字列
     * @param delimBegin プロパティキーに付加しているデリミタ文字（開始符）
     * @param delimEnd プロパティキーに付加しているデリミタ文字（終止符）
     * @return 処理後の文字列
     */
    public static String replaceBySystemProp(String source, final char delimBegin, final char delimEnd) {
        // Each pass searches again from the start of the already replaced string and replaces
        // every occurrence of that delimited key. An empty key or a key with no system property
        // becomes the empty replacement. Text with an opening delimiter but no closing one is left
        // as it is.
        for (String key = extractString(source, delimBegin, delimEnd); key != null; key = extractString(source, delimBegin,
            delimEnd)) {
            source = replace(source, delimBegin + key + delimEnd,
                key.length() == 0 ? NULL_STRING : System.getProperty(key, NULL_STRING));
        }

        return source;
    }

    /**
     * 指定の対象文字列から、指定のデリミタ文字に囲まれた文字列（最初に見つかった一つだけ）を抽出します。 例.
     * 
     * <pre>
     *             extractString("abc%def%ghi", '%') ＞＞ "def"
     * </pre>
     * 
     * @param source 対象文字列
     * @param delim デリミタ文字
     * @return 抽出文字列
     */
    public static String extractString(final String source, final char delim) {
        return extractString(source, delim, delim);
    }

    /**
     * 指定の対象文字列から、指定のデリミタ文字に囲まれた文字列を抽出します。 例.
     * 
     * <pre>
     *                 extractString("abcABCdefDEF", 'A', 'D') ＞＞ "BCdef"
     * </pre>
     * 
     * @param source 対象文字列
     * @param delimBegin 開始デリミタ文字
     * @param delimEnd 終了デリミタ文字
     * @return 抽出文字列
     */
    public static String extractString(final String source, final char delimBegin, final char delimEnd) {
        return extractString(source, delimBegin, delimEnd, 0);
    }

    /**
     * 指定の対象文字列から、指定のデリミタ文字に囲まれた文字列を抽出します。 例.
     * 
     * <pre>
     *                 extractString("abcABCdefDEF", 'A', 'D', 0) ＞＞ "BCdef"
     * </pre>
     * 
     * @param source 対象文字列
     * @param delimBegin 開始デリミタ文字
     * @param delimEnd 終了デリミタ文字
     * @param fromIndex 検索開始インデックス
     * @return 抽出文字列
     */
    public static String extractString(final String source, final char delimBegin, final char delimEnd, final int fromIndex) {
        // 開始デリミタ文字があるか
        final int idxBegin = source.indexOf(delimBegin, fromIndex);
        if (idxBegin < 0) {
            return null;
        }

        // 終了デリミタ文字があるか
        final int idxEnd = source.indexOf(delimEnd, idxBegin + 1);
        if (idxEnd < 0) {
            return null;
        }

        return source.substring(idxBegin + 1, idxEnd);
    }

    /**
     * 指定の文字列に含まれる, 指定のデリミタ文字に囲まれた文字列を抽出します。 例.
     * 
     * <pre>
     *                         List list = new ArrayList();
     * 
     *                         extractStrings("abc%def%ghi%jkl%", list, '%'); ＞＞ list[0] = "def", list[1] = "jkl"
     * </pre>
     * 
     * @param source 対象文字列
     * @param dest 抽出文字列出力先コレクション
     * @param delim デリミタ文字
     */
    public static void extractStrings(final String source, final List dest, final char delim) {
        extractStrings(source, dest, delim, delim, 0);
    }

    /**
     * 指定の文字列に含まれる, 指定のデリミタ文字に囲まれた文字列を抽出します。 例.
     * 
     * <pre>
     *                         List list = new ArrayList();
     * 
     *                         extractStrings("aAbcDeAfgDh", list, 'A', 'D'); ＞＞ list[0] = "bc", list[1] = "fg"
     * </pre>
     * 
     * @param source 対象文字列
     * @param dest 抽出文字列出力先コレクション
     * @param delimBegin 開始デリミタ文字
     * @param delimEnd 終了デリミタ文字
     */
    public static void extractStrings(final String source, final List dest, final char delimBegin,
        final char delimEnd) {
        extractStrings(source, dest, delimBegin, delimEnd, 0);
    }

    /**
     * 指定の文字列に含まれる, 指定のデリミタ文字に囲まれた文字列を抽出します。
     * 
     * @param source 対象文字列
     * @param dest 抽出文字列出力先コレクション
     * @param delimBegin 開始デリミタ文字
     * @param delimEnd 終了デリミタ文字
     * @param fromIndex 抽出開始インデックス
     */
    public static void extractStrings(final String source, final List dest, final char delimBegin,
        final char delimEnd, final int fromIndex) {
        // 開始デリミタ文字があるか
        int idxBegin = source.indexOf(delimBegin, fromIndex);
        int idxEnd;
        while (idxBegin > -1) {
            // 終了デリミタ文字があるか
            idxEnd = source.indexOf(delimEnd, idxBegin + 1);
            if (idxEnd < 0) {
                break;
            }

            dest.add(source.substring(idxBegin + 1, idxEnd));
            // The next search starts after the closing delimiter, so with one shared delimiter the
            // text between pairs is skipped. "abc%def%ghi%jkl%" yields "def" and "jkl", not "ghi".
            idxBegin = source.indexOf(delimBegin, idxEnd + 1);
        }
    }

    // ------------------------------------------------------------null置換系

    /**
     * 対象オブジェクトがnullの場合、空文字列に置換して返します。
     * 
     * @param value 対象オブジェクト
     * @return 対象がnullの場合、空文字列。nullでない場合は文字列表現
     */
    public static String nullTrim(final Object value) {
        return nullTrim(value, false);
    }

    /**
     * 対象オブジェクトがnullの場合、空文字列に置換して返します。
     * 
     * @param value 対象オブジェクト
     * @param trim 前後の空白を削除するか
     * @return 対象がnullの場合、空文字列。nullでない場合は文字列表現
     */
    public static String nullTrim(final Object value, final boolean trim) {
        if (value == null) {
            return NULL_STRING;
        }

        if (trim) {
            return value.toString().trim();
        }
        return value.toString();
    }

    /**
     * 対象オブジェクトの配列をnullトリムして返します。
     * 
     * @param values 対象オブジェクトの配列
     * @return nullがあった場合は空文字列に。nullでない場合は文字列表現の連結
     */
    public static String nullTrim(final Object[] values) {
        return nullTrim(values, false);
    }

    /**
     * 対象オブジェクトの配列をnullトリムして返します。
     * 
     * @param values 対象オブジェクトの配列
     * @param trim 前後の空白を削除するか
     * @return nullがあった場合は空文字列に。nullでない場合は文字列表現の連結
     */
    public static String nullTrim(final Object[] values, final boolean trim) {
        if (values == null) {
            return NULL_STRING;
        }

        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            // Elements are joined with no separator, and null elements contribute nothing: {"a",
            // null, "b"} gives "ab".
            result.append(nullTrim(values[i], trim));
        }

        return result.toString();
    }

    // ------------------------------------------------------------比較系

    /**
     * 二つの対象を比較し、同値かの判定結果を返します。 例).
     * 
     * <pre>
     *      compare("a", "b") ＞＞ false
     *      compare("a", "a") ＞＞ true
     *      compare(null, null) ＞＞ true
     *  </pre>
     * 
     * @param target1 対象文字列１
     * @param target2 対象文字列２
     * @return 判定結果（同値の場合のみ<code>true</code>）
     */
    public static boolean compare(final String target1, final String target2) {
        // Null-safe: two nulls compare equal, and a single null never equals a string.
        return org.apache.commons.lang.ObjectUtils.equals(target1, target2);
    }

    /**
     * 指定の文字列に含まれるデリミタ文字列でトークン分解します。
     * 
     * @param value 文字列
     * @param delimiters　区切り文字
     * @return Listオブジェクト
     */
    public static List parseToList(final String value, final String delimiters) {
        final List result = new Vector();
        // StringTokenizer drops empty tokens and treats delimiters as a set of single characters,
        // not as one string.
        final StringTokenizer tokenizer = new StringTokenizer(value, delimiters, false);
        while (tokenizer.hasMoreTokens()) {
            result.add(tokenizer.nextToken());
        }
        return result;
    }

    /**
     * 指定の文字列に含まれるトークンでトークン分解します。
     * 
     * @param dest トークン分解結果を格納するListオブジェクト
     * @param str 文字列
     * @param delim　区切り文字列
     */
    public static void tokenize(final List dest, final String str, final String delim) {
        if (dest == null) {
            return;
        }
        if (isEmpty(str)) {
            return;
        }

        final StringBuffer buf = new StringBuffer(str);
        int idx = buf.indexOf(delim);
        if (idx < 0) {
            // デリミタなし
            dest.add(str);
            return;
        }

        // Empty tokens are kept, unlike parseToList: "a,,b" with "," gives "a", "", "b", and a
        // trailing delimiter adds a final "".
        while (idx > -1) {
            dest.add(buf.substring(0, idx));
            buf.delete(0, idx + delim.length());
            idx = buf.toString().indexOf(delim);
        }
        if (buf != null) {
            dest.add(buf.toString());
        }

    }

    /**
     * 指定の文字列に含まれるトークンでトークン分解します。 返却コレクションは、Listの配列を返却します。
     * 
     * @param str　文字列
     * @param delim　区切り文字列
     * @return LIst配列。対象文字列がnullの場合は、nullを返却します。
     */
    public static String[] tokenizeToArray(final String str, final String delim) {
        if (str == null) {
            return null;
        }

        final ArrayList resultList = new ArrayList();
        tokenize(resultList, str, delim);

        // An empty str gives an empty array, while only a null str gives null.
        if (resultList.size() < 1) {
            return new String[0];
        }

        final String[] result = new String[resultList.size()];
        for (int i = 0; i < resultList.size(); i++) {
            result[i] = (String) resultList.get(i);
        }
        return result;

    }

    /**
     * 指定の文字列に含まれるトークンでトークン分解します。 返却コレクションは、Listオブジェクトを返却します。
     * 
     * @param str 文字列
     * @param delim 区切り文字列
     * @return Listオブジェクト
     */
    public static List tokenize(final String str, final String delim) {
        final List result = new ArrayList();
        tokenize(result, str, delim);
        return result;
    }

    /**
     * 指定のchar配列が、指定のcharを含む場合に、そのインデックスを返します。
     * 
     * @param source 配列
     * @param value char
     * @return 指定のcharを含む場合は、そのインデックス
     */
    public static int indexOf(final char[] source, final char value) {
        // Returns the first matching index, or -1 for a null array or no match.
        if (source == null) {
            return -1;
        }
        for (int i = 0; i < source.length; i++) {
            if (source[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 指定の文字列に、指定のchar配列に所属するいずれかの文字が含まれるかを判定します。
     * 
     * @param s 対象文字列
     * @param chars char配列
     * @return 判定結果
     */
    public static boolean containAnyChar(final String s, final char[] chars) {
        if (s == null) {
            return false;
        }
        if (chars == null) {
            return false;
        }

        // An empty chars array returns false.
        for (int i = 0; i < chars.length; i++) {
            final int idx = s.indexOf(chars[i]);
            if (idx > -1) {
                return true;
            }
        }

        return false;
    }

    // ------------------------------------------------------------囲み文字系

    public final static char[] QUOTE_SINGLES = new char[] {QUOTE_SINGLE, QUOTE_SINGLE_ZENKAKU_BEGIN, QUOTE_SINGLE_ZENKAKU_END};

    public final static char[] QUOTE_DOUBLES = new char[] {QUOTE_DOUBLE, QUOTE_DOUBLE_ZENKAKU_BEGIN, QUOTE_DOUBLE_ZENKAKU_END};

    /**
     * 指定の囲み文字列中に指定の囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quotes 囲み文字
     * @param nullTrim nullをblankに変えるか否か
     * @return 処理結果
     */
    public static String duplicateQuote(String value, final char[] quotes, final boolean nullTrim) {
        // With nullTrim set, null becomes empty here, so this method then never returns null.
        if (nullTrim) {
            value = nullTrim(value);
        }

        if (value == null) {
            return null;
        }

        // When there is no quote character, the same instance is returned unchanged.
        if (containAnyChar(value, quotes) == false) {
            // クォート囲み文字なし
            return value;
        }

        // クォート囲み文字あり
        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            result.append(c);
            // Every occurrence of any character in quotes is doubled, so "it's" with a single
            // quote becomes "it''s".
            if (indexOf(quotes, c) > -1) {
                result.append(c);
            }
        }

        return result.toString();
    }

    /**
     * 指定の囲み文字列中に指定の囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quotes 囲み文字
     * @return 処理結果
     */
    public static String duplicateQuote(final String value, final char[] quotes) {
        return duplicateQuote(value, quotes, true);
    }

    /**
     * 指定の囲み文字列中に指定の囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quote 囲み文字
     * @param nullTrim nullをblankに変えるか否か
     * @return 処理結果
     */
    public static String duplicateQuote(final String value, final char quote, final boolean nullTrim) {
        return duplicateQuote(value, new char[] {quote}, nullTrim);
    }

    /**
     * 指定の囲み文字列中に指定の囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quote 囲み文字
     * @return 処理結果
     */
    public static String duplicateQuote(final String value, final char quote) {
        return duplicateQuote(value, quote, true);
    }

    /**
     * 指定のquote文字で指定文字を囲み、かつ文字列中に囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quote 囲み文字
     * @param nullTrim nullをblankに変えるか否か
     * @return 処理結果
     */
    public static String toQuoted(final String value, final char quote, final boolean nullTrim) {
        final String result = duplicateQuote(value, quote, nullTrim);
        // With nullTrim set, a null value still gets quoted, so null with a single quote becomes
        // "''".
        if (nullTrim == false && result == null) {
            return null;
        }

        return addQuote(result, quote);
    }

    /**
     * 指定のquote文字で指定文字を囲み、かつ文字列中に囲み文字がある場合に、囲み文字を追加します（重複は許しません）。
     * 
     * @param value 対象文字列
     * @param quote 囲み文字
     * @return 処理結果
     */
    public static String toQuoted(final String value, final char quote) {
        return toQuoted(value, quote, true);
    }

    /**
     * 指定の囲み文字列に対して、囲み文字を追加します。
     * 
     * @param value 対象文字列
     * @param quote 囲み文字
     * @return 処理結果
     */
    private static String addQuote(final String value, final char quote) {
        return new StringBuffer().append(quote)
            .append(nullTrim(value))
            .append(quote)
            .toString();
    }


    // ------------------------------------------------------------穴埋め系

    /**
     * 指定された文字列を追加文字を足して、設定された長さにして返します
     * 
     * @param value 対象となる文字列
     * @param pad 追加文字
     * @param length 設定値
     * @return 追加文字を足して、設定された長さにして返します
     */
    public static String padHead(final String value, final String pad, final int length) {
        
        // Lengths are counted in bytes of the platform default charset, not in characters, so a
        // full-width character may count as more than one. The pad count uses integer division, so
        // the result can fall short of length: "ab", pad "xy", length 5 gives (5-2)/2 = 1 pad,
        // giving "xyab". An empty pad makes the division throw ArithmeticException.
        if ( value.getBytes().length >= length) {
            return value;
        }

        final int addNum = (length - value.getBytes().length) / pad.getBytes().length;

        StringBuffer buffer = new StringBuffer(value);
        
        for (int index = 0; index < addNum; index++) {
            buffer.insert(0, pad);
        }
        
        return buffer.toString();
    }
    
    /**
     * 指定された文字列を追加文字を足して、設定された長さにして返します
     * 
     * @param value 対象となる文字列
     * @param pad 追加文字
     * @param length 設定値
     * @return 追加文字を足して、設定された長さにして返します
     */
    public static String padTail(final String value, final String pad, final int length) {
        
        // Same byte-based rule as padHead, with pads appended instead. "ab", pad "0", length 5
        // gives (5-2)/1 = 3 pads, giving "ab000".
        if ( value.getBytes().length >= length) {
            return value;
        }

        final int addNum = (length - value.getBytes().length) / pad.getBytes().length;

        StringBuffer buffer = new StringBuffer(value);
        
        for (int index = 0; index < addNum; index++) {
            buffer.append(pad);
        }
        
        return buffer.toString();
    }
    
}
