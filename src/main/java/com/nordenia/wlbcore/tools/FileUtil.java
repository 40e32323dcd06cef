/*
 * Checks whether a file exists and builds an ACTION_VIEW intent that lets another app open a local
 * file. The MIME type comes from the extension, and the form of the URI depends on the API level.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean fileIsExists(String filePath) {
        try {
            return new File(filePath).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 用其他应用查看文件的 Intent：类型按文件名的扩展名确定，未知扩展名为 * / *
     */
    public static Intent openFile(String filePath, String fileName, Context context) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // The given display name decides the type, so a stored file without an extension can still
        // open with the right type when fileName carries one.
        String name = (fileName == null || fileName.isEmpty()) ? file.getName() : fileName;
        String extension = "";
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        return intent;
    }
}
