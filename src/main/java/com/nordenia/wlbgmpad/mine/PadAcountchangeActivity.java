/*
 * Pad account switch: once the base toLogin has run, it passes the chosen code and company to the
 * middleware login screen, flagged as a switch and not an update, then closes the tracked
 * activities and this one.
 */
package com.nordenia.wlbgmpad.mine;

import android.content.ComponentName;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.mine.AcountChangeActivity;
import com.nordenia.wlbcore.other.ActivityManager;

/**
 * Switches account by opening the login screen of com.nordenia.wlbmiddleware with the chosen account
 * and company.
 */
public class PadAcountchangeActivity extends AcountChangeActivity {

    @Override
    public void toLogin(String code, String company) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        super.toLogin(code, company);
        Intent intent = new Intent();
        intent.putExtra("account", code);
        intent.putExtra("company", company);
        intent.putExtra("isQieHuan", "true");
        intent.putExtra("update", false);
        intent.setComponent(new ComponentName("com.nordenia.wlbmiddleware", "com.nordenia.business.main.login.OnlineLoginActivity"));
        startActivity(intent);
        // Closing comes after startActivity, so the login screen is already requested when this
        // stack goes away.
        ActivityManager.getInstance().exit();
        finish();
     }
}
