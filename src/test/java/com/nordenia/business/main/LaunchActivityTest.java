/*
 * Checks where the splash screen leads. With nothing saved it opens the online login. With a saved
 * company, account, password and operator it opens MainActivity or PadHomeActivity, depending on
 * the GMPAD flag. An empty operator id sends it back to login. Each check builds a fresh splash
 * screen and reads the screen it starts after two seconds of main-looper time.
 */
package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbgmpad.main.PadHomeActivity;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandIn;

/** The splash screen opens the login screen, or home when a login is saved. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * First asserts that nothing is started at once, so the redirect must come from the timed
     * step. It then advances the main looper two seconds and returns the Intent started then.
     */
    private Intent launch() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes the credentials through SharePreferenceUtil and sets both OPERATORID and GMPAD in a
     * single apply.
     */
    private void saveLogin(String gmpad) {
        SharePreferenceUtil util = new SharePreferenceUtil(RuntimeEnvironment.getApplication());
        util.setCompany("company");
        util.setAccount("account");
        util.setLoginPassword("password");
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("GMPAD", gmpad).apply();
    }

    @Test
    public void firstStartShowsLoginAfterTwoSeconds() {
        assertEquals(OnlineLoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedLoginOpensHomeOrPadHome() {
        saveLogin("false");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // Saving again changes only GMPAD. The second launch in the same test shows that the flag
        // is read at every launch.
        saveLogin("true");
        assertEquals(PadHomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedLoginWithoutOperatorShowsLogin() {
        saveLogin("false");
        // Clears only the operator id while the saved credentials stay in place.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "").apply();
        assertEquals(OnlineLoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
