/*
 * Shows a fixed help web page in a WebView. The static startActivity launches this screen from any
 * Activity. onCreate then sets the layout and action-bar title, configures the WebView and loads
 * the page. The WebView is the only state, and it is configured before the load so the settings
 * apply to the first request.
 */
package com.nordenia.wlbbusinesscommon.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

public class LoginSolutionPageActivity extends ActivitySupportParent {
    private WebView loginView;

    //跳转
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginSolutionPageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_solution_page);
        getActionBar().setTitle("解决方案");
        loginView = findViewById(R.id.loginView);
        WebSettings settings = loginView.getSettings();
        // With caching off, each visit fetches the current page. JavaScript and DOM storage are
        // enabled for pages that need scripts and local storage. Wide viewport lets the page's
        // viewport meta tag decide its layout width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        loginView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets the WebView itself load each link the user follows, so
                // navigation stays inside this screen instead of going to an external browser.
                return false;
            }
        });
        //加载需要显示的网页
        loginView.loadUrl("http://help.example/ReleaseNotes/QuesTion%20Main/");
    }
}
