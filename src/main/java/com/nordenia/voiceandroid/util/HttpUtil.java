/*
 * Fluent wrapper around OkHttp for a single request. with() makes a fresh instance, and callers
 * chain url(), a body via stringParam() or formParam(), and listeners, then call get() or post().
 * The request is enqueued from a new thread, and mCallback turns the outcome into a result string
 * or a CODE_* value. doSuccess and doFailed post to a main-looper Handler, so every listener runs
 * on the UI thread. url() must be called before get() or post(), because both build from
 * mHttpUrlBuilder.
 */
package com.nordenia.voiceandroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     * These are the failure codes given to OnFailedListener. 0 covers socket timeouts and failed
     * connections. 1 means get() found no network. 2 covers non-2xx responses and any other error.
     */
    public static final int CODE_TIMEOUT_ERROR = 0;
    public static final int CODE_NO_NETWORK_ERROR = 1;
    public static final int CODE_UNKNOWN_ERROR = 2;

    /**
     * Holds the latest instance from with(). destroy() acts only while this is non-null, and it
     * sets it back to null.
     */
    private static HttpUtil UTIL;

    /**
     * Held weakly so a pending request doesn't keep the Context alive. get() can return null once
     * the Context is collected, and checkNetState then reports no network.
     */
    private WeakReference<Context> mContext;
    private HttpRequestListener mHttpListener;
    private OnSuccessListener mSuccessListener;
    private OnFailedListener mFailedListener;
    private boolean showMessage = false;
    private OkHttpClient mClient;
    /**
     * Collects formParam fields across calls. reset() drops it, and the next formParam creates a
     * new one.
     */
    private FormBody.Builder mFormBody;
    private Handler mHandler;
    private Call mCall;
    private HttpUrl.Builder mHttpUrlBuilder;
    /**
     * The body post() sends. stringParam() sets it and every formParam() call rebuilds it, so
     * whichever of these runs last decides the body.
     */
    private RequestBody mRequestBody;

    private HttpUtil(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        // Connect, read and write timeouts are each 120 seconds. When one expires, OkHttp throws
        // SocketTimeoutException, which is reported as CODE_TIMEOUT_ERROR.
        mClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();
        mContext = new WeakReference<>(context);
        mFormBody = new FormBody.Builder();
    }

    /**
     * Nothing is reused. Every call builds a new instance with its own client, handler and
     * listeners and overwrites UTIL, so separate chains don't share state.
     */
    public static synchronized HttpUtil with(Context context) {
        UTIL = new HttpUtil(context);
        return UTIL;
    }

    /**
     * 设置结果提示    默认为不提示
     *
     * @param showMessage value
     * @return this
     */
    public HttpUtil showMessage(boolean showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    /**
     * 网络资源地址
     *
     * @param url 参数
     * @return this
     */
    public HttpUtil url(String url) {
        // url must be a valid http or https address. HttpUrl.parse returns null otherwise, and the
        // newBuilder call then fails.
        mHttpUrlBuilder = HttpUrl.parse(url).newBuilder();
        return this;
    }

    /**
     * 传入字符串参数
     *
     * @param param 参数
     * @return this
     */
    public HttpUtil stringParam(String param) {
        // Sends param as raw JSON text and replaces any earlier body, including one built by
        // formParam().
        mRequestBody = RequestBody.create(MediaType.parse("application/json"), param);
        return this;
    }

    /**
     * 放入form表单参数
     *
     * @param param key
     * @param value value
     * @return this
     */
    public HttpUtil formParam(String param, String value) {
        if (mFormBody == null) {
            mFormBody = new FormBody.Builder();
        }
        // The body is rebuilt from all fields so far. For example, formParam("a","1") then
        // formParam("b","2") produces the form a=1&b=2.
        mFormBody.add(param, value);
        mRequestBody = mFormBody.build();
        return this;
    }

    /**
     * 成功事件
     *
     * @param onSuccessListener listener
     * @return this
     */
    public HttpUtil onSuccess(OnSuccessListener onSuccessListener) {
        this.mSuccessListener = onSuccessListener;
        return this;
    }

    /**
     * 失败事件
     *
     * @param onFailedListener listener
     * @return this
     */
    public HttpUtil onFailed(OnFailedListener onFailedListener) {
        this.mFailedListener = onFailedListener;
        return this;
    }

    /**
     * 请求事件
     *
     * @param listener listener
     */
    public HttpUtil onRequest(HttpRequestListener listener) {
        this.mHttpListener = listener;
        return this;
    }

    /**
     * get请求
     */
    public void get() {
        // Only get() checks connectivity. With no network it reports CODE_NO_NETWORK_ERROR on the
        // main thread and sends nothing.
        if (!checkNetState()) {
            doFailed(CODE_NO_NETWORK_ERROR);
            return;
        }
        HttpUrl httpUrl = mHttpUrlBuilder.build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .get()
                .build();
        request(request);
    }

    /**
     * post请求
     */
    public void post() {
        // OkHttp rejects a POST without a body, so stringParam() or formParam() must have been
        // called first.
        HttpUrl httpUrl = mHttpUrlBuilder.build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .post(mRequestBody)
                .build();
        // The Request already holds the body, so clearing the form builder doesn't affect this
        // call. A later formParam() starts a new form.
        reset();
        request(request);
    }

    private void request(final Request request) {
        // onPreRequest runs on the caller's thread before dispatch. The matching onResult comes
        // later from doSuccess or doFailed.
        if (mHttpListener != null) {
            mHttpListener.onPreRequest();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // mCall is stored so destroy() can cancel the latest call. enqueue hands the work
                // to OkHttp's dispatcher and returns at once.
                mCall = mClient.newCall(request);
                mCall.enqueue(mCallback);
            }
        }).start();
    }

    /**
     * 清空表单参数
     */
    private void reset() {
        if (mFormBody != null) {
            mFormBody = null;
        }
    }

    /**
     * 销毁资源  为了防止内存泄露
     */
    public void destroy() {
        // Runs only while UTIL is non-null. A cancelled call reaches onFailure with a plain
        // IOException, so it is reported as CODE_UNKNOWN_ERROR.
        if (UTIL != null) {
            reset();
            if (mContext != null) {
                mContext.clear();
            }
            mContext = null;
            if (mCall != null) {
                mCall.cancel();
            }
            mCall = null;
            UTIL = null;
            mClient = null;
            mFormBody = null;
        }
    }

    /**
     * 网络加载回调
     */
    private Callback mCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // Runs on an OkHttp worker thread. doFailed moves the result to the main thread.
            reset();
            // A refused or failed connection is grouped with timeouts under CODE_TIMEOUT_ERROR.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                doFailed(CODE_TIMEOUT_ERROR);
            } else {
                doFailed(CODE_UNKNOWN_ERROR);
            }
        }

        @Override
        public void onResponse(final Call call, final Response response) {
            reset();
            try {
                // string() reads and closes the body before the status is checked, so the body is
                // released in both branches. For a non-2xx status the text is discarded and
                // CODE_UNKNOWN_ERROR is reported.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    doSuccess(result);
                } else {
                    doFailed(CODE_UNKNOWN_ERROR);
                }
            } catch (Exception e) {
                // Reading the body can fail partway, and the failure is split into timeout or
                // unknown the same way as in onFailure.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    doFailed(CODE_TIMEOUT_ERROR);
                } else {
                    doFailed(CODE_UNKNOWN_ERROR);
                }
            }
        }
    };

    /**
     * onPreRequest fires in request(), and onResult fires just before the success or failure
     * listener.
     */
    public interface HttpRequestListener {
        /**
         * 加载之前执行
         */
        void onPreRequest();

        /**
         * 正在加载执行
         */
        void onProgress();

        /**
         * 加载完毕执行
         */
        void onResult();
    }

    public interface OnSuccessListener {
        void onSuccess(String result);
    }

    public interface OnFailedListener {
        /**
         * errorCode is one of the CODE_* constants.
         */
        void onFailed(int errorCode);
    }

    /**
     * Returns true when Wi-Fi or mobile data is connected. If there is no mobile entry, the active
     * network is checked instead. If the Context has been collected, the lookup throws and the
     * catch returns false.
     */
    private boolean checkNetState() {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) mContext.get()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.e("tagkz1", "正常");
        } catch (Exception e) {
            Log.e("tagkz2", e.getMessage());
            return false;
        }
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        Boolean wifiNetWorkInfo = wifiInfo != null && wifiInfo.isConnected();
        NetworkInfo mobileNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetWorkInfo == null) {
            mobileNetWorkInfo = connectivityManager.getActiveNetworkInfo();
        }
        Boolean mobileNetInfo = mobileNetWorkInfo != null && mobileNetWorkInfo.isConnected();
        return mobileNetInfo || wifiNetWorkInfo;
    }

    /**
     * 显示提示语
     *
     * @param msg msg
     */
    private void showToast(String msg) {
        // Nothing is shown unless showMessage was enabled. msgFromCode always returns non-blank
        // text, so for failures the flag alone decides.
        if (showMessage && !msg.trim().equals("")) {
            if (mContext == null) {
                return;
            }
            Toast.makeText(mContext.get(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showMessageByCode(int code) {
        showToast(msgFromCode(code));
    }

    private void doFailed(final int code) {
        // On the main thread, the toast is shown first, then onResult runs, then onFailed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showMessageByCode(code);
                if (mHttpListener != null) {
                    mHttpListener.onResult();
                }
                if (mFailedListener != null) {
                    mFailedListener.onFailed(code);
                }
            }
        });
    }

    private void doSuccess(final String result) {
        // onResult runs before onSuccess.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mHttpListener != null) {
                    mHttpListener.onResult();
                }
                if (mSuccessListener != null) {
                    mSuccessListener.onSuccess(result);
                }
            }
        });
    }

    /**
     * Codes 0 and 1 have their own messages. Every other code, including 2, gets the default
     * unknown-error text.
     */
    public static String msgFromCode(int code) {
        String msg = "未知错误";
        switch (code) {
            case CODE_TIMEOUT_ERROR:
                msg = "网络连接超时";
                break;
            case CODE_NO_NETWORK_ERROR:
                msg = "无可用网络连接或连接服务器失败，请稍后重试";
                break;
        }
        return msg;
    }
}
