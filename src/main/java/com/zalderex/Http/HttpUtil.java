/*
 * Sends GET and POST requests with OkHttp through one process-wide builder object and delivers the
 * results on the main thread. Callers get the instance with with, chain url, a body setter,
 * showMessage and the listener setters, then call get or post. Each dispatch checks connectivity
 * first, then copies the listeners into a fresh instance whose callback receives the reply.
 * Failures carry code 0 for timeouts or refused connections, 1 for no network and 2 otherwise.
 */
package com.zalderex.Http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.nordenia.wlbcore.tools.WLBToast;
import com.zalderex.BaiduKeys;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One shared instance: url, body, listeners and showMessage persist between calls, so each call
 * chain overwrites what an earlier chain set. A request sent answers the listeners set when it was
 * sent.
 */
public class HttpUtil {
    /**
     * The failure paths pass these values as literals: 0 comes from SocketTimeoutException or
     * ConnectException, 1 when checkNetState finds no connection, and 2 from every other
     * exception.
     */
    public static final int CODE_NO_NETWORK_ERROR = 1;
    public static final int CODE_TIMEOUT_ERROR = 0;
    public static final int CODE_UNKNOWN_ERROR = 2;
    private static HttpUtil UTIL;
    private Call mCall;
    private Callback mCallback;
    /**
     * Collects form fields across formParam calls; reset sets it to null so that the next
     * formParam starts with an empty builder.
     */
    private FormBody.Builder mFormBody;
    private OnFailedListener mFailedListener;
    private HttpUtil.HttpRequestListener mHttpListener;
    private HttpUrl.Builder mHttpUrlBuilder;
    private RequestBody mRequestBody;
    private OnSuccessListener mSuccessListener;
    /**
     * Held weakly so the singleton does not keep the context alive; get returns null once the
     * context is collected.
     */
    private WeakReference<Context> mContext;
    private OkHttpClient mClient;
    private boolean showMessage;
    private Handler mHandler;

    private HttpUtil(Context context) {
        this.mContext = new WeakReference(context);
        this.showMessage = false;
        this.mClient = new OkHttpClient();
        this.mFormBody = new FormBody.Builder();
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Inside this callback HttpUtil.this is the instance that built it, which for a
                // dispatched request is the copy made in request, so reset and the listeners used
                // here belong to that copy.
                HttpUtil.this.reset();
                if (!(e instanceof SocketTimeoutException) && !(e instanceof ConnectException)) {
                    HttpUtil.this.doFailed(2);
                } else {
                    HttpUtil.this.doFailed(0);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpUtil.this.reset();

                try {
                    // Every HTTP status, including 404 or 500, reaches doSuccess with the body
                    // text; only an exception while reading the reply makes it a failure.
                    String body = response.body().string();
                    HttpUtil.this.doSuccess(body);
                } catch (Exception e) {
                    if (!(e instanceof SocketTimeoutException) && !(e instanceof ConnectException)) {
                        HttpUtil.this.doFailed(2);
                    } else {
                        HttpUtil.this.doFailed(0);
                    }
                }

            }
        };
    }

    /**
     * Only the context from the first call is kept; later contexts are ignored until destroy
     * clears the instance.
     */
    public static synchronized HttpUtil with(Context context) {
        if (UTIL == null) {
            UTIL = new HttpUtil(context);
        }

        return UTIL;
    }

    public HttpUtil showMessage(boolean showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    public HttpUtil url(String url) {
        this.mHttpUrlBuilder = HttpUrl.parse(url).newBuilder();
        return this;
    }

    public HttpUtil stringParam(String json) {
        this.mRequestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return this;
    }

    /**
     * Fields accumulate and the body is rebuilt each time, so
     * formParam("a","1").formParam("b","2") leaves the body a=1&b=2; only reset empties the
     * builder.
     */
    public HttpUtil formParam(String name, String value) {
        if (this.mFormBody == null) {
            this.mFormBody = new FormBody.Builder();
        }

        this.mFormBody.add(name, value);
        this.mRequestBody = this.mFormBody.build();
        return this;
    }

    public HttpUtil onSuccess(OnSuccessListener listener) {
        this.mSuccessListener = listener;
        return this;
    }

    public HttpUtil onFailed(OnFailedListener listener) {
        this.mFailedListener = listener;
        return this;
    }

    public HttpUtil onRequest(HttpRequestListener listener) {
        this.mHttpListener = listener;
        return this;
    }

    /**
     * With no connection, failure code 1 is posted and onPreRequest is skipped.
     */
    public void get() {
        if (!this.checkNetState()) {
            this.doFailed(1);
        } else {
            Request request = (new Request.Builder()).url(this.mHttpUrlBuilder.build()).get().build();
            this.request(request);
        }
    }

    public void post() {
        if (!this.checkNetState()) {
            this.doFailed(1);
        } else {
            // mRequestBody must already be set by stringParam or formParam, because OkHttp rejects
            // a POST without a body.
            final Request request = (new Request.Builder()).url(this.mHttpUrlBuilder.build()).post(this.mRequestBody).build();
            // Clearing the builder after the body is built makes the next chain's formParam start
            // with no fields, while mRequestBody stays set.
            this.reset();
            this.request(request);
        }
    }

    private void request(Request request) {
        if (this.mHttpListener != null) {
            this.mHttpListener.onPreRequest();
        }
        // The answer goes to the listeners of this chain, which a later chain on the shared
        // instance replaces.
        final HttpUtil answer = new HttpUtil(this.mContext.get());
        answer.showMessage = this.showMessage;
        answer.mHttpListener = this.mHttpListener;
        answer.mSuccessListener = this.mSuccessListener;
        answer.mFailedListener = this.mFailedListener;

        (new Thread(new Runnable() {
            public void run() {
                // The call runs on the shared client and is stored on the shared instance so
                // destroy can cancel it, while the reply goes to the copy's callback.
                HttpUtil.this.mCall = HttpUtil.this.mClient.newCall(request);
                HttpUtil.this.mCall.enqueue(answer.mCallback);
            }
        })).start();
    }

    private void reset() {
        if (this.mFormBody != null) {
            this.mFormBody = null;
        }

    }

    public void destroy() {
        if (UTIL != null) {
            this.reset();
            this.mContext.clear();
            this.mContext = null;
            // Canceling a call still in flight makes OkHttp report it through onFailure, and the
            // copy then delivers code 2 to its listeners.
            if (this.mCall != null) {
                this.mCall.cancel();
            }
            this.mCall = null;
            UTIL = null;
            this.mClient = null;
            this.mFormBody = null;
        }

    }

    public void getAuth() {
        // The key and secret come from string resources whose ids are BaiduKeys.APIKEY and
        // BaiduKeys.SECRETKEY; the token reply goes to the listeners set before this call.
        this.url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + this.mContext.get().getResources().getString(BaiduKeys.APIKEY) + "&client_secret=" + this.mContext.get().getResources().getString(BaiduKeys.SECRETKEY)).get();
    }

    public void getUnitIntent(String url, String json) {
        this.url(url).stringParam(json).post();
    }

    private boolean checkNetState() {
        // The active network is used when no mobile info exists.
        ConnectivityManager manager = (ConnectivityManager)this.mContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        } else {
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo == null) {
                mobileInfo = manager.getActiveNetworkInfo();
            }

            Boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
            // Either transport is enough: for example, Wi-Fi down with mobile up returns true.
            return mobileConnected.booleanValue() || wifiConnected.booleanValue();
        }
    }

    private void showToast(String message) {
        Context context = this.mContext == null ? null : this.mContext.get();
        // Toasts only when showMessage is on, the context is still alive and the message is not
        // blank.
        if (this.showMessage && context != null && !message.trim().equals("")) {
            WLBToast.showToast(context, message);
        }

    }

    public void showMessageByCode(int code) {
        this.showToast(msgFromCode(code));
    }

    private void doFailed(final int code) {
        // Posted to the main looper so the toast and the listeners run on the UI thread, in the
        // order toast, onResult, onFailed.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                HttpUtil.this.showMessageByCode(code);
                if (HttpUtil.this.mHttpListener != null) {
                    HttpUtil.this.mHttpListener.onResult();
                }

                if (HttpUtil.this.mFailedListener != null) {
                    HttpUtil.this.mFailedListener.onFailed(code);
                }

            }
        });
    }

    private void doSuccess(final String result) {
        // The same main-thread hand-off as doFailed but without a toast: onResult runs first, then
        // onSuccess with the raw body.
        this.mHandler.post(new Runnable() {
            public void run() {
                if (HttpUtil.this.mHttpListener != null) {
                    HttpUtil.this.mHttpListener.onResult();
                }

                if (HttpUtil.this.mSuccessListener != null) {
                    HttpUtil.this.mSuccessListener.onSuccess(result);
                }

            }
        });
    }

    public static String msgFromCode(int code) {
        // Code 0 gives a timeout message, 1 a no-network or server-unreachable message, and any
        // other value, 2 included, the default unknown-error text.
        String message = "未知错误";
        switch(code) {
            case 0:
                message = "网络连接超时";
                break;
            case 1:
                message = "无可用网络连接或连接服务器失败，请稍后重试";
        }

        return message;
    }

    public interface HttpRequestListener {
        void onPreRequest();

        void onProgress();

        void onResult();
    }

    public interface OnFailedListener {
        void onFailed(int code);
    }

    public interface OnSuccessListener {
        void onSuccess(String result);
    }
}
