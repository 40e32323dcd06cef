/*
 * Displays a fixed remote help page inside a WebView. startActivity is the entry point; onCreate
 * sets up the layout and title, then configures the WebView with no caching, JavaScript and DOM
 * storage, and keeps link navigation inside the view before loading the page. onDestroy clears the
 * field that holds the view.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class LoginSolutionPageActivity extends ActivitySupportParent {

    private WebView loginView;

    public static void startActivity(Activity context){
        Intent intent = new Intent(context,LoginSolutionPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_solution_page);
        getActionBar().setTitle("解决方案");

        loginView = (WebView) findViewById(R.id.loginView);
        WebSettings settings = loginView.getSettings();
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage API，如果加载的 html 使用了 Html5 的 LocalStorage 则一定要开启，不然无法保存状态。
        settings.setDomStorageEnabled(true);
        // Lets the page's viewport meta tag control the layout width instead of fitting the page
        // to the screen width.
        settings.setUseWideViewPort(true);

        // The client must be installed before loadUrl so that link handling applies from the first
        // navigation.
        loginView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes the WebView load the tapped link itself instead of handing
                // it to another app, so the user stays on this screen.
                return false;
            }
        });


        // Loaded only after all settings are applied, so the first request already runs without
        // cache and with JavaScript enabled.
        loginView.loadUrl("http://help.example/ReleaseNotes/QuesTion%20Main/");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginView = null;
    }
}
