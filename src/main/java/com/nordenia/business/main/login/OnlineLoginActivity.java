/*
 * Starts the login screen with its account, company and flags, opens the home screen after login,
 * and fills the login form from a scanned code.
 */
package com.nordenia.business.main.login;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbbusinesscommon.login.LoginMVPActivity;
import com.nordenia.wlbbusinesscommon.login.model.LoginScanModel;
import com.nordenia.wlbbusinesscommon.login.presenter.LoginPresenter;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.telvolia.core.ActivitySupportParent;

/**
 * The phone login screen. LoginMVPActivity loads this class by name; after a successful login it
 * opens the normal home screen.
 */
public class OnlineLoginActivity extends LoginMVPActivity {

    public static void startActivity(Activity activity, String account, String isQieHuan, String company, boolean update) {
        Intent intent = new Intent(activity, OnlineLoginActivity.class);
        // The extras do not follow the parameter order: account goes in DATA1, company in DATA2,
        // isQieHuan in DATA3 and update in DATA4.
        intent.putExtra(DATA1, account);
        intent.putExtra(DATA2, company);
        intent.putExtra(DATA3, isQieHuan);
        intent.putExtra(DATA4, update);
        // NEW_TASK together with CLEAR_TASK empties the current back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String account, String isQieHuan, String company) {
        // Same as the five-argument form, with update set to false.
        startActivity(activity, account, isQieHuan, company, false);
    }

    @Override
    public void toNormalHome() {
        super.toNormalHome();
        // The base handling runs first, then MainActivity opens with true.
        MainActivity.start(this, true);
    }

    @Override
    public void ToScan() {
        super.ToScan();
        CommonScanActivity.startNormalScanWithResult(OnlineLoginActivity.this, new OnScanResultListener() {
            @Override
            public void onScanResult(ActivitySupportParent aty, String result) {
                LoginScanModel model = LoginPresenter.scanForLogin(result);
                // A null model means the scanned text is not a login code, so only a toast is
                // shown.
                if (model == null)
                    showToast("扫码错误");
                else {
                    edtAccount.setText(model.getA());
                    edtCompany.setText(model.getC());
                    // Account and company come from the code, and the password field is emptied,
                    // so the user types it again for the new account.
                    edtPwd.setText("");
                }
            }

            @Override
            public void onScanResultSOC(ActivitySupportParent aty, String worksopID, String worksopNo, String worksopName) {

            }
        });
    }
}
