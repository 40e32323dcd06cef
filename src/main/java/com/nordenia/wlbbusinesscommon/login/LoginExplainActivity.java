/*
 * Screen that shows the login-terms layout, opened through the static helper, which passes no
 * extras.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 这个类用于说明登录条款
 */
public class LoginExplainActivity extends ActivitySupportParent {


    //静态启动LoginExplainActivity
    public static void startActivity(Activity activity) {
        // An explicit intent with no flags, so the screen opens on the caller's task.
        Intent intent = new Intent(activity, LoginExplainActivity.class);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs.
        setContentView(R.layout.activity_loginexplain);
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("");
    }
}
