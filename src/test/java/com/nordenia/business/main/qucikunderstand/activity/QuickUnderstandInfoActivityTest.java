/*
 * Opens the quick tour dialog, clicks its learn button and follows into the info activity, which
 * must request the topic list and then the first topic's content. The test waits for the content
 * text to show. It then checks, at phone width, the order of the topic rows and of tabs,
 * description and list, and that the content request named the first topic's titleid.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The quick tour's "learn" page loads its topics and the first topic's text from the vendor's server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class QuickUnderstandInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void learnShowsTheFirstTopic() throws Exception {
        // Two topics in order; t1 comes first, so its content is the one expected to be requested
        // and shown.
        standIn.server.answerJson("wlbgetquickunderstandtitledata", "{\"detail\":[{\"name\":\"Sales\",\"titleid\":\"t1\"},{\"name\":\"Stock\",\"titleid\":\"t2\"}]}");
        standIn.server.answerJson("wlbgetquickunderstanddata", "{\"content\":\"Sell in three steps\",\"detail\":[{\"name\":\"Sale bill\",\"weburl\":\"\",\"menuid\":\"0103\",\"describeitem\":\"open a bill\"}]}");
        Intent tour = new Intent(RuntimeEnvironment.getApplication(), QuickUnderstandDialog.class);  // as the home screen opens it
        QuickUnderstandDialog dialog = Robolectric.buildActivity(QuickUnderstandDialog.class, tour).setup().get();
        dialog.findViewById(R.id.btnLearn).performClick();
        // The info activity is reached only through the learn button's click, as a user would
        // reach it.
        QuickUnderstandInfoActivity activity = MenuScreens.follow(dialog, QuickUnderstandInfoActivity.class);
        TextView describe = activity.findViewById(R.id.textDescribe);
        // Waiting on the description means the content reply has been applied before any layout is
        // checked.
        StandIn.until(() -> describe.getText().toString().equals("Sell in three steps"));
        // on a phone: the topics side by side, each its number, then its name
        View sales = BillSteps.row(activity, "Sales"), stock = BillSteps.row(activity, "Stock");
        MenuScreens.onScreenInOrder(sales.findViewById(R.id.textPosition), sales.findViewById(R.id.textContent),
                stock.findViewById(R.id.textPosition), stock.findViewById(R.id.textContent));
        // the topic tabs above the description and list they switch
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.titleRecyclerView), describe, activity.findViewById(R.id.recyclerView));
        // Only the first content post is checked; titleid t1 shows that the first topic was chosen
        // without any tab being clicked.
        assertEquals("t1", new JSONObject(standIn.server.posted("wlbgetquickunderstanddata").get(0).get("json")).getString("titleid"));
    }
}
