/*
 * Adds a notice through AddNoticeActivity and checks that a title shorter than 4 characters is
 * refused with a toast and nothing posted. A valid notice is posted to addnotice, the screen
 * finishes, and the id the server returns is then pushed to pushnoticetojiguangserver. The push
 * address is a static in ConstValue, so it is pointed at StandIn's server before each test and put
 * back after.
 */
package com.nordenia.wlbonline.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.nordenia.business.main.MenuScreens;

import server.StandIn;

/** Add a notice (a title of 4 characters at least) and push it once saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddNoticeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Holds ConstValue.WLBJPUSHSERVERURL as it was before the test, so it can be put back.
     */
    private String pushServer;

    /** The push goes to the address in wlbcore's ConstValue, which StandIn leaves alone: point it at the stand-in too. */
    @Before
    public void pushToTheStandIn() {
        pushServer = ConstValue.WLBJPUSHSERVERURL;
        ConstValue.WLBJPUSHSERVERURL = standIn.server.url();
    }

    @After
    public void restorePushServer() {
        // The push address is static and outlives the test, so leaving it on this server would
        // send later tests' pushes here.
        ConstValue.WLBJPUSHSERVERURL = pushServer;
    }

    @Test
    public void aNewNoticeNeedsAFourCharacterTitleAndIsPushedOnceSaved() throws Exception {
        standIn.server.answerJson("addnotice", "{\"id\":\"n2\"}");
        standIn.server.answerJson("pushnoticetojiguangserver", "\"\"");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        AddNoticeActivity.startActivity(list);
        // AddNoticeActivity.startActivity only records an intent on the list screen; building the
        // activity from that intent is what runs it.
        AddNoticeActivity add = Robolectric.buildActivity(AddNoticeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        MenuScreens.onScreenInOrder(add.findViewById(R.id.tv_title), add.findViewById(R.id.edit_title), add.findViewById(R.id.tv_content),
                add.findViewById(R.id.edit_content), add.findViewById(R.id.imageBox), add.findViewById(R.id.btn_apply));
        ((EditText) add.findViewById(R.id.edit_title)).setText("New");
        ((EditText) add.findViewById(R.id.edit_content)).setText("Meeting at ten");
        View apply = add.findViewById(R.id.btn_apply);
        apply.performClick();
        // "New" is 3 characters, one short of the 4 required, so the toast shows and addnotice is
        // never posted.
        assertEquals("标题字数不能小于4个", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.posted("addnotice").isEmpty());

        ((EditText) add.findViewById(R.id.edit_title)).setText("News");
        apply.performClick();
        // Finishing is what follows a successful save, so waiting for it makes sure the addnotice
        // post has been made before it is read.
        StandIn.until(add::isFinishing);
        assertEquals("Meeting at ten", new JSONObject(standIn.server.posted("addnotice").get(0).get("json")).getString("comment"));
        StandIn.until(() -> !standIn.server.posted("pushnoticetojiguangserver").isEmpty());
        // The push carries the id from the addnotice answer, n2, which shows that the push follows
        // the save and uses its result.
        assertEquals("n2", new JSONObject(standIn.server.posted("pushnoticetojiguangserver").get(0).get("json")).getString("id"));
    }
}
