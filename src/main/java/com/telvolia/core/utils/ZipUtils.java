/*
 * Writes files and directory trees into one zip archive. zipFiles opens a single ZipOutputStream
 * over the target and passes each top-level file to zipFile. zipFile recurses through directories
 * and streams each regular file into its own entry. The stream is closed in a finally block, and
 * closing it finishes the archive.
 */
package com.telvolia.core.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件
 */
public class ZipUtils {

    /**
     * 1 MiB, used for both buffered streams and for the fresh copy buffer allocated per file.
     */
    private static final int BUFF_SIZE = 1024 * 1024;

    /**
     * 把各文件（按文件名）压缩进 zipFile
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new java.io.BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
        } finally {
            zipout.close();
        }
    }

    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws IOException {
        // Entry names are the parent path, File.separator and the name: a top-level a.txt stays
        // "a.txt", and inside dir/sub it becomes "dir" + separator + "sub" + separator + "a.txt".
        // Empty directories produce no entry.
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            // listFiles returns null for a directory that can't be read, and such a directory is
            // skipped.
            if (fileList != null) {
                for (File file : fileList) {
                    zipFile(file, zipout, rootpath);
                }
            }
        } else {
            byte[] buffer = new byte[BUFF_SIZE];
            InputStream in = new BufferedInputStream(new FileInputStream(resFile), BUFF_SIZE);
            try {
                zipout.putNextEntry(new ZipEntry(rootpath));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
                zipout.flush();
                zipout.closeEntry();
            } finally {
                in.close();
            }
        }
    }
}
