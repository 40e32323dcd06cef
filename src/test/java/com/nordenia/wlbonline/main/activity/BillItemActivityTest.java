/*
 * Checks that in the bill field settings reached from BillShowActivity, a field not in use stays
 * hidden after another field is switched off and saved. Free item 2 is answered with an empty
 * value and must be GONE both on first opening and after the save. Free item 1 is switched off and
 * back is pressed. The test waits for the page to finish before opening it again from the same
 * BillShowActivity.
 */
package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.set.activity.BillShowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** 单据显示's 单据条目设置 (the newer screens' bill fields): a field switched off is saved and the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillItemActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aSavedChangeKeepsTheUnusedFieldsHidden() {
        standIn.server.answerJson("appsetting", "{}");
        // free item 1 in use and shown on bills, free item 2 not in use
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"user_freedom01\",\"value\":\"1\"},"
                + "{\"name\":\"user_freedom02\",\"value\":\"\"}]}");
        // usersysset answers the save with an empty JSON string.
        standIn.server.answerJson("usersysset", "\"\"");
        Screens.home(standIn);
        BillShowActivity show = Robolectric.buildActivity(BillShowActivity.class).setup().get();
        show.findViewById(R.id.linear_bill_item_setting).performClick();
        BillItemActivity fields = MenuScreens.follow(show, BillItemActivity.class);
        // The empty value given to user_freedom02 leaves its row GONE.
        assertEquals(View.GONE, fields.findViewById(R.id.img_freedom02).getVisibility());
        ((WLBRowByChange) fields.findViewById(R.id.img_freedom01)).setChecked(false);
        // Pressing back is what saves the change. The page finishes after that, so the test waits
        // for it to finish.
        fields.onBackPressed();
        StandIn.until(fields::isFinishing);  // saved
        show.findViewById(R.id.linear_bill_item_setting).performClick();
        // A new BillItemActivity builds its rows again, and free item 2 must still be GONE.
        BillItemActivity again = MenuScreens.follow(show, BillItemActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.img_freedom02).getVisibility());
    }
}
