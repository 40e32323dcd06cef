/*
 * Shows the update notes in a WebView. start launches the screen from any Activity. onCreate sets
 * the action-bar title from a string resource and configures the WebView. It then reads
 * UPDATEINFOURL from AppConfig's app params and loads that address, or shows a toast when the
 * value is empty. The settings fragment in WLBSettingActivity shows its entry to this page only
 * when the same value is non-empty.
 */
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
import com.telvolia.core.network.AppConfig;

/**
 * 更新列表页面
 */
public class UpdatePageActivity extends ActivitySupportParent {
    private WebView updateView;

    //跳转
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdatePageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getResources().getString(R.string.show_update));
        setContentView(R.layout.activity_updatepage);
        updateView = findViewById(R.id.updateView);
        WebSettings settings = updateView.getSettings();
        // Caching is off so the notes are always fetched fresh. Scripts, DOM storage and the
        // page's own viewport width are enabled for the loaded page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        updateView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false keeps every followed link loading inside this WebView rather
                // than handing it to a browser.
                return false;
            }
        });
        //加载需要显示的网页
        String value = AppConfig.getAppParams().getValue("UPDATEINFOURL");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing config value leads to
        // the toast instead of loading an empty address.
        if (!TextUtils.isEmpty(value))
            updateView.loadUrl(value);
        else
            showToast("页面不存在");
    }
}
