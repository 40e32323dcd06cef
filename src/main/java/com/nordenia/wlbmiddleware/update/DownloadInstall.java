/*
 * Acts as the DownloadCallback for an apk download. It shows a non-cancelable progress dialog when
 * the download starts and switches it from indeterminate to a byte count once the total size is
 * known. On success it asks the system to open the saved file as an apk package. The path given
 * here must match the one the download task writes to, because install reads the file from
 * mApkPath.
 */
package com.nordenia.wlbmiddleware.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 下载 apk 时显示进度，下载完成后打开安装界面
 */
public class DownloadInstall implements DownloadCallback {

    private final Context mContext;
    private final String mApkPath;
    private final String mVersion;
    private final int mVersionCode;
    /**
     * Non-null only between onDownloadPrepare and onDownloadComplete; progress calls outside that
     * window are ignored.
     */
    private ProgressDialog mProgressDialog;

    public DownloadInstall(Context context, String apkPath, String version, int versionCode) {
        mContext = context;
        mApkPath = apkPath;
        mVersion = version;
        mVersionCode = versionCode;
    }

    @Override
    public void onDownloadPrepare() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until the download ends.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("正在下载 " + mVersion);
        mProgressDialog.show();
    }

    @Override
    public void onDownloadProgress(int progress, int total) {
        if (mProgressDialog == null) {
            return;
        }
        // An unknown size (total -1) keeps the bar indeterminate; 2,048,000 of 4,096,000 bytes
        // shows it half full.
        if (total > 0) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(total);
            mProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadComplete(boolean success) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (!success) {
            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        install();
    }

    private void install() {
        File apkFile = new File(mApkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7 a file Uri cannot be handed to another app, so a content Uri from
        // FileProvider with the authority package name plus ".fileprovider" is used and read
        // permission is granted; that provider must be declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
