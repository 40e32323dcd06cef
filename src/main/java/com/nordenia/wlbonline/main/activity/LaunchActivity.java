package com.nordenia.wlbonline.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baidumap.model.AddressDetails;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.network.DownloadFile;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.AppConfigHelper;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataCleanManagerUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.zalderex.R;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：启动页
 */
@BaiduStatistics("加载页面")
public class LaunchActivity extends BaseModelActivity {

    /**
     * Config key for the last patch version handed to Tinker, compared with the version the server
     * reports.
     */
    private static final String TINKERVERSION = "tinkerversion";
    private TextView text_date;
    private static final String ISPHONEFIRSTLOGIN = "String";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before any view is inflated, so it comes before
        // super.onCreate.
        setTheme(R.style.NoTitleBarNoBG);
        super.onCreate(savedInstanceState);
        // When the launcher only brings an existing task to the front, this new instance closes at
        // once instead of restarting the startup flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
            return;
        }

    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_launch);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        text_date = findViewById(com.nordenia.wlbmiddleware.R.id.text_date);
        // Data is cleaned here while the flag is not yet "true". initData then stores "true", so
        // later launches skip the clean, which depends on initView running before initData.
        if (!AppConfig.getAppParams().getValue(ISPHONEFIRSTLOGIN).equals("true"))
            DataCleanManagerUtil.cleanApplicationData(this);

        //版权年份为当前年份
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String yearString = String.valueOf(year);
        // The year comes from the device clock, so the line always ends with the current year.
        text_date.setText("copyright\u00a9 2001-" + yearString + " wulianbao");


    }

    @Override
    protected void initData() {

        //提前初始化省市区的json文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                AddressDetails.getInstance();
            }
        }).start();

        if (!AppConfig.getAppParams().getValue(ISPHONEFIRSTLOGIN).equals("true")) {
            AppConfig.getAppParams().setValueOutServer(this, ISPHONEFIRSTLOGIN, "true");
        }
    }

    @Override
    protected void personalMethod() {
        dealTinker();
        // An empty linkurl means no server address is set, so the config request is skipped and
        // login opens directly.
        if (!AppConfig.getAppParams().getValue("linkurl").equals("")) {

            AppConfigHelper appConfigHelper = new AppConfigHelper();
            appConfigHelper.getSysAndUserData((ActivitySupportParent) mContext);
            appConfigHelper.setBackListener(new AppConfigHelper.onBackListener() {
                @Override
                public void onSuccess() {
                    // A missing ERP version is treated like an old one and goes to login.
                    if (StringUtils.isNullOrEmpty(ConfigComm.erpVersion())) {
                        startLogin();
                        return;
                    }
                    //版本号低于20.0时跳转至登录页
                    if (DecimalUtils.stringToDouble(ConfigComm.erpVersion()) < DecimalUtils.stringToDouble("20.0")) {
                        startLogin();

                    } else {
                        MainActivity.start(LaunchActivity.this, true);

                        finish();
                    }


                }

                @Override
                public void onfailure() {
                    // 跳转至登入界面
                    startLogin();
                }
            });
        } else {
            startLogin();
        }
    }

    /**
     * Finishing here keeps the launch screen out of the back stack behind the login screen.
     */
    private void startLogin() {
        LoginActivity.start(this);
        finish();
    }


    private void dealTinker() {
        String versionName = "";
        // If the package lookup fails, the request is sent with an empty version string.
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //查热更新文件夹是否存在文件
        LiteHttp.with()
                .server(ConstValue.WLBOUTSERVERURL)
                .method("wlbhashot")
                .jsonParam("version", versionName)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int returncode, String responseinfo, String json, JSONObject jsonObject) throws JSONException {
                        if (returncode == 0) {
                            // The version is read from the first element of the "json" array; a
                            // missing key throws a JSONException out of this callback.
                            String version = jsonObject.getJSONArray("json").getJSONObject(0).getString(TINKERVERSION).toString();

                            // With a patch already loaded, the download happens only when the
                            // stored version differs from the server's. With no patch loaded, it
                            // always downloads.
                            if (Tinker.with(getApplicationContext()).isTinkerLoaded()) {
                                //从配置文件中读取配置项，判断是否是同一个版本,只有不是同个版本才下载更新
                                if (!(AppConfig.getAppParams().getValue(TINKERVERSION).equals(version))) {
                                    downloadHot(version);
                                }
                            } else {
                                downloadHot(version);
                            }


                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // Request failures are ignored, so the patch check never holds up the move to
                    // login or main.
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    private void downloadHot(String tinkerversion) {
        // The patch is saved under a fixed file name in DownloadHotPath; progress and failure are
        // not acted on.
        DownloadFile.get().download(mContext, ConstValue.WLBHOTSERVERURL + "gjpwlb.apk", ConstValue.DownloadHotPath, "gjpwlb.apk", new DownloadFile.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                hotDeal(tinkerversion);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }

    private void hotDeal(String tinkerversion) {
        TinkerInstaller.onReceiveUpgradePatch(SampleApplicationContext.context, ConstValue.DownloadHotPath + "gjpwlb.apk");
        // The version is stored right after the patch file is handed to Tinker, and later launches
        // compare against it.
        AppConfig.getAppParams().setValueWithoutApply(TINKERVERSION, tinkerversion).apply();
    }


}
