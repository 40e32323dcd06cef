/*
 * Reads, writes and deletes text files under a gjpwlb folder at the root of external storage,
 * either directly inside it or inside a named subfolder. Paths are rebuilt from the storage root
 * on every call, with no shared state. Writers replace any existing file and do nothing when
 * storage is not mounted; readers return "" for a missing file. I/O errors are printed rather than
 * thrown. getDefalutDir reports an unmounted card to the user with a toast.
 */
package com.nordenia.wlbmiddleware.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {

    public static void saveToSDCard(String name, String content) {
        FileOutputStream fos = null;
        try {
            // Without mounted storage nothing is written and no error is reported.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dbPath = "/gjpwlb/";
                final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath;
                File fileDic = new File(path);
                if (!fileDic.exists()) {
                    // mkdirs creates gjpwlb and any missing parents in one call.
                    fileDic.mkdirs();
                }
                File file = new File(path + name);
                if (file.exists()) {
                    // The old file is deleted and recreated, so the saved content replaces it
                    // completely.
                    file.delete();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);
                // getBytes uses the platform default charset, the same one the InputStreamReader
                // in the read methods decodes with.
                fos.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveToSDCard(String dic, String name, String content) {
        FileOutputStream fos = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // dic is inserted as is, so a value containing a slash yields nested folders,
                // which mkdirs creates together.
                String dbPath = "/gjpwlb/" + dic + "/";
                final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath;
                File fileDic = new File(path);
                if (!fileDic.exists()) {
                    fileDic.mkdirs();
                }
                File file = new File(path + name);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);
                fos.write(content.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteDic(String dic) {
        String dbPath = "/gjpwlb/" + dic + "/";
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath;
        File file = new File(path);
        if (file.exists()) {
            // Only direct children are deleted. File.delete removes a directory only when it is
            // empty, so a subfolder with content stays, and so does the folder itself.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
            file.delete();
        }
    }

    public static void deleteFile(String filename) {
        String dbPath = "/gjpwlb/";
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath + filename;
        File file = new File(path);
        // The file is removed immediately.
        file.delete();
    }

    public static String getTempMsgFromSDCard(String dic, String filename) {
        String content = "";
        try {
            String dbPath = "/gjpwlb/" + dic + "/";
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath + filename;
            File file = new File(path);
            // A missing file is not an error; content stays "".
            if (file.exists()) {
                FileInputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    // Every line, including the last, gets a "\n", so a file holding "a\nb" reads
                    // back as "a\nb\n".
                    content += line + "\n";
                }
                instream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    public void saveToRom(String name, String content) {
    }

    public static String getTempMsgFromSDCard(String filename) {
        String content = "";
        try {
            String dbPath = "/gjpwlb/";
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath + filename;
            File file = new File(path);
            if (file.exists()) {
                FileInputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    content += line + "\n";
                }
                instream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }


    public static String getDefalutDir(Context context, String dbPath) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Toast.makeText must be called from a thread with a Looper, normally the main thread.
            // The empty return tells the caller that no directory is available.
            Toast.makeText(WlbMiddlewareApplication.getInstance(), "存储卡被usb或其他程序独占，请断开usb或关闭其他程序后重试", Toast.LENGTH_LONG).show();
            return "";
        } else {
            // dbPath is appended directly to the storage root, so it needs a leading slash, as in
            // "/gjpwlb/". Without one, the name is glued onto the root folder's name.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + dbPath;
        }
    }
}
