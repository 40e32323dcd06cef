/*
 * Downloads a PDF from a URL passed in the intent into external storage on a worker thread. It
 * then renders the file in the embedded PDFView and also opens it through a PDF viewer intent.
 * initView must run before initData, because the thread that initData starts posts to the
 * myHandler that initView creates. mPackageName is set before the thread starts and mSavePath is
 * set by the thread; MyHandler reads both to rebuild the same file path after message 0 arrives.
 */
package com.nordenia.wlbgmpad.report.soc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class PDFActivity extends BaseModelActivity {
    /**
     * Extra key shared by startActivity and getPageParam.
     */
    private static String DATA1 = "pdfName";
    private String pdfName;
    private PDFView pdfView;
    /**
     * Used as the downloaded file's name; it stays "" if the package lookup fails.
     */
    private String mPackageName = "";
    private String mSavePath;
    private MyHandler myHandler;


    /**
     * The string passed in becomes pdfName, which DownLoadPdf opens as a URL.
     */
    public static void startActivity(Activity context, String type) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra(DATA1, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void personalMethod() {
    }

    @Override
    protected void getPageParam() {
        pdfName = getIntent().getStringExtra(DATA1);
        Log.e("msg","pdf"+pdfName);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        getActionBar().setTitle("作业指导书");
        pdfView = (PDFView) findViewById(R.id.pdfView);
        myHandler = new MyHandler(PDFActivity.this);

    }

    @Override
    protected void initData() {

        // 检查是否已经安装SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.getInstance().show(mContext, "存储卡没有读写权限,下载失败,请插入SD卡");
            return;
        }
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            mPackageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The network download runs off the main thread, and its result comes back through
        // myHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownLoadPdf();
            }
        }).start();

    }


    /**
     * Streams the response body in 1024-byte chunks into download/<package name> under external
     * storage, overwriting any earlier file of that name, then posts message 0. Malformed URLs and
     * I/O errors are only logged, so no message is sent and nothing is shown.
     */
    private void DownLoadPdf() {
        try {
            String path = Environment.getExternalStorageDirectory() + "/";
            mSavePath = path + "download";

            // 连接url地址
            URL url = new URL(pdfName);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.connect();

            // 获取文件大小
            conn.getContentLength();
            InputStream is = conn.getInputStream();
            File file = new File(mSavePath);
            // 判断文件目录是否存在
            if (!file.exists()) {
                // mkdir creates only the last directory level, so the external storage root itself
                // must already exist.
                file.mkdir();
            }
            File file2 = new File(mSavePath, "" + mPackageName);
            FileOutputStream fos = new FileOutputStream(file2);
            int len = 0;
            byte[] bt = new byte[1024];
            while ((len = is.read(bt)) > 0) {
                fos.write(bt, 0, len);
            }
            myHandler.sendEmptyMessage(0);
            fos.close();
            is.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Bound to the looper of the thread that constructs it in initView, which is where the view
     * load and startActivity below run.
     */
    private class MyHandler extends Handler {
        WeakReference<PDFActivity> mActivity;

        MyHandler(PDFActivity activity) {
            mActivity = new WeakReference<PDFActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PDFActivity theActivity = mActivity.get();
            if (msg.what == 0) {
                // Rebuilds the same path DownLoadPdf wrote; the file is rendered in place and also
                // handed to an external PDF viewer.
                File file2 = new File(mSavePath, "" + mPackageName);
                pdfView.fromFile(file2).load();
                Intent intent = ComFunc.getPdfFileIntent(PDFActivity.this, file2.getPath());
                startActivity(intent);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The isRegistered check avoids unregistering twice when both onStop and onDestroy run.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

}
