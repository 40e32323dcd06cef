/*
 * A single test opens menu 1604 with the list and submit answers both set. It waits for the first
 * row, then checks the name cell, the row number and that each column word stands before the row's
 * cells. It also checks that the first list request asks for pageindex 0. It then submits through
 * menu item 1 and checks the handover line built from the row.
 */
package com.nordenia.wlbgmpad.report.pH;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Pad menu 1604 lists the processes to hand over under their column words (应处理数, 本次移交数) and submits them as a handover bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ProcessHandoverActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1604ListsAndHandsOverTheRows() throws Exception {
        // One row: process Cutting on Gear, 5 to process and 2 to hand over, gxtypeid 12 and
        // rgxtypeid 13.
        standIn.server.answerJson("gethandoverdatalist", "{\"recordcount\":\"1\",\"detail\":[{\"gxfullname\":\"Cutting\",\"pfullname\":\"Gear\",\"shouldprocessqty\":\"5\",\"handoverqty\":\"2\",\"gxtypeid\":\"12\",\"rgxtypeid\":\"13\"}]}");
        standIn.server.answerJson("submithandoverbill", "{\"billnumber\":\"GX-1\",\"vchcode\":\"9\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1604", null);
        ProcessHandoverActivity activity = MenuScreens.follow(host, ProcessHandoverActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The wait needs the row's text_name as well as a child, since a child may show before its
        // cells are bound.
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        // The name cell joins gxfullname and pfullname with a space.
        assertEquals("Cutting Gear", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        View screen = activity.getWindow().getDecorView();  // the column words over the row's columns
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "序号"), BillSteps.text(screen, "名称"), BillSteps.text(screen, "应处理数"), BillSteps.text(screen, "本次移交数"),
                list.getChildAt(0).findViewById(R.id.text_number), list.getChildAt(0).findViewById(R.id.text_name),
                list.getChildAt(0).findViewById(R.id.text_machining_number), list.getChildAt(0).findViewById(R.id.text_transfer_number));
        assertEquals("0", new JSONObject(standIn.server.posted("gethandoverdatalist").get(0).get("json")).getString("pageindex"));

        // Menu item 1 submits; the second list request is taken as the sign that the submit post
        // has been made.
        shadowOf(activity).clickMenuItem(1);
        StandIn.until(() -> standIn.server.posted("gethandoverdatalist").size() == 2);
        JSONObject line = new JSONObject(standIn.server.posted("submithandoverbill").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        // The row's gxtypeid is sent as sgxtypeid, and the handover qty is 2, the row's
        // handoverqty rather than its shouldprocessqty 5.
        assertEquals("12", line.getString("sgxtypeid"));
        assertEquals("13", line.getString("rgxtypeid"));
        assertEquals("2", line.getString("handoverqty"));
    }
}
