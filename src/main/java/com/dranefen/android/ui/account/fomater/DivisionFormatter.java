/*
 * Lays a string's characters into a pattern in which each 'd' takes the next source character and
 * any other pattern character is copied as a separator. Input beyond the pattern's 'd' slots is
 * dropped, and a literal 'd' can never serve as a separator.
 */
package com.dranefen.android.ui.account.fomater;

/**
 * 字符串按照指定的pattern的规则切分
 */
public class DivisionFormatter implements IFormatter {

    private static final char WILDCARD = 'd';

    private String mPattern;


    public DivisionFormatter(String pattern) {
        mPattern = pattern;
    }


    /**
     * 按照指定的格式对字符串进行切分
     * @param source 需要切分到字符串
     * @return 切分以后到字符串, 可能由于格式化被缩短
     */
    @Override
    public String format(String source) {
        if (source == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int diff = 0;
        for (int i = 0; i < mPattern.length(); i ++) {
            // Stops once the source runs out, so no separator trails: "1381" with "ddd dddd dddd"
            // gives "138 1", and "138" gives "138".
            if (source.length() + diff <= i) {
                break;
            }

            char c = mPattern.charAt(i);
            if (c == WILDCARD) {
                builder.append(source.charAt(i-diff));
            } else {
                // diff counts the separators written so far, which maps pattern index i to source
                // index i-diff.
                diff ++;
                builder.append(c);
            }
        }

        return builder.toString();
    }

    /**
     * 按照指定的格式对字符串进行切分
     * @param source 需要切分到字符串
     * @param pattern 切分的规则
     * @return  切分以后到字符串, 可能由于格式化被缩短
     */
    public static String format(String source, String pattern) {
        return new DivisionFormatter(pattern).format(source);
    }
}
