/*
 * Settings fragment that connects this module's screens to the shared settings page. Account
 * change and settings first run the parent's handling, then open OnlineAcountchangeActivity or
 * SystemSettingActivity. Logging in again stops RobotWakeUpService and closes the open activities
 * through ActivityManager. It then starts OnlineLoginActivity with the company name saved in
 * shared preferences.
 */
package com.nordenia.business.set;

import android.content.Intent;

import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.mine.WLBSettingActivity;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.zalderex.service.RobotWakeUpService;

public class WLBNormolSettingFragment extends WLBSettingActivity.WlbSetting_Fragment {

    private SharePreferenceUtil util;

    public static WLBNormolSettingFragment getInstanceMYfragment() {
        WLBNormolSettingFragment fragment = new WLBNormolSettingFragment();
        return fragment;
    }

    @Override
    public void toAccountChange() {
        super.toAccountChange();
        startActivity(new Intent(getContext(),OnlineAcountchangeActivity.class));

    }

    @Override
    public void toLogin() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        RobotWakeUpService.actionStop(getActivity());
        // The preference helper is created fresh on each call and needs the fragment to be
        // attached to an activity.
        util = new SharePreferenceUtil(getActivity());
        ActivityManager.getInstance().exit();
        // The login screen is started from this fragment's activity after exit() has been called
        // on ActivityManager.
        OnlineLoginActivity.startActivity(getActivity(),"","false",util.getCompany(),false);

    }

    @Override
    public void toSetting() {
        super.toSetting();
        startActivity(new Intent(getActivity(), SystemSettingActivity.class));
    }
}
