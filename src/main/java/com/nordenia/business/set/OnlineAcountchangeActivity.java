package com.nordenia.business.set;

import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.mine.AcountChangeActivity;
import com.nordenia.wlbcore.other.ActivityManager;

/**
 * Switches account by opening the phone login screen with the chosen account and company.
 */
public class OnlineAcountchangeActivity extends AcountChangeActivity {

    @Override
    public void toLogin(String code, String company) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        super.toLogin(code, company);
        OnlineLoginActivity.startActivity(this, code, "true", company, false);
        // Closes the activities ActivityManager tracks, then this one.
        ActivityManager.getInstance().exit();
        finish();
    }
}
