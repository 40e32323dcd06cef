/*
 * Shows the user agreement layout with a fixed action bar title; the other setup hooks are empty.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;

public class UserAgreementActivity extends BaseModelActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it already exists during the base
        // class's own setup.
        setContentView(R.layout.activity_user_agreement);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("用户协议");
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }
}
