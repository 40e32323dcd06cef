/*
 * Shows the client and server version numbers and links to the contact page, the user agreement
 * and an update check. initView wires three views to onClick, and initData fills the version
 * labels from the installed package and the stored erpdbversion parameter. doUpdateApp is static
 * and takes any ActivitySupportParent, so other screens can reuse it. It asks the app server for
 * the latest version and compares it with the installed one. Only when the server's is newer does
 * it fetch release notes from a second server and show them in an UpdateAPKDialog.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics(value = "关于物联宝")
public class AboutWlbActivity extends BaseModelActivity implements View.OnClickListener {

    private TextView mTxtClientVersion;
    private TextView mTxtServerVersion;
    private TextView mTxtContactUs;
    private TextView mTxtCheckUpdate;
    private Button mBtnAgreement;


    /**
     * Launcher with no extras; getPageParam reads nothing.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutWlbActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_about_wlb);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtClientVersion = (TextView) findViewById(R.id.txt_client_version);
        mTxtServerVersion = (TextView) findViewById(R.id.txt_server_version);
        mTxtContactUs = (TextView) findViewById(R.id.txt_contanct_us);
        mTxtCheckUpdate = (TextView) findViewById(R.id.txt_check_update);
        mBtnAgreement = (Button) findViewById(R.id.btn_agreement);
        mTxtContactUs.setOnClickListener(this);
        mTxtCheckUpdate.setOnClickListener(this);
        mBtnAgreement.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTxtClientVersion.setText(String.format("%s.%s", ComFunc.getVersionName(mContext), ComFunc.getVersionCode(mContext)));
        // Read from the stored app parameters rather than requested here, so it shows whatever
        // erpdbversion value was last saved.
        mTxtServerVersion.setText(AppConfig.getAppParams().getValue("erpdbversion"));
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onClick(View v) {
        // Only three views get this listener, so the agreement button is the only view that
        // reaches the final else.
        if (v.getId() == R.id.txt_contanct_us) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.txt_check_update) {
            doUpdateApp(this);
        } else {
            Intent intent = new Intent(this, UserAgreementActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void setDefaultTitle() {
        setTitle(getString(R.string.main_person_title_aboutwlb));
    }

    /**
     * 检查更新
     *
     * @param activity 物联宝的activity
     */
    public static void doUpdateApp(ActivitySupportParent activity) {
        // First request: getappversion on the app server. Each reply is handled inside a try, so a
        // malformed reply or a missing key is only logged and nothing is shown.
        LiteHttp.with(activity)
                .wlbServer()
                .method("getappversion")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String result, JSONObject jsonObject) {
                        try {
                            // getString throws JSONException if appversion is absent, which skips
                            // both the second request and the toast.
                            String appversion = new JSONObject(result).getString("appversion");
                            String versionName = ComFunc.getVersionName(activity);
                            // Compared part by part as numbers: "10.0" against "9.0" is positive,
                            // and an equal or smaller result shows the up-to-date toast.
                            int compareTo = ConstLogin.compareVersion(appversion, versionName);
                            if (compareTo > 0) {
                                // The second request goes to the fixed WLBOUTSERVERURL, not the
                                // app server, and is made only when the server version is strictly
                                // newer.
                                LiteHttp.with(activity)
                                        .server(ConstValue.WLBOUTSERVERURL)
                                        .method("wlbupdate")
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int i, String s, final String result, JSONObject jsonObject) {
                                                try {
                                                    JSONObject jsonObject1 = new JSONObject(result);
                                                    String title = jsonObject1.getString("title");
                                                    String version = jsonObject1.getString("version");
                                                    String content = jsonObject1.getString("content");
                                                    // Title, version and content come straight from the
                                                    // wlbupdate reply; if any key is missing, the catch
                                                    // below skips the dialog entirely.
                                                    UpdateAPKDialog updateDialog = new UpdateAPKDialog(activity, "", title, version, content, false, false);
                                                    updateDialog.showDialog();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).post();
                            } else {
                                WLBToast.showToast(activity, com.zalderex.R.string.main_person_new_version);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).post();
    }
}
