/*
 * Builds the about screen against a server answer holding two sales hotlines and checks that each
 * number lands in its own field. The test also checks the version label and the top-to-bottom
 * order of the page. Tapping the after-sale row should start a dial intent for that number.
 */
package com.nordenia.wlbbusinesscommon.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.nordenia.business.main.MenuScreens;

import server.StandIn;

/** The "about" page shows the version and the server's sales hotlines, and a tap dials one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AboutUsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheHotlinesAndDialsOne() {
        // The two numbers differ, so a swapped pre-sale and after-sale field would fail the
        // checks.
        standIn.server.answerJson("getsaletelephone", "{\"presaletelphone\":\"400-100\",\"aftersaletelphone\":\"400-200\"}");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView after = activity.findViewById(R.id.txt_after_num);
        // The numbers arrive only after the server answers, so the test waits on one field before
        // reading either.
        StandIn.until(() -> after.getText().toString().equals("400-200"));
        assertEquals("400-100", ((TextView) activity.findViewById(R.id.txt_pre_num)).getText().toString());
        // The version label is 版本, a space, then whatever ConstLogin.getVersionName returns for
        // this activity.
        assertEquals("版本 " + com.nordenia.wlbbusinesscommon.ConstLogin.getVersionName(activity),
                ((TextView) activity.findViewById(R.id.txt_version)).getText().toString());
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.img_back), activity.findViewById(R.id.txt_back),
                activity.findViewById(R.id.textView5), activity.findViewById(R.id.txt_app_name), activity.findViewById(R.id.txt_version),
                activity.findViewById(R.id.label_pre_sale), activity.findViewById(R.id.txt_pre_num),
                activity.findViewById(R.id.label_after_sale), after);

        activity.findViewById(R.id.relativeLayout_after_sale).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer and does not place the call; the tel: number comes
        // from aftersaletelphone.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-200", dial.getDataString());
    }
}
