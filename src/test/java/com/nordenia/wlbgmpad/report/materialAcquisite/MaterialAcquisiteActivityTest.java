/*
 * A single test opens menu 1609 with the list and submit answers both set. It waits for the first
 * row to be bound, then checks the row's text and that each column word stands before the row's
 * fields. It also checks that the first list request asks for pageindex 0. It then submits through
 * menu item 1 and checks the requisition line built from the row.
 */
package com.nordenia.wlbgmpad.report.materialAcquisite;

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

/** Pad menu 1609 lists the materials to pick (by goods) under their column words (数量, 库存) and submits them as a requisition. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class MaterialAcquisiteActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1609ListsAndSubmitsTheRows() throws Exception {
        // One row: Steel from Store A, qty 5 with 9 in stock, mptypeid 7, taskvchcode 30.
        // recordcount 1 keeps the list to this one page.
        standIn.server.answerJson("getmaterialrequisitionlistbyp", "{\"recordcount\":\"1\",\"detail\":[{\"mpfullname\":\"Steel\",\"kfullname\":\"Store A\",\"qty\":\"5\",\"stockqty\":\"9\",\"mptypeid\":\"7\",\"taskvchcode\":\"30\"}]}");
        standIn.server.answerJson("submitmaterialrequisitionbillbyp", "{\"billnumber\":\"LL-1\",\"vchcode\":\"9\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1609", null);
        MaterialAcquisiteActivity activity = MenuScreens.follow(host, MaterialAcquisiteActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // A child can be present before its row views are bound, so the wait also needs the row's
        // text_name.
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        // The name cell joins mpfullname and kfullname with a space.
        assertEquals("Steel Store A", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        View screen = activity.getWindow().getDecorView();  // the column words over the row's columns
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "序号"), BillSteps.text(screen, "名称"), BillSteps.text(screen, "数量"), BillSteps.text(screen, "库存"),
                list.getChildAt(0).findViewById(R.id.text_number), list.getChildAt(0).findViewById(R.id.text_name),
                list.getChildAt(0).findViewById(R.id.text_machining_number), list.getChildAt(0).findViewById(R.id.text_transfer_number));
        assertEquals("0", new JSONObject(standIn.server.posted("getmaterialrequisitionlistbyp").get(0).get("json")).getString("pageindex"));

        // Menu item 1 submits the listed rows.
        shadowOf(activity).clickMenuItem(1);
        // A second list request is what the test waits on as the sign that the submit is done;
        // only then is the submit post read.
        StandIn.until(() -> standIn.server.posted("getmaterialrequisitionlistbyp").size() == 2);
        JSONObject line = new JSONObject(standIn.server.posted("submitmaterialrequisitionbillbyp").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        assertEquals("7", line.getString("mptypeid"));
        assertEquals("5", line.getString("qty"));
        // The row's taskvchcode 30 is sent as sourcevchcode, and its qty 5 is sent as the line's
        // qty.
        assertEquals("30", line.getString("sourcevchcode"));
    }
}
