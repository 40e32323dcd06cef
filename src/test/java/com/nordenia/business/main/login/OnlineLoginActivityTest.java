/*
 * Drives the login screen through the shared login helper and checks both server outcomes. Each
 * test first queues the loginfromv20 reply. The helper then builds the activity, checks its labels
 * and their order at the phone size set by Config, taps the password field, fills the three fields
 * and clicks login. A refused login must leave the activity open with no password saved. An
 * accepted one must finish it, start MainActivity, and save the trimmed company, account, password
 * and server settings.
 */
package com.nordenia.business.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Log in with company, account and password (the fields and the button read their words, on a phone's screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text measured as on a device
public class OnlineLoginActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns right after the click, before the reply has been handled, so each caller waits with
     * StandIn.until before asserting.
     */
    private OnlineLoginActivity login(String company, String account, String password) {
        OnlineLoginActivity activity = Robolectric.buildActivity(OnlineLoginActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_login);  // the words the user goes by
        // The three hints and the button text are joined into one string so that a single
        // assertion covers all four labels and their wording.
        assertEquals("公司名称 账号 密码 登录", activity.edtCompany.getHint() + " " + activity.edtAccount.getHint() + " "
                + activity.edtPwd.getHint() + " " + button.getText());
        MenuScreens.onScreenInOrder(activity.edtCompany, activity.edtAccount, activity.edtPwd, button);
        // ACTION_DOWN then ACTION_UP at the same time and the same point (10, 10) make one tap
        // inside the password field.
        long now = SystemClock.uptimeMillis();  // the user taps into the password field
        activity.edtPwd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.edtPwd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        activity.edtCompany.setText(company);
        activity.edtAccount.setText(account);
        activity.edtPwd.setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        // The whole envelope is given here, with code -1 and a msg; the toast must then show
        // exactly that msg.
        standIn.server.answer("loginfromv20", "{\"code\":\"-1\",\"msg\":\"wrong password\",\"json\":\"\"}");
        OnlineLoginActivity activity = login("company", "account", "bad");
        StandIn.until(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every started intent; one with a component would mean a screen was opened despite
        // the refusal.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());  // only the permission request, no screen
        }
        assertFalse(activity.isFinishing());
        // An empty saved password shows that the failed attempt stored nothing.
        assertEquals("", new SharePreferenceUtil(activity).getLoginPassword());
    }

    @Test
    public void acceptedLoginSavesTheCredentialsAndOpensHome() throws Exception {
        // linkurl holds ${server}, which the assertion on ERPURL expects to come back as the local
        // server's url.
        standIn.server.answerJson("loginfromv20", "{\"account\":\"main\",\"dbname\":\"db1\",\"operatorid\":\"7\","
                + "\"operatorname\":\"Wang\",\"linkurl\":\"${server}\",\"token\":\"t1\",\"appkey\":\"k1\","
                + "\"localserialno\":\"1\",\"signkey\":\"s1\"}");
        // The company has spaces around it; the saved value and the companyinfo sent are both
        // expected without them.
        OnlineLoginActivity activity = login(" company ", "account", "secret");
        StandIn.until(activity::isFinishing);
        MenuScreens.started(activity, MainActivity.class);

        SharePreferenceUtil saved = new SharePreferenceUtil(activity);
        assertEquals("company", saved.getCompany());
        assertEquals("account", saved.getAccount());
        assertEquals("secret", saved.getLoginPassword());
        assertEquals("7", AppConfig.getAppParams().getValue("OPERATORID"));
        assertEquals(standIn.server.url(), AppConfig.getAppParams().getValue("ERPURL"));
        // The request body is a JSON string in the json field of the post; a sign field must sit
        // beside it.
        JSONObject sent = new JSONObject(standIn.server.posted("loginfromv20").get(0).get("json"));
        assertEquals("company", sent.getString("companyinfo"));
        assertTrue(standIn.server.posted("loginfromv20").get(0).containsKey("sign"));
    }
}
