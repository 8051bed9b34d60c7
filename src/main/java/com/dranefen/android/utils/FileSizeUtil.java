/*
 * Measures files or whole directory trees and turns byte counts into readable sizes.
 * getFileOrFilesSize passes the path to the recursive getFilesSize, which adds up the lengths of
 * all files below a directory. It then divides the total by a power of 1024 for KB, MB or GB and
 * rounds to two decimals. FormetFileSize chooses the unit itself from the byte count.
 */
package com.dranefen.android.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class FileSizeUtil {
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹的大小，单位由sizeType指定，保留两位小数
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long size = getFilesSize(file);
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            // A sizeType other than the KB, MB or GB codes, the B code included, returns the raw
            // byte count.
            default:
                value = size;
                break;
        }
        // Rounds to two decimals: 1234567 bytes as MB is about 1.17737, times 100 is 117.737,
        // which rounds to 118 and gives 1.18.
        return Math.round(value * 100) / 100d;
    }

    /**
     * 单个文件的大小(字节)
     */
    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            throw new Exception("文件不存在");
        }
        return file.length();
    }

    private static long getFilesSize(File file) {
        // A path that is not a directory returns its length; File.length gives 0 for a path that
        // does not exist.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the directory cannot be listed, and that directory then
        // counts as zero bytes.
        if (files != null) {
            for (File child : files) {
                size += getFilesSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转为B、KB、M、G
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024 the count is printed whole with no decimals, such as 512B; 1536 gives 1.50KB,
        // and 1073741824 or more is shown in G.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format(fileS / 1024d) + "KB";
        } else if (fileS < 1073741824) {
            return df.format(fileS / 1048576d) + "M";
        }
        return df.format(fileS / 1073741824d) + "G";
    }
}
