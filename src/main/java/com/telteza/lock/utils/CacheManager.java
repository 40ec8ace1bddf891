/*
 * Measures a file tree recursively and formats the total, or empties the app's cache directories
 * while keeping the directories themselves.
 */
package com.telteza.lock.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小计算与清除
 */
public class CacheManager {

    /**
     * Size of the file or directory, formatted as "0k", "12.3k", "1.2M" or "1.1G".
     */
    public static String getCacheSize(File file) {
        // Dividing by 1024.0 keeps fractions: 512 bytes gives 0.5, which is under 1 and so shows
        // as "0k".
        double kb = sizeOf(file) / 1024.0;
        if (kb < 1) {
            return "0k";
        } else if (kb < 1024) {
            // Locale.CHINA fixes the decimal separator as "." whatever the device locale is.
            return String.format(Locale.CHINA, "%.1fk", kb);
        } else if (kb < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fM", kb / 1024);
        }
        return String.format(Locale.CHINA, "%.1fG", kb / 1024 / 1024);
    }

    /**
     * Deletes the contents of the internal and external cache directories.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, and such a directory counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that is not
            // empty.
            deleteContents(child);
            child.delete();
        }
    }
}
