package com.zalderex.alicompose;

import java.io.File;

public class Utils {

    /**
     * Creates the folder and its parents if missing.
     *
     * @return whether the folder exists afterwards
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }
}
