/*
 * Pad settings fragment that sends account change, login and system settings to pad screens:
 * account change and settings run the base handler, then open PadAcountchangeActivity or
 * SysSettingPadActivity.
 */
package com.nordenia.wlbgmpad.mine;

import android.content.ComponentName;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.mine.WLBSettingActivity;
import com.telvolia.core.utils.SharePreferenceUtil;

public class WLBPadSettingFragment extends WLBSettingActivity.WlbSetting_Fragment {
    private SharePreferenceUtil util;
    /**
     * Returns a new instance on each call.
     */
    public static WLBPadSettingFragment getInstanceMYfragment(){
        return  new  WLBPadSettingFragment();
    }


    @Override
    public void toAccountChange() {
        super.toAccountChange();
         Intent intent=new Intent(getContext(),PadAcountchangeActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the other two, this skips the base toLogin and opens the middleware login with an
     * empty account, the saved company and the switch flag false, then finishes the host activity.
     */
    @Override
    public void toLogin() {
         util=new SharePreferenceUtil(getActivity());
        Intent intent = new Intent();
        intent.putExtra("account", "");
        intent.putExtra("company", util.getCompany());
        intent.putExtra("isQieHuan", "false");
        intent.putExtra("update", false);
        intent.setComponent(new ComponentName("com.nordenia.wlbmiddleware", "com.nordenia.business.main.login.OnlineLoginActivity"));
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void toSetting() {
        super.toSetting();
        Intent intent = new Intent(getActivity(), SysSettingPadActivity.class);
        startActivity(intent);
    }
}
