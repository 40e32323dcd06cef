/*
 * Robolectric tests for the template requisition screen. Each primes standIn.server with JSON
 * answers keyed by request name, opens the screen through MenuScreens, drives it by clicks, then
 * checks both the on-screen order of views and what was posted back. The first test follows a
 * template line from the list request through tick, plus and save; the second checks that two
 * load-more taps send one request and add the next line once.
 */
package com.example.wlbpluginfrom271requisitiontemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** A requisition from a template (menu 0413): the user's department's templates, tick a line, save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ChooseBillWithDepartmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void templateLineIsRequisitioned() throws Exception {
        // The default department is what the list request and the saved bill title must both carry
        // as dtypeid.
        AppSetting.getAppSetting().setDefaultDepartId("d1");
        AppSetting.getAppSetting().setDefaultDepart("Workshop");
        AppSetting.getAppSetting().setDefaultAgentId("");
        // One template with one line; dlyrecordcount 1 matches the single line in dlylist, unlike
        // the second test's 21.
        standIn.server.answerJson("pluginfrom271requisitiontemplatelist", "{\"recordcount\":1,\"detail\":[{\"templatename\":\"Monthly\",\"templatecode\":\"T1\","
                + "\"vchcode\":\"5\",\"dlyrecordcount\":\"1\",\"dlylist\":[{\"_typeid\":\"p1\",\"qty\":\"3\",\"usercode\":\"U1\",\"standard\":\"A4\","
                + "\"fullname\":\"Paper\",\"dlyorder\":\"1\",\"type\":\"\",\"price\":\"2\",\"unitname\":\"box\",\"unit\":\"1\"}]}]}");
        standIn.server.answerJson("pluginfrom271requisitiontemplatesubmit", "{\"billnumber\":\"QG-1\",\"vchcode\":\"9\"}");
        ChooseBillWithDepartment choose = MenuScreens.open("0413", "Template", ChooseBillWithDepartment.class);
        MenuScreens.waitForTexts(choose, "Workshop", "Monthly", "Paper");
        // d1, set as the default department above, must reach the server as dtypeid in the list
        // request's json.
        assertEquals("d1", new JSONObject(standIn.server.posted("pluginfrom271requisitiontemplatelist").get(0).get("json")).getString("dtypeid"));

        assertFalse(choose.findViewById(R.id.btn_plus).isShown());  // the stepper shows on a ticked line only
        choose.findViewById(R.id.choosebill_child_checkbox).performClick();
        // Runs the work the tick posted to the main looper, so the stepper is laid out before
        // positions are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuScreens.onScreenInOrder(choose.findViewById(R.id.label_fullname), choose.findViewById(R.id.tv_cfullname),
                choose.findViewById(R.id.groupcheckbox), BillSteps.text(choose.getWindow().getDecorView(), "Monthly"),  // the template: its box, its name beside it
                BillSteps.text(choose.getWindow().getDecorView(), "T1"), BillSteps.text(choose.getWindow().getDecorView(), "Paper"),
                choose.findViewById(R.id.btn_reduce), choose.findViewById(R.id.et_deliverqty), choose.findViewById(R.id.btn_plus),
                choose.findViewById(R.id.choosebill_checkall), choose.findViewById(R.id.btn_createsalebill));
        choose.findViewById(R.id.btn_plus).performClick();
        choose.findViewById(R.id.btn_createsalebill).performClick();
        // Saving closes the screen; waiting for isFinishing ensures the submit was posted before
        // it is read.
        StandIn.until(choose::isFinishing);
        JSONObject bill = new JSONObject(standIn.server.posted("pluginfrom271requisitiontemplatesubmit").get(0).get("json"));
        assertEquals("d1", bill.getJSONObject("billtitle").getString("dtypeid"));
        assertEquals("p1", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        // One plus tap after the tick gives qty 1, not the template's 3, so the stepper's count is
        // what gets saved.
        assertEquals("1", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void aDoubleTapOnLoadMoreAddsTheNextLinesOnce() throws Exception {
        AppSetting.getAppSetting().setDefaultDepartId("d1");
        AppSetting.getAppSetting().setDefaultDepart("Workshop");
        AppSetting.getAppSetting().setDefaultAgentId("");
        // 21 lines are counted against one delivered, so load more has lines to fetch.
        standIn.server.answerJson("pluginfrom271requisitiontemplatelist", "{\"recordcount\":1,\"detail\":[{\"templatename\":\"Monthly\",\"templatecode\":\"T1\","
                + "\"vchcode\":\"5\",\"dlyrecordcount\":\"21\",\"dlylist\":[{\"_typeid\":\"p1\",\"qty\":\"3\",\"usercode\":\"U1\",\"standard\":\"A4\","
                + "\"fullname\":\"Paper\",\"dlyorder\":\"1\",\"type\":\"\",\"price\":\"2\",\"unitname\":\"box\",\"unit\":\"1\"}]}]}");
        // The load-more answer holds the one next line, Pencil.
        standIn.server.answerJson("pluginfrom271requisitiontemplatelistmore", "{\"recordcount\":\"21\",\"detail\":[{\"_typeid\":\"p2\",\"qty\":\"5\",\"usercode\":\"U2\","
                + "\"standard\":\"\",\"fullname\":\"Pencil\",\"dlyorder\":\"2\",\"type\":\"\",\"price\":\"1\",\"unitname\":\"pcs\",\"unit\":\"1\"}]}");
        ChooseBillWithDepartment choose = MenuScreens.open("0413", "Template", ChooseBillWithDepartment.class);
        MenuScreens.waitForTexts(choose, "Monthly", "Paper");
        choose.findViewById(R.id.btn_loadmore).performClick();  // tapped again before the next lines arrive
        choose.findViewById(R.id.btn_loadmore).performClick();
        MenuScreens.waitForTexts(choose, "Pencil");
        // Idling after Pencil shows lets any second answer land too before the lines are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ExpandableListAdapter lines = ((ExpandableListView) choose.findViewById(R.id.choosebill_eplistview)).getExpandableListAdapter();
        assertEquals(2, lines.getChildrenCount(0));  // Paper, then Pencil once (it came twice)
        // A single posted request shows that the second tap sent nothing of its own.
        assertEquals(1, standIn.server.posted("pluginfrom271requisitiontemplatelistmore").size());
    }
}
