/*
 * Shows a new-version prompt and, when it is not on the home page, downloads and installs the
 * update. On the home page the button only closes the dialog. Otherwise the button starts
 * DownloadApkThread, which saves the package from the configured URL under external storage. The
 * thread reports through mHandler using the shared mProgress field. On finish the handler calls
 * installApk, which only launches the installer if the file's package name and signatures match
 * the running app. Callers must use showDialog, since every view field is bound there.
 */
package com.nordenia.wlbbusinesscommon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateAPKDialog extends AlertDialog {
    /**
     * Message codes that the download thread posts to mHandler.
     */
    protected static final int DOWNLOADING = 1;
    protected static final int DOWNLOAD_FINISH = 2;
    protected static final int DOWNLOAD_FAILED = 3;

    /**
     * Percentage from 0 to 100, written by the download thread and read by mHandler when a
     * DOWNLOADING message arrives.
     */
    private int mProgress = 0;
    private LinearLayout mLlProgress;//更新进度区域
    private LinearLayout mllNoRemind;//不再提醒区域

    /**
     * Stays null until a download runs; installApk rebuilds the file path from it.
     */
    private String mSavePath;
    private SharePreferenceUtil spUtil;
    private String mPackageName;
    private Context mContext;
    /**
     * Appended to the package name to form the saved file name: package "a.b" with code "12" gives
     * "a.b12".
     */
    private String mOnlineVersionCode;//服务器返回的版本号

    private ProgressBar mUpdateProgress;//更新进度条
    private TextView mTxtUpdate,//更新版本点击按钮
            mTxtShowProgress;//更新进度百分比

    private ImageView mImgClose,//关闭按钮
            mImgNoRemind;

    private String mTitle;
    private TextView mTextUpdateTitle;

    private String mVersion;
    private TextView mTextUpdateVersion;

    private String mContent;
    private TextView mTextUpdateContent;
    private boolean mIsHomePage;
    private boolean mIsMandatoryUpdate;// mIsMandatoryUpdate:是否强制更新，true：强制更新，false：不强制更新(可选择)

    public UpdateAPKDialog(Context contex,
                           String mOnlineVersionCode,
                           String title,
                           String version,
                           String content,
                           boolean isHomePage,
                           boolean isMandatoryUpdate) {
        super(contex);
        mContext = contex;
        this.mOnlineVersionCode = mOnlineVersionCode;
        this.mTitle = title;
        this.mVersion = version;
        // A '#' in the server text becomes a line break, so "Fix A#Fix B" shows on two lines.
        mContent = content.replace("#", "\n");
        this.mIsHomePage = isHomePage;
        this.mIsMandatoryUpdate = isMandatoryUpdate;
        initDialog();
    }

    private void initDialog() {
        spUtil = new SharePreferenceUtil(mContext);
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            // If the lookup fails, mPackageName stays null and the saved file name begins with the
            // text "null".
            mPackageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_version, null);
        // The view is set before show so AlertDialog builds its window; showDialog later replaces
        // the window content with the same layout.
        setView(view);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // show() runs first so the content installed by AlertDialog is in place before it is
        // replaced; the views are then looked up in the replacing layout.
        show();
        Window window = getWindow();
        // A transparent window background lets only the layout's own drawing show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_new_version);
        mUpdateProgress = (ProgressBar) window.findViewById(R.id.update_progressbar_downloading);
        mTxtUpdate = (TextView) window.findViewById(R.id.btn_version_update);
        mTxtShowProgress = (TextView) window.findViewById(R.id.txt_update_process);
        mLlProgress = (LinearLayout) window.findViewById(R.id.update_ll_progress);
        mLlProgress.setVisibility(View.GONE);
        mllNoRemind = (LinearLayout) window.findViewById(R.id.update_ll_no_remind);
        mImgClose = (ImageView) window.findViewById(R.id.img_close);
        mTextUpdateTitle = (TextView) window.findViewById(R.id.text_update_title);
        mTextUpdateVersion = (TextView) window.findViewById(R.id.text_update_version);
        mTextUpdateContent = (TextView) window.findViewById(R.id.text_update_content);
        mImgNoRemind = (ImageView) window.findViewById(R.id.img_no_remind);
        mTextUpdateTitle.setText(mTitle);
        mTextUpdateVersion.setText(mVersion);
        mTextUpdateContent.setText(mContent);

        if (mIsHomePage) {
            mTxtUpdate.setText("我知道了");
            mTxtUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            // INVISIBLE hides the no-remind row but keeps its space, so the layout does not shift.
            mllNoRemind.setVisibility(View.INVISIBLE);
            mTxtUpdate.setText("立即升级");
            mTxtUpdate.setOnClickListener(btnUpdateOnclickListener);
        }
        // Each tap flips the stored no-remind flag and switches the icon to match the new value.
        mImgNoRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spUtil.isNoRemind()) {
                    spUtil.setNoRemind(false);
                    mImgNoRemind.setImageResource(R.drawable.icon_button_no_remind);
                } else {
                    spUtil.setNoRemind(true);
                    mImgNoRemind.setImageResource(R.drawable.icon_button_checked_no_remind);
                }
            }
        });
        // For a mandatory update the close button is hidden and the back key does not close it.
        if (mIsMandatoryUpdate) {
            mImgClose.setVisibility(View.GONE);
            setCancelable(false);
        }
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private View.OnClickListener btnUpdateOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ignores taps while a download is still running, so two threads never write the same
            // file.
            if (downloadApkThread != null && downloadApkThread.isAlive()) {
                return;
            }
            // The file is saved under the external storage root, so the download only starts when
            // that storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                mLlProgress.setVisibility(View.VISIBLE);
                mTxtUpdate.setText("正在更新...");
                // 启动下载apk线程
                downloadApkThread = new DownloadApkThread();
                downloadApkThread.start();
            } else {
                ToastUtils.getInstance().show(mContext, "存储卡没有读写权限,下载失败,请插入SD卡");
            }
        }
    };
    /**
     * The no-argument Handler uses the Looper of the thread that builds the dialog, so view
     * updates run there and the worker thread only posts codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mUpdateProgress.setProgress(mProgress);
                    // After 512 of 2048 bytes, mProgress is 25 and the label reads "25/100".
                    mTxtShowProgress.setText(mProgress + "/100");
                    break;
                case DOWNLOAD_FINISH:
                    // 自动安装apk程序
                    installApk();
                    dismiss();
                    break;
                case DOWNLOAD_FAILED:
                    // The button label goes back to its starting text so the user can tap again;
                    // the progress row stays visible.
                    mTxtUpdate.setText("立即升级");
                    ToastUtils.getInstance().show(mContext, "下载失败");
                    break;
            }
        }
    };

    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                mSavePath = sdpath + "download";
                // The address comes from the app parameter "DOWNLOADURL", not from the
                // constructor.
                String url = AppConfig.getAppParams().getValue("DOWNLOADURL");
                URL url1 = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) url1
                        .openConnection();
                connection.connect();
                // The total byte count from the response, used as the divisor for the percentage.
                int length = connection.getContentLength();
                InputStream input = connection.getInputStream();

                File file = new File(mSavePath);
                if (!file.exists()) {
                    // mkdir creates only the "download" folder itself, inside the storage root.
                    file.mkdir();
                }
                // The name has no extension; installApk rebuilds the same name to find the file.
                File apkFile = new File(mSavePath, mPackageName + mOnlineVersionCode);

                FileOutputStream output = new FileOutputStream(apkFile);
                byte buffer[] = new byte[1024];
                int readSize = 0;
                int readTotleSize = 0;
                // cancelDownloading() interrupts this thread: the loop stops before the next read,
                // so a cancelled download never posts the finish message that installs it.
                while (!isInterrupted()) {
                    readSize = input.read(buffer);
                    readTotleSize += readSize;
                    // 设置进度条
                    mProgress = (int) (((float) readTotleSize / length) * 100);
                    mHandler.sendEmptyMessage(DOWNLOADING);
                    // read returns -1 at the end of the stream, which is the only path that posts
                    // DOWNLOAD_FINISH.
                    if (readSize <= 0) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        output.close();
                        input.close();
                        return;
                    }
                    output.write(buffer, 0, readSize);
                }
                // This is reached only after an interrupt; the partial file stays on disk and no
                // message is posted.
                output.close();
                input.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Both failure kinds post DOWNLOAD_FAILED so the UI restores its button.
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            }
        }
    }

    /**
     * Null until the first update tap, then replaced by each new download.
     */
    private DownloadApkThread downloadApkThread;

    // 取消下载
    public void cancelDownloading() {
        if (downloadApkThread != null && downloadApkThread.isAlive()) {
            // Only sets the interrupt flag that the read loop checks; it does nothing when no
            // download is running.
            downloadApkThread.interrupt();
        }
    }

    // 安装下载好的apk
    private void installApk() {
        File apkFile = new File(mSavePath, mPackageName + mOnlineVersionCode);
        if (!apkFile.exists()) {
            return;
        }
        // A file from another package, or one with a different signing set, is deleted so it
        // cannot be installed later.
        if (!isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed so the install screen can start when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            uri = FileProvider.getUriForFile(mContext, "com.nordenia.wlbmiddleware.fileprovider", apkFile);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    // 校验安装包的包名和签名与当前应用一致
    private boolean isSignedLikeInstalledApp(File apkFile) {
        PackageManager manager = mContext.getPackageManager();
        // Reads the package name and signatures from the downloaded archive without installing it.
        PackageInfo archiveInfo = manager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = manager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            // Compares the signatures as sets, so their order does not matter and duplicates
            // collapse; any missing info above yields false.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
