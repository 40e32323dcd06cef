/*
 * Runs MainActivity's start-up requests and handles their results. getDataFormAppSetting fetches
 * the app settings through AppConfigTool. If the server demands a new login, it shows a dialog
 * that logs out and reopens the login screen. Otherwise it may ask for battery exemption, starts
 * the version inquiry and loads the system and user data, refreshing the home head's voice button
 * once that succeeds. MainModel's answers come back through onSuccess and onFailure, told apart by
 * the request codes below.
 */
package com.nordenia.business.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.main.BatteryTool;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.business.main.model.HomeWeekTipsModel;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.login.base.DataBasePresenter;
import com.nordenia.wlbbusinesscommon.main.tool.AppConfigTool;
import com.nordenia.wlbcore.other.AppConfigHelper;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.homeModel.HomeNoticeModel;
import com.telvolia.core.homeModel.HomeProdateBean;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * Presenter of MainActivity: reads the app settings from the ERP server, then the newer screens'
 * settings and rights (wlbcore's AppConfig, publicquery 获取配置), asks for a new login when the
 * server refuses them, shows the expiry notice from the register info and fetches the
 * service telephone.
 */
public class MainPresenter extends DataBasePresenter<MainContract.MainView> implements MainContract.MainPresent {
    /**
     * Broadcast action sent after a forced re-login, once the login screen has been started and
     * this activity has finished.
     */
    public static String loginOutKey = "com.nordenia.business.loginOutKey";
    /**
     * onSuccess and onFailure compare the reported request code with these two values; any other
     * code is ignored.
     */
    private static final int REQUEST_REGISTER_INFO = 1;
    private static final int REQUEST_INQUIRY_VERSION = 5;
    private Activity mContext;
    private MainModel model;

    public MainPresenter(Activity context) {
        this.mContext = context;
        this.model = MainModel.getInstance();
    }

    @Override
    public void addBatteryOptimizations(final Activity mContext) {
        BatteryTool.gotoSettingIgnoringBatteryOptimizations(mContext);
    }

    @Override
    public void getDataFormAppSetting(final Activity mContext) {
        AppConfigTool.getConfig((ActivitySupportParent) mContext, new AppConfigTool.Config() {
            @Override
            public void config(boolean isReLogin, String msg) {
                if (isReLogin) {
                    reLogin(mContext, msg);
                } else {
                    if (getView() != null) {
                        getView().noWantReLogin();
                    }
                    // The battery exemption is asked for only when automatic sign-in is switched
                    // on in the settings.
                    if (AppSetting.getAppSetting().getBool("openautosign")) {
                        addBatteryOptimizations(mContext);
                    }
                    getInquiryVersion(mContext);
                    AppConfigHelper helper = new AppConfigHelper();
                    helper.setBackListener(new AppConfigHelper.onBackListener() {
                        @Override
                        public void onSuccess() {
                            // Cached bill info is cleared once the new system and user data have
                            // loaded.
                            BillCommon.clearBillInfo();
                            // The home fragment is found by its class-name tag; when it is absent
                            // or has no head view, the voice button is left as it was.
                            HomeFragment home = (HomeFragment) ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
                            if (home != null && home.getHomeHeadView() != null) {
                                home.getHomeHeadView().showVoiceButton();  // the voice button by the rights just loaded
                            }
                        }

                        @Override
                        public void onfailure() {
                        }
                    });
                    helper.getSysAndUserData(mContext);
                }
            }
        }, "false");
    }

    /**
     * Logs out, keeps the company name and opens the login screen.
     */
    private void reLogin(final Activity mContext, String msg) {
        NormalDialog.initConfirmDialog(mContext, "提示:重新登录", msg, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                // Teardown runs before the login screen opens: the sign-in service and push stop,
                // model.LoginOut runs and both setting stores are cleared.
                SigninService.actionStop(mContext);
                JPushCommon.init(mContext).stopJPush();
                model.LoginOut(mContext);
                AppSetting.getAppSetting().clear();
                AppConfig.getAppParams().clear();
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(mContext);
                // The company is read before the account and password are removed, so it can
                // prefill the new login screen.
                String company = sharePreferenceUtil.getCompany();
                sharePreferenceUtil.removeAccount();
                sharePreferenceUtil.removePassword();
                // The login screen gets an empty account, "true" for isQieHuan and update false,
                // and it starts with the back stack cleared.
                OnlineLoginActivity.startActivity(mContext, "", "true", company, false);
                mContext.finish();
                mContext.sendBroadcast(new Intent(loginOutKey));
                dialog.dismiss();
            }
        }).show().outCancel(false);
    }

    @Override
    public void getRegisterInfo(final Activity mContext) {
        model.getRegisterInfo(mContext, AppConfig.getAppParams().getValue("COMPANYINFO"), this);
    }

    @Override
    public void getInquiryVersion(final Activity mContext) {
        model.getInquiryVersion(mContext, this);
    }

    @Override
    public void onSuccess(Integer requestCode, Object obj) {
        if (requestCode == REQUEST_REGISTER_INFO) {
            // Within the last 30 days before the expiry date, or after it, the expiry notice is shown.
            HomeNoticeModel notice = ComFunc.getDeadTime((HomeProdateBean) obj);
            // A null notice shows nothing; for example, 12 days left shows the notice, while 45
            // does not.
            if (notice != null && notice.getTimeDiffer() <= 30) {
                HomeNoticeListActivity.startActivity(mContext, notice.getContent(), notice.getTime(), new ArrayList<HomeWeekTipsModel>());
            }
        } else if (requestCode == REQUEST_INQUIRY_VERSION) {
            if (getView() != null) {
                // The view is told the inquiry ended on success and on failure alike;
                // register-info failures are not handled.
                getView().getInquiryVersionEnd();
            }
        }
    }

    @Override
    public void onFailure(Integer requestCode, Object obj) {
        if (requestCode == REQUEST_INQUIRY_VERSION && getView() != null) {
            getView().getInquiryVersionEnd();
        }
    }
}
