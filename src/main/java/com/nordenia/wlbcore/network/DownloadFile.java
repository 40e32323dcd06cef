/*
 * Downloads a URL into a file with a shared OkHttp client and reports progress, success or failure
 * to an OnDownloadListener. get returns the lazily created singleton. download queues the request
 * and returns at once, and the body is then streamed to disk in 4 KB chunks on OkHttp's callback
 * thread. Each of these calls ends by reporting either onDownloadSuccess or onDownloadFailed.
 */
package com.nordenia.wlbcore.network;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件到指定目录；回调在下载线程中执行
 */
public class DownloadFile {

    private static DownloadFile downloadFile;
    /**
     * Built once with a 60 s connect and 120 s read timeout, so every download shares these limits
     * and the client's connection pool.
     */
    private final OkHttpClient okHttpClient;

    /**
     * 下载过程的回调（下载线程）
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        /** 进度，0-100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    private DownloadFile() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized DownloadFile get() {
        if (downloadFile == null) {
            downloadFile = new DownloadFile();
        }
        return downloadFile;
    }

    /**
     * 把 url 下载为 saveDir 目录下的 fileName
     */
    public void download(Context context, String url, final String saveDir, final String fileName,
                         final OnDownloadListener listener) {
        // A malformed url makes the builder throw here, on the caller's thread, before any
        // listener call.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors such as timeouts end here, before any file is opened.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Non-2xx status or no body: the response is closed to free its connection before
                // failure is reported.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // Creates missing parent directories; if that fails, opening the file below
                    // throws and failure is reported.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // Overwrites any existing file with the same name.
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    int len;
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is reported only when the length is known; e.g. total 10,000
                        // with 4,096 read gives 40. It is reported per chunk, so the same
                        // percentage may repeat.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                } finally {
                    // Closing the body's stream also releases the response.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
