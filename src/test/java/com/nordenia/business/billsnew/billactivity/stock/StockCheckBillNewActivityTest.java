package com.nordenia.business.billsnew.billactivity.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 6.4: count stock in a store and submit the stock check (menu 0511), or submit it and build the gain/loss bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockCheckBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private void count(int button) {
        standIn.server.answerJson("initcheckbill", "{\"showdeadlinedate\":\"false\"}");
        StockCheckBillNewActivity activity = MenuScreens.open("0511", "menu 0511", StockCheckBillNewActivity.class);
        MenuScreens.waitForTexts(activity, "盘点人");

        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        BillSteps.choose(activity, "盘点人", "etype", "e1", "Li");
        standIn.server.answerJson("getbaseptypelistcheck", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 12);
        BillSteps.onScreenInOrder(activity, "G7", button, BillSteps.selector(activity, "仓库"), BillSteps.selector(activity, "盘点人"));
        BillSteps.tap(activity, button);
    }

    @Test
    public void countedGoodsAreSubmitted() throws Exception {
        standIn.server.answerJson("submitcheckbill", "{\"billnumber\":\"PD-1\",\"vchcode\":\"57\"}");
        count(R.id.btnsubmit);
        StandIn.until(() -> !standIn.server.posted("submitcheckbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitcheckbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("12", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void submitAndBuildSendsTheCountToTheBuildingMethod() throws Exception {
        standIn.server.answerJson("submitandbuildcheckbill", "{\"billnumber\":\"PD-2\",\"vchcode\":\"58\"}");
        count(R.id.btnmakebill);
        StandIn.until(() -> !standIn.server.posted("submitandbuildcheckbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitandbuildcheckbill").get(0).get("json"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertTrue(standIn.server.posted("submitcheckbill").isEmpty());
    }

    /** On a 3.0 server the counted line reads its name, then 盘点数量 beside the count and unit, then the book and difference counts. */
    @Test
    public void countedLineReadsInOrderOn30() {
        Screens.loggedIn();
        standIn.server.answerJson("initcheckbill", "{\"showdeadlinedate\":\"false\"}");
        StockCheckBillActivityfromv300 activity = MenuScreens.open("0511", "menu 0511", StockCheckBillActivityfromv300.class);
        MenuScreens.waitForTexts(activity, "盘点人");
        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        standIn.server.answerJson("getbaseptypelistcheck", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 12);
        View row = BillSteps.row(activity, "G7");
        MenuScreens.waitForTexts(row, "G7", "盘点数量", "12", "box");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textview_name), row.findViewById(R.id.label_qty), row.findViewById(R.id.bill_list_item_qty),
                row.findViewById(R.id.bill_list_item_unitname), row.findViewById(R.id.bill_item_paperqty), row.findViewById(R.id.bill_item_differqty));
    }
}
