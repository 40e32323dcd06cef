/*
 * Shows the static user agreement layout and sets the action bar title.
 */
package com.nordenia.wlbonline.main.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbmiddleware.R;

/**
 * 用户协议与责任
 */
@BaiduStatistics("用户协议责任书")
public class UserAgreementActivity extends BaseModelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the com.zalderex resources, while the layout comes from the
        // middleware R imported above.
        getActionBar().setTitle(com.zalderex.R.string.main_login_user_agreement_title);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {

    }

}
