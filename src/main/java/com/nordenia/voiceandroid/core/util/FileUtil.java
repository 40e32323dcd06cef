/*
 * Static helpers for local files and app assets: creating a directory tree, reading an asset into
 * a UTF-8 string, and streaming an asset into a file. The methods share no state. copyFromAssets
 * writes through FileOutputStream, which needs the parent directory to exist already, and makeDir
 * is the helper that can create it first.
 */
package com.nordenia.voiceandroid.core.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    //创建目录
    public static boolean makeDir(String path){
        // Returns true when anything already exists at the path, and mkdirs is then skipped;
        // otherwise returns the result of mkdirs, which is false if some level could not be
        // created.
        File file = new File(path);
        boolean isOk = false;
        if (!file.exists()) {
            isOk = file.mkdirs();
        }else{
            isOk = true;
        }
        return isOk;
    }

    public static String getContentFromAssetsFile(AssetManager assets, String fileName) {
        String Result = "";
        // Any IOException from opening or reading is caught and printed, so the caller gets the
        // empty string instead of an exception.
        try (InputStream is = assets.open(fileName)) {
            // The buffer is sized from available() and filled by a single read call.
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            Result = new String(buffer, "utf8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }


    /**
     * 将assets中的部分初始化文件拷贝到路径path中
     * @param assetManager assets 目录管理
     * @param resource assets 中文件名称
     * @param destinationFile 拷贝到本地文件路径名称
     * @param override true时，如果存在该文件则覆盖
     * @return 拷贝结果，true为成功 false为失败
     * @throws IOException
     */
    public static boolean copyFromAssets(AssetManager assetManager,
                                          String resource,
                                          String destinationFile,
                                          boolean override) throws IOException {
        File file = new File(destinationFile);
        InputStream in = null;
        // Copies when override is set or when the target does not exist yet. An existing file with
        // override false skips the copy and returns false.
        if (override || (!override && !file.exists())) {
            FileOutputStream out = null;
            try {
                in = assetManager.open(resource);
                out = new FileOutputStream(destinationFile);
                byte[] buffer = new byte[1024];
                int read = -1;
                // Writes chunks of up to 1024 bytes as they are read, until read returns -1 at the
                // end of the asset.
                while ((read = in.read(buffer, 0, buffer.length)) >= 0) {
                    out.write(buffer, 0, read);
                }
                return true;
            } finally {
                // The nested finally closes the input stream even if closing the output throws.
                // Exceptions from open, read or write still reach the caller.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        }
        return false;
    }
}
