/*
 * Checks menu 1608. WorkshopTransferCardActivity loads page 0 of getwstypemovelist and shows each
 * row, and a menu item submits the rows as a bill through submitwstypemovebill. After the submit
 * the list is asked for again. That second list request marks the end of the submit round trip, so
 * the bill is read only after it.
 */
package com.nordenia.wlbgmpad.report.workshopTransferCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Pad menu 1608 lists the workshop transfers and submits them. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopTransferCardActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1608ListsAndSubmitsTheRows() throws Exception {
        // One row: processorderstr 3 and pfullname Gear make the shown name "3 Gear"; ptypeid 4
        // and qty 3 are what the submitted bill must carry.
        standIn.server.answerJson("getwstypemovelist", "{\"recordcount\":\"1\",\"detail\":[{\"processorderstr\":\"3\",\"pfullname\":\"Gear\",\"shouldprocessqty\":\"5\",\"processedqty\":\"2\",\"ptypeid\":\"4\",\"qty\":\"3\"}]}");
        // The submit answer, needed for the round trip to reach the reload.
        standIn.server.answerJson("submitwstypemovebill", "{\"billnumber\":\"ZY-1\",\"vchcode\":\"9\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1608", null);
        WorkshopTransferCardActivity activity = MenuScreens.follow(host, WorkshopTransferCardActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        assertEquals("3 Gear", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        assertEquals("0", new JSONObject(standIn.server.posted("getwstypemovelist").get(0).get("json")).getString("pageindex"));

        // clickMenuItem takes the item's id; id 1 is the submit action.
        shadowOf(activity).clickMenuItem(1);
        // Two list requests mean the list was reloaded after the submit.
        StandIn.until(() -> standIn.server.posted("getwstypemovelist").size() == 2);
        JSONObject bill = new JSONObject(standIn.server.posted("submitwstypemovebill").get(0).get("json"));
        // Each row becomes a billdetail entry with its ptypeid and qty.
        assertEquals("4", bill.getJSONArray("billdetail").getJSONObject(0).getString("ptypeid"));
        assertEquals("3", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
        // The bill goes out with vchcode 0, independent of the 9 the submit answer returns.
        assertEquals("0", bill.getJSONObject("billtitle").getString("vchcode"));
    }
}
