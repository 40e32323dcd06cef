/*
 * Drives the change-password screen under Robolectric through change, which fills the old, new and
 * repeated fields and then taps the menu's change action. The tests then check what the
 * changepassword call received and the saved login password. One test answers that call with an
 * empty JSON string and waits for the activity to finish. The other gives two different new
 * entries and expects a toast and no post.
 */
package com.nordenia.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Change the password; both new entries must agree. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The old password is always "old1", so each test chooses only the two new entries. The menu
     * click comes last, so every field is set before the action runs.
     */
    private ChangePasswordActivity change(String newPassword, String repeated) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_oldpsd)).setText("old1");
        ((EditText) activity.findViewById(R.id.et_newpsd)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_repeatnewpsd)).setText(repeated);
        shadowOf(activity).clickMenuItem(R.id.action_changepassword);
        return activity;
    }

    @Test
    public void newPasswordIsSentAndSaved() throws Exception {
        standIn.server.answerJson("changepassword", "\"\"");
        ChangePasswordActivity activity = change("new2", "new2");
        // Finishing shows the reply was handled. Reading the post or the preference before that
        // could find nothing yet.
        StandIn.until(activity::isFinishing);

        JSONObject sent = new JSONObject(standIn.server.posted("changepassword").get(0).get("json"));
        assertEquals("old1", sent.getString("originalpwd"));
        assertEquals("new2", sent.getString("newpwd"));
        // The new password is read back from the saveFileName_wlb preference file through the same
        // utility class the screen uses.
        assertEquals("new2", new SharePreferenceUtil(activity, "saveFileName_wlb").getLoginPassword());
    }

    @Test
    public void differentRepeatIsRefused() {
        ChangePasswordActivity activity = change("new2", "new3");
        assertEquals(activity.getString(R.string.changepassword_password_notthesame), ShadowToast.getTextOfLatestToast());
        // A mismatch is caught before any request is made, so the list of changepassword posts
        // stays empty.
        assertTrue(standIn.server.posted("changepassword").isEmpty());
    }
}
