/*
 * Shows a login help screen whose layout depends on the "iscloud" app parameter, and sets the
 * action bar title in onCreate; the other lifecycle hooks are empty.
 */
package com.nordenia.wlbonline.main.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;

@BaiduStatistics("登录帮助页面")
public class LoginExplainActivity extends BaseModelActivity {
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getActionBar().setTitle("登录说明");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void ContentView() {
        String isCloud = AppConfig.getAppParams().getValue("iscloud");
        // Boolean.valueOf gives true only for "true" in any letter case, so a null, empty or other
        // value falls through to the standard layout.
        Boolean iscloud = Boolean.valueOf(isCloud);
        if (iscloud){
            setContentView(R.layout.activity_login_cloud_explain);
        }else {
            setContentView(R.layout.activity_login_explain);
        }
    }
}
