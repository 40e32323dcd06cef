/*
 * Opens OnlineLoginActivity, clears the screens it started while setting up, clicks one of its
 * links and reads the next screen started. nextScreen pops started intents until one names a
 * component, skipping implicit ones, and gives that class name, or null once none are left. Each
 * opened screen is then set up on its own to check that it starts.
 */
package com.nordenia.wlbbusinesscommon.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.mine.LoginSolutionPageActivity;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The login screen's links open the user agreement and, when the ERP server can't be reached, the solution page. */
@RunWith(RobolectricTestRunner.class)
public class LoginMVPActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private String nextScreen(OnlineLoginActivity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        OnlineLoginActivity activity = Robolectric.buildActivity(OnlineLoginActivity.class).setup().get();
        // Drains what setup started, so the next read is the screen the agreement link opens.
        nextScreen(activity);
        activity.findViewById(R.id.btn_agreement).performClick();
        assertEquals(UserAgreementActivity.class.getName(), nextScreen(activity));
        Robolectric.buildActivity(UserAgreementActivity.class).setup();
    }

    @Test
    public void unreachableErpServerOffersTheSolutionPage() {
        // The login call answers code -1 with the ERP failure message, which should make the
        // screen show the dialog offering 解决方案.
        standIn.server.answer("loginfromv20", "{\"code\":\"-1\",\"msg\":\"ERP接口服务器访问失败。\",\"json\":\"\"}");
        OnlineLoginActivity activity = Robolectric.buildActivity(OnlineLoginActivity.class).setup().get();
        activity.edtCompany.setText("company");
        activity.edtAccount.setText("account");
        activity.edtPwd.setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        View dialog = MenuScreens.dialogShowing(activity, "解决方案");
        // Screens started up to here are drained so the next read is the one the 解决方案 tap starts.
        nextScreen(activity);
        BillSteps.text(dialog, "解决方案").performClick();
        assertEquals(LoginSolutionPageActivity.class.getName(), nextScreen(activity));
        Robolectric.buildActivity(LoginSolutionPageActivity.class).setup();
    }
}
