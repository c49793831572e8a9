/*
 * Measures folder sizes, formats byte counts for display, and extracts file extensions.
 */
package com.taldeza.manage.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具类
 */
public class FileUtils {

    public static long getDirSize(File dir) {
        long size = 0;
        // A null directory, or one whose listing fails, contributes 0 rather than throwing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recurses into subdirectories, so the result is the total of all files at every
                // depth.
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Bytes switch to KB at 1024. For example, 1536 bytes gives 1.50KB, and anything from
            // 1024*1024 up is shown in MB with two decimals.
            return df.format(size / 1024.0) + "KB";
        }
        return df.format(size / (1024.0 * 1024)) + "MB";
    }

    // 扩展名（不含点）
    public static String getExtension(String path) {
        // Returns "" for null or for a path with no dot. A trailing dot also gives "".
        if (path == null || path.lastIndexOf('.') < 0) {
            return "";
        }
        return path.substring(path.lastIndexOf('.') + 1);
    }
}
