/*
 * Builds a File inside a directory and creates the directory, along with any missing parents, when
 * it does not exist.
 */
package com.telteza.lock.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Makes the directory if needed and returns the file in it; the file itself is not created.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
