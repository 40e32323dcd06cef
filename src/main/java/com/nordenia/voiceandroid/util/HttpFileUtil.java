/*
 * Two file helpers. upload() sends a file as a multipart form on the calling thread and returns
 * the response text. fileToBase64() reads a whole file into memory and returns it Base64-encoded,
 * or null when the file can't be opened or read.
 */
package com.nordenia.voiceandroid.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpFileUtil {
    /**
     * 向服务器上传文件
     */
    public static String upload(String url, File file) throws IOException {

        // Each call makes a new client with OkHttp's default timeouts, and execute() blocks, so
        // this must run off Android's main thread.
        OkHttpClient client = new OkHttpClient();
        // The form has one part, named imagefile, which carries the file's name and raw contents.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imagefile", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();


        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        // A non-2xx response is closed and becomes an IOException whose message includes the
        // response description.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by one read. Only the length that
            // read returns is encoded. Base64.DEFAULT wraps the output lines at 76 characters.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

}
