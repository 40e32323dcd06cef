/*
 * Shows an update prompt and can download and install a new APK. The constructor only stores the
 * texts and inflates the layout, and showDialog must be called next: it shows the window, looks up
 * every view and wires the buttons. When the dialog is not on the home page, the update button
 * starts DownloadApkThread. That thread streams the file named by the "downloadurl" app parameter
 * into the app's files folder and posts progress through mHandler. On the main thread, mHandler
 * updates the bar, starts the installer on finish, or resets the button on failure. The thread and
 * the handler share mProgress and mSavePath.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.zalderex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateAPKDialog extends AlertDialog {

    private Context mContext;
    // 文件存储
    private String mSavePath;
    private ProgressBar mUpdateProgress;
    private TextView mTxtUpdate;
    private TextView mTxtShowProgress;
    private int mProgress = 0;
    protected static final int DOWNLOADING = 1;
    protected static final int DOWNLOAD_FINISH = 2;
    protected static final int DOWNLOAD_FAILED = 3;
    private DownloadApkThread downloadApkThread;
    private LinearLayout mLlProgress;
    private LinearLayout mllNoRemind;
    private String mOnlineVersionCode;
    private String mTitle;
    private String mContent;
    private String mVersion;
    private boolean mIsHomePage;
    private boolean mIsMandatoryUpdate;
    private ImageView mImgNoRemind;
    private TextView mTextUpdateTitle;
    private TextView mTextUpdateVersion;
    private TextView mTextUpdateContent;
    private ImageView mImgClose;
    private SharePreferenceUtil spUtil;
    private String mPackageName;

    public UpdateAPKDialog(Context context, String onlineVersionCode, String title, String version, String content, boolean isHomePage,boolean isMandatoryUpdate) {
        super(context);
        this.mContext = context;
        this.mOnlineVersionCode = onlineVersionCode;
        this.mTitle = title;
        this.mVersion = version;
        // '#' marks a line break in the server text, so "Faster start#Bug fixes" is shown on two
        // lines. Content must not be null, because replace is called on it.
        this.mContent = content.replace("#","\n");
        this.mIsHomePage = isHomePage;
        this.mIsMandatoryUpdate = isMandatoryUpdate;
        initDialog();
    }

    /**
     * Reads this app's package name, which later becomes the first part of the downloaded file
     * name. If the lookup fails, mPackageName stays null and the name begins with the text "null".
     */
    private void initDialog() {
        spUtil = new SharePreferenceUtil(mContext);
        PackageManager manager;
        PackageInfo info = null;
        manager = mContext.getPackageManager();
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            mPackageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int resId = com.nordenia.wlbmiddleware.R.layout.dialog_new_version;
        View w = LayoutInflater.from(mContext).inflate(resId, null);
        setView(w);
        // Together with the mandatory-update branch in showDialog, this leaves only the dialog's
        // own buttons to close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The view fields stay null until this has run. cancelDownloading, the click listener and
     * mHandler all use them, so showDialog must come before any download.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);// 窗口背景设置透明！
        // Replaces the AlertDialog layout after show(), so the findViewById lookups below refer to
        // this fresh layout.
        window.setContentView(com.nordenia.wlbmiddleware.R.layout.dialog_new_version);
        mUpdateProgress = (ProgressBar) window
                .findViewById(com.nordenia.wlbmiddleware.R.id.update_progressbar_downloading);
        mTxtUpdate = (TextView) window.findViewById(com.nordenia.wlbmiddleware.R.id.btn_version_update);
        mTxtShowProgress = (TextView) window.findViewById(com.nordenia.wlbmiddleware.R.id.txt_update_process);
        mLlProgress = (LinearLayout) window.findViewById(com.nordenia.wlbmiddleware.R.id.update_ll_progress);
        // The progress row stays hidden until the update button starts a download.
        mLlProgress.setVisibility(View.GONE);
        mllNoRemind = (LinearLayout) window.findViewById(com.nordenia.wlbmiddleware.R.id.update_ll_no_remind);
        mImgClose = (ImageView) window.findViewById(com.nordenia.wlbmiddleware.R.id.img_close);
        mTextUpdateTitle = (TextView) window.findViewById(com.nordenia.wlbmiddleware.R.id.text_update_title);
        mTextUpdateVersion = (TextView) window.findViewById(com.nordenia.wlbmiddleware.R.id.text_update_version);
        mTextUpdateContent = (TextView) window.findViewById(com.nordenia.wlbmiddleware.R.id.text_update_content);
        mImgNoRemind = (ImageView) window.findViewById(com.nordenia.wlbmiddleware.R.id.img_no_remind);
        mTextUpdateTitle.setText(mTitle);
        mTextUpdateVersion.setText(mVersion);
        mTextUpdateContent.setText(mContent);
        // On the home page the button only closes the dialog and the no-remind row stays visible.
        // Elsewhere that row is made INVISIBLE, which keeps its space, and the button starts the
        // download.
        if (mIsHomePage) {
            mTxtUpdate.setText(R.string.main_home_know);
            mTxtUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mllNoRemind.setVisibility(View.INVISIBLE);
            mTxtUpdate.setText(R.string.main_home_update);
            mTxtUpdate.setOnClickListener(btnUpdateOnclickListener);
        }
        // Flips the stored no-remind flag and swaps the icon to match. The icon changes only on a
        // tap, so its first image comes from the layout.
        mImgNoRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spUtil.isNoRemind()) {
                    spUtil.setNoRemind(false);
                    mImgNoRemind.setImageResource(com.nordenia.wlbmiddleware.R.drawable.icon_button_no_remind);
                } else {
                    spUtil.setNoRemind(true);
                    mImgNoRemind.setImageResource(com.nordenia.wlbmiddleware.R.drawable.icon_button_checked_no_remind);
                }
            }
        });
        // For a mandatory update the close icon is removed and the back key cannot cancel. The
        // download then ends the dialog.
        if(mIsMandatoryUpdate){
            mImgClose.setVisibility(View.GONE);
            setCancelable(false);
        }
        mImgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancelDownloading() {
        // interrupt() only sets a flag. The download loop checks it after each chunk, so a read
        // that is already blocked runs until it returns.
        if(downloadApkThread != null && downloadApkThread.isAlive()){
            downloadApkThread.interrupt();
        }
    }

    private View.OnClickListener btnUpdateOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores repeated taps while a download is running, so only one thread writes the
            // file at a time.
            if (downloadApkThread != null && downloadApkThread.isAlive()) {
                return;
            }
            mLlProgress.setVisibility(View.VISIBLE);
            mTxtUpdate.setText(R.string.main_home_updateing);
            downloadApkThread = new DownloadApkThread();
            downloadApkThread.start();
        }
    };

    /**
     * 安装 apk
     */
    private void installApk() {
        // Rebuilds the same path the thread wrote to. mSavePath is set only by the thread, and if
        // the file is absent the method returns without any message.
        File apkfile = new File(mSavePath, mPackageName + mOnlineVersionCode);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(mContext, "com.nordenia.wlbmiddleware.fileprovider", apkfile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkfile);
        }
        i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }

    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // Saves into the internal files folder plus "download". mkdir below creates only
                // that last folder level.
                String sdpath = SampleApplicationContext.getContext()
                        .getFilesDir()
                        + "/";
                mSavePath = sdpath + "download";
                String downloadUrl = AppConfig.getAppParams().getValue(
                        "downloadurl");
                URL url = new URL(downloadUrl);
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();
                File file = new File(mSavePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(mSavePath, mPackageName
                        + mOnlineVersionCode);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                int numread=0;
                // Reads up to 1024 bytes per pass and sets the progress as count / length * 100.
                // For example, 512000 of 1024000 bytes gives 50. When read returns -1,
                // DOWNLOAD_FINISH is posted and the loop breaks. If the thread is interrupted, the
                // loop exits without that message, so nothing is installed.
                do {
                    numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    mProgress = (int) (((float) count / length) * 100);
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWNLOADING);
                    if (numread <= 0) {
                        // 下载完成
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!isInterrupted());
                // The streams are closed here only when the loop ends. The catch blocks below do
                // not close them.
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            }
        }
    }

    /**
     * 主要用于消息的发送接收与交给主线程
     */
    private Handler mHandler = new Handler() {
        // The handler was created with no Looper argument, so it runs on the thread that built the
        // dialog. That thread is expected to be the UI thread that owns the views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 正在下载
                case DOWNLOADING:
                    // 设置进度条位置
                    mUpdateProgress.setProgress(mProgress);
                    // Shows whole percent, for example "50/100".
                    mTxtShowProgress.setText(mProgress + "/100");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    dismiss();
                    break;
                case DOWNLOAD_FAILED:
                    // Restores the button label. The thread has ended, so the next tap starts a
                    // new download from zero.
                    mTxtUpdate.setText(R.string.main_home_update);
                    WLBToast.showToast(mContext, "下载失败");
                    break;
            }
        }
    };
}
