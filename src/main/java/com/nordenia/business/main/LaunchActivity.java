/*
 * Shows a splash screen, records whether this is the first launch, reports the device model to the
 * server, then after two seconds moves on to a home screen or the login screen. initView creates
 * the shared preference helper that initData and the machine check rely on, so it must run before
 * them. The delayed jump is posted on the activity's handler, and onDestroy clears that handler.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.baidumap.model.AddressDetails;
import com.nordenia.wlbgmpad.main.PadHomeActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.DataCleanManagerUtil;
import com.telvolia.core.utils.SharePreferenceUtil;

import java.util.Calendar;

import org.json.JSONObject;

//启动页
public class LaunchActivity extends BaseModelActivity {

    private TextView text_date;
    private SharePreferenceUtil util;
    /**
     * Holds the delayed navigation task so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launch);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        text_date = (TextView) findViewById(R.id.text_date);

        util = new SharePreferenceUtil(LaunchActivity.this);
        // A null or empty first-login flag means no launch has stored it yet, so application data
        // is cleared before anything is written.
        if (util.getIsPhoneFirstLogin() == null || util.getIsPhoneFirstLogin().equals("")){
            DataCleanManagerUtil.cleanApplicationData(LaunchActivity.this);
        }

        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        text_date.setText("copyright©" + " 2001-" + year + " examplesoft");    }

    @Override
    protected void initData() {

        // 启动线程缓存地址数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                AddressDetails.getInstance();
            }
        }).start();
        getMachine();

        // The flag becomes "true" on the run where it was empty and "false" on every later run, so
        // only the first launch keeps "true".
        if (util.getIsPhoneFirstLogin() == null || util.getIsPhoneFirstLogin().equals(""))
        {
            util.setIsPhoneFirstLogin("true");
        }else
        {
            util.setIsPhoneFirstLogin("false");
        }
    }

    @Override
    protected void personalMethod() {
        // Runs once, 2000 ms after posting, unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                SharePreferenceUtil util = new SharePreferenceUtil(LaunchActivity.this);
                // 判断是否全程自动登录,没有跳转到登录页面,如果已经登录过了跳转到home页面
                if (util.getCompany().length() > 0
                        && util.getAccount().length() > 0
                        && util.getLoginPassword().length() > 0
                        // 读取当前的操作员ID
                        && AppConfig.getAppParams().getValue("OPERATORID").length() > 0) {
                    JPushCommon jPushCommon = JPushCommon.init(LaunchActivity.this);
                    jPushCommon.startJPush();
                    // The GMPAD check ignores case, so "TRUE" also opens the pad home.
                    if (AppConfig.getAppParams().getValue("GMPAD").toLowerCase().equals("true")) {
                        intent = new Intent(LaunchActivity.this, PadHomeActivity.class);
                    } else {
                        intent = new Intent(LaunchActivity.this, MainActivity.class);
                    }
                    startActivity(intent);
                } else {
                    intent = new Intent(LaunchActivity.this, OnlineLoginActivity.class);
                    startActivity(intent);
                }
                // Closing the splash keeps the back button from returning to it.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending task, so a destroyed splash never starts the next
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void getMachine() {
        // Posts the device model to the server and stores the result as a "true"/"false" string in
        // preferences.
        LiteHttp.with(this)
                .server(ConstLogin.getUrl())
                .method("getmachinae")
                .jsonParam("phonemachinaename", Build.MODEL)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String errMsg, String resultDescription, JSONObject result) {
                        // Only status 0 marks the machine as "true"; any other status in a
                        // successful reply stores "false".
                        if (statusCode == 0) {
                            util.setMachine("true");
                        }
                        else {
                            util.setMachine("false");
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int statusCode, String errMsg) {
                        // A negative code or a request failure also stores "false", so every
                        // outcome overwrites the previous value.
                        util.setMachine("false");
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        util.setMachine("false");
                    }
                })
                .post();
    }
}
