/*
 * Starts one FileDownloader task for a URL and target path and forwards its progress, completion
 * and error events to an optional FileDownLoaderCallBack. getInstance returns a lazily created
 * shared instance. startDownLoadFileSingle builds the task, attaches the listener and starts it,
 * returning before the download finishes.
 */
package com.nordenia.wlbcore.network;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 单文件下载（FileDownloader），过程交给 FileDownLoaderCallBack；
 * 使用前应用须已调用 FileDownloader.setup
 */
public class FileDownloadUtils {

    /**
     * The class keeps no other state, so the shared instance only avoids creating new objects.
     */
    private static FileDownloadUtils instance;

    /**
     * 下载回调
     */
    public interface FileDownLoaderCallBack {
        void downLoadCompleted(BaseDownloadTask task);

        /**
         * soFarBytes and totalBytes are passed on unchanged from FileDownloader's int counters.
         */
        void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void downLoadError(BaseDownloadTask task, Throwable e);
    }

    public static synchronized FileDownloadUtils getInstance() {
        if (instance == null) {
            instance = new FileDownloadUtils();
        }
        return instance;
    }

    /**
     * 把 url 下载到 path（已有同名文件时重新下载）
     */
    public void startDownLoadFileSingle(String url, String path, final FileDownLoaderCallBack callBack) {
        // setForceReDownload(true) makes the task fetch again even when a finished file already
        // exists at path.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    // Pending, paused and warn events are ignored, so the callback only ever sees
                    // progress, completion and error.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A null callBack is allowed; the download still runs, only unobserved.
                        if (callBack != null) {
                            callBack.downLoadProgress(task, soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (callBack != null) {
                            callBack.downLoadCompleted(task);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (callBack != null) {
                            callBack.downLoadError(task, e);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }
}
