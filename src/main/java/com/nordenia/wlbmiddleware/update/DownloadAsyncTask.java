/*
 * Downloads one URL to a file on a background thread and reports each stage to an optional
 * DownloadCallback on the main thread. execute takes the address first and the target path second.
 * onPreExecute signals the start, doInBackground copies the body in 4 KB chunks while publishing
 * the bytes so far and the total, and onPostExecute reports success as a boolean.
 */
package com.nordenia.wlbmiddleware.update;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件：execute(下载地址, 保存路径)，过程交给 DownloadCallback
 */
public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {

    private final DownloadCallback mCallback;

    public DownloadAsyncTask(DownloadCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            mCallback.onDownloadPrepare();
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];
        File file = new File(params[1]);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = file.getParentFile();
            // Creates missing parent folders; if that fails, the error shows up later as an
            // IOException when the file is opened.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Any final status other than 200 counts as failure, and no file is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // This is -1 when the server sends no length; the callback receives it unchanged.
            int total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            int progress = 0;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation is checked between chunks. A cancelled task returns false, and
                // AsyncTask then calls onCancelled instead of onPostExecute, so the callback gets
                // no completion call.
                if (isCancelled()) {
                    return false;
                }
                out.write(buffer, 0, read);
                progress += read;
                // Reports the running total, so a 10,000-byte file gives 4096, 8192 and then
                // 10000.
                publishProgress(progress, total);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Streams and connection are closed on every exit path: success, failure or cancel.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mCallback != null) {
            mCallback.onDownloadProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (mCallback != null) {
            // A null result is reported as failure.
            mCallback.onDownloadComplete(success != null && success);
        }
    }
}
