/*
 * Turns "yyyy-MM-dd HH:mm:ss" timestamps into relative phrases or into a date with an AM/PM
 * marker. Both methods parse with the same pattern and return the input unchanged when parsing
 * fails.
 */
package com.dranefen.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把 "yyyy-MM-dd HH:mm:ss" 时间转为 "n分钟前" 等相对时间
 */
public class RelativeDateFormat {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    /**
     * A month counts as 30 days and a year as 365 days, so 45 days ago prints 1个月前 and 400 days
     * ago prints 1年前.
     */
    private static final long ONE_MONTH = 30 * ONE_DAY;
    private static final long ONE_YEAR = 365 * ONE_DAY;

    /**
     * 解析失败时原样返回
     */
    public static String format(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (Exception e) {
            return time;
        }
        // The delta is the current time minus the parsed time, and the parse uses the device's
        // default time zone.
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < ONE_MINUTE) {
            // Under a minute shows seconds, at least 1, so a time parsed just now prints 1秒前; a
            // time in the future gives a negative delta and also prints 1秒前.
            return Math.max(delta / 1000, 1) + "秒前";
        } else if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        } else if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        } else if (delta < ONE_MONTH) {
            return delta / ONE_DAY + "天前";
        } else if (delta < ONE_YEAR) {
            return delta / ONE_MONTH + "个月前";
        }
        return delta / ONE_YEAR + "年前";
    }

    /**
     * 转为带上午/下午的时间，如 "2020-06-01 下午 03:20"；解析失败时原样返回
     */
    public static String parseTimeToA(String time) {
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
            // Under the Chinese locale the "a" field prints 上午 or 下午, and hh is the 12-hour clock.
            return new SimpleDateFormat("yyyy-MM-dd a hh:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }
}
