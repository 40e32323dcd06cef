/*
 * The older transfer screen from menu 0501 is filled and saved by one helper, then checked two
 * ways. A transfer between two stores posts submitallotbill with both store ids and the goods
 * line. Equal stores bring the 发货仓库和收货仓库不能相同 toast, and nothing is posted. The helper registers
 * the init and submit replies itself, so the tests only add their waits and checks.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Create a stock transfer (menu 0501), and its rule that the two stores differ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AllotBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Picks the out store as k1 and the in store as k2 under the given names, picks 3 of the
     * goods, then taps save. It returns without waiting, so each caller decides what to expect
     * after the tap.
     */
    private AllotBillNewActivity transfer(String outStore, String inStore) {
        standIn.server.answerJson("initallotbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitallotbill", "{\"billnumber\":\"DB-1\",\"vchcode\":\"55\"}");
        AllotBillNewActivity activity = MenuScreens.open("0501", "menu 0501", AllotBillNewActivity.class);
        MenuScreens.waitForTexts(activity, "发货仓库");

        BillSteps.choose(activity, "发货仓库", "ktype", "k1", outStore);
        BillSteps.choose(activity, "收货仓库", "unlimitedktype", "k2", inStore);
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 3);
        BillSteps.onScreenInOrder(activity, "G7", R.id.btnSave, BillSteps.selector(activity, "发货仓库"), BillSteps.selector(activity, "收货仓库"));
        BillSteps.tap(activity, R.id.btnSave);
        return activity;
    }

    @Test
    public void transferBetweenTwoStoresIsSubmitted() throws Exception {
        transfer("North", "South");
        StandIn.until(() -> !standIn.server.posted("submitallotbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitallotbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("k2", bill.getJSONObject("billtitle").getString("receiptktypeid"));
        // G7 is the goods the helper picked, sent as the line's _typeid.
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("3", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void transferWithinOneStoreIsRefused() {
        // Both stores are named North while their ids stay k1 and k2, and the screen is expected
        // to refuse the pair.
        transfer("North", "North");
        assertEquals("发货仓库和收货仓库不能相同", ShadowToast.getTextOfLatestToast());
        // The refusal must come before any request is sent.
        assertTrue(standIn.server.posted("submitallotbill").isEmpty());
    }
}
