/*
 * Shows the update notes page in a WebView, using the URL from the "sys_updateinfourl" app
 * parameter. Both the back key and the action bar home button step back through the page history
 * before leaving the screen.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.zalderex.R;

@BaiduStatistics("升级描述页面")
public class UpdatePageActivity extends BaseModelActivity {

    private WebView updateView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdatePageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_updatepage);
    }

    /**
     * 初始化页面
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        updateView = (WebView) findViewById(com.nordenia.wlbmiddleware.R.id.updateView);
        WebSettings settings = updateView.getSettings();
        // Skips the cache, so each visit loads the current notes.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//是否使用 JavaScript 的 DOM storage，默认值是 false。这个本地存储是HTML5 标准规定的一部分
        settings.setUseWideViewPort(true);//与 setLoadWithOverviewMode 配合使用，表示webview的DOM 特征比例达到手机window默认的视图大小。

        updateView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //返回false，由WebView自身加载URL
                return false;
            }
        });
    }

    @Override
    protected void getPageParam() {}

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {
        String url = AppConfig.getAppParams().getValue("sys_updateinfourl");
        // If the parameter is empty or null, a "no page" toast is shown instead and the WebView
        // stays blank.
        if (!TextUtils.isEmpty(url)) {
            updateView.loadUrl(url);
        } else {
            WLBToast.showToast(mContext, getString(R.string.comomon_no_page));
        }
    }

    @Override
    public void onBackPressed() {
        if (updateView.canGoBack()) {
            updateView.goBack();//网页退回
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {                             //下面的按钮是webview回退历史确认
            if (updateView.canGoBack()) {
                updateView.goBack();
            } else {
                super.onBackPressed();
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(R.string.main_person_update);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources when the activity ends. The field is then set to null.
        updateView.destroy();
        updateView = null;
    }

}
