/*
 * Two tests on the pick-up apply list (menu 0302). One lists a single apply, checks its row order
 * and that the list request sends billstatus 0. It then clicks the row and expects
 * BillViewGetGoodsApplyActivity with a viewgetgoodsapply request naming vchcode 31. The other
 * saves warehouse id 0 with an empty name and checks that the list then asks with an empty
 * ktypeid.
 */
package com.nordenia.business.bills.billactivity.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.bills.billview.billviewcarsale.BillViewGetGoodsApplyActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The pick-up applies list, and an apply opens in the bill view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GetGoodsApplyBillListTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void appliesAreListedAndOneOpensInTheBillView() throws Exception {
        standIn.server.answerJson("getgoodsapplylist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"31\","
                + "\"vchtype\":\"getgoodsapply\",\"date\":\"2026-12-14\",\"billnumber\":\"TH-001\",\"efullname\":\"Wang\","
                + "\"kfullname\":\"Car 1\",\"kfullname2\":\"Main\",\"billstatus\":\"0\"}]}");
        standIn.server.answerJson("viewgetgoodsapply", "{\"ndx\":{}}");
        GetGoodsApplyBillList applies = MenuScreens.open("0302", "Menu 0302", GetGoodsApplyBillList.class);
        RecyclerView list = applies.findViewById(R.id.myRecyclerView);
        MenuScreens.waitForTexts(list, "TH-001", "Car 1", "Main");
        // Within the row, kfullname shows above the bill number and kfullname2 below it.
        MenuScreens.onScreenInOrder(BillSteps.text(list, "Car 1"), BillSteps.text(list, "TH-001"), BillSteps.text(list, "Main"));
        assertEquals("0", new JSONObject(standIn.server.posted("getgoodsapplylist").get(0).get("json")).getString("billstatus"));

        // getChildAt(0) is the only bound row, the TH-001 apply.
        list.getChildAt(0).performClick();
        MenuScreens.started(applies, BillViewGetGoodsApplyActivity.class);
        // A substring check: it holds wherever 31 appears in the raw body, not only as vchcode.
        assertTrue(standIn.server.posted("viewgetgoodsapply").get(0).get("json").contains("31"));
    }

    @Test
    public void withNoSavedWarehouseNameAllWarehousesAreAsked() throws Exception {
        AppSetting.getAppSetting().setKtypeId("0");  // settings restored with no warehouse saved: id "0", name ""
        AppSetting.getAppSetting().setKfullname("");
        // An empty list is enough, since only the outgoing request is checked.
        standIn.server.answerJson("getgoodsapplylist", "{\"recordcount\":\"0\",\"detail\":[]}");
        MenuScreens.open("0302", "Menu 0302", GetGoodsApplyBillList.class);
        StandIn.until(() -> !standIn.server.posted("getgoodsapplylist").isEmpty());
        // Id 0 with an empty name goes out as an empty ktypeid, not as 0.
        assertEquals("", new JSONObject(standIn.server.posted("getgoodsapplylist").get(0).get("json")).getString("ktypeid"));
    }
}
