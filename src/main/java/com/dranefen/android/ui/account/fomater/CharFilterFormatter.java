/*
 * Removes every occurrence of a given set of characters and keeps the rest in their order; the
 * static format builds a one-off instance for single calls. For example, filtering {' '} turns
 * "138 1234" into "1381234".
 */
package com.dranefen.android.ui.account.fomater;

/**
 * 将指定的字符从字符串中删除
 */
public class CharFilterFormatter implements IFormatter {

    private char[] mFilterChars;

    public CharFilterFormatter(char[] filterChars) {
        mFilterChars = filterChars;
    }

    /**
     * 格式化
     *
     * @param source 需要格式化到字符串
     * @return
     */
    @Override
    public String format(String source) {
        // Null and empty input are returned unchanged rather than as a new empty string.
        if (source == null || source.length() == 0) {
            return source;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < source.length(); i ++) {
            char c = source.charAt(i);
            if (!inFilters(c)) {
                builder.append(c);
            }
        }

        return builder.toString();
    }

    /**
     * 检查一个字符是否在字符过滤器中
     * @param c
     * @return
     */
    private boolean inFilters(char c) {
        // Linear scan of the whole filter array for each source character.
        for (char temp: mFilterChars) {
            if (temp == c) {
                return true;
            }
        }

        return false;
    }

    /**
     * 格式化
     * @param source 需要格式化到字符串
     * @param filterChars 格式化的字符过滤器
     * @return 格式化以后到字符串
     */
    public static String format(String source, char[] filterChars) {
        return new CharFilterFormatter(filterChars).format(source);
    }

}
