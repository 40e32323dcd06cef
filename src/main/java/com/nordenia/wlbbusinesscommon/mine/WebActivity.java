package com.nordenia.wlbbusinesscommon.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 网页界面：显示传入的标题和网址
 */
public class WebActivity extends ActivitySupportParent {
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_URL = "url";

    private WebView webview;

    //跳转
    public static void startActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setContentView(R.layout.activity_web);
        webview = findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });
        //加载需要显示的网页
        String url = getIntent().getStringExtra(INTENT_URL);
        if (!TextUtils.isEmpty(url))
            webview.loadUrl(url);
        else
            showToast("页面不存在");
    }
}
