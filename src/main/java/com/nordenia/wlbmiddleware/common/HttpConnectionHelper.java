/*
 * Builds Apache HttpClient requests and runs them through one shared client. Callers get the
 * lazily created singleton from getInstance, turn a method, an address and a parameter list into a
 * request with obtainHttpRequest, and then pass that request to execute. Every request goes
 * through the same client, so the 30-second connect and socket timeouts set when it is built apply
 * to each call.
 */
package com.nordenia.wlbmiddleware.common;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * HTTP 连接：按调用方式生成请求（GET 的参数拼在地址后，POST 的参数作为 UTF-8 表单），并执行请求
 */
public class HttpConnectionHelper {

    /** 连接与读取超时，毫秒 */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * Created on the first getInstance call; the synchronized accessor stops two threads from each
     * building a client.
     */
    private static HttpConnectionHelper mInstance;

    private final HttpClient mHttpClient;

    private HttpConnectionHelper() {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT)
                .setSocketTimeout(TIMEOUT)
                .build();
        // The timeouts are set as the client's default config, so a request built without its own
        // RequestConfig still gets them.
        mHttpClient = HttpClients.custom().setDefaultRequestConfig(config).build();
    }

    public static synchronized HttpConnectionHelper getInstance() {
        if (mInstance == null) {
            mInstance = new HttpConnectionHelper();
        }
        return mInstance;
    }

    public HttpUriRequest obtainHttpRequest(HttpRequestMethod method, String url, List<NameValuePair> nameValuePairs)
            throws UnsupportedEncodingException {
        if (method == HttpRequestMethod.GET) {
            if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
                // Joins with "&" when the address already has a query, so an address ending in
                // "?x=1" with the pair b=2 ends in "?x=1&b=2"; values are URL-encoded as UTF-8.
                url = url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(nameValuePairs, "UTF-8");
            }
            return new HttpGet(url);
        }
        // Any method other than GET, null included, becomes a POST.
        HttpPost post = new HttpPost(url);
        // A null list sends a POST with no body, while an empty list still sets an empty form
        // entity.
        if (nameValuePairs != null) {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        }
        return post;
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return mHttpClient.execute(request);
    }
}
