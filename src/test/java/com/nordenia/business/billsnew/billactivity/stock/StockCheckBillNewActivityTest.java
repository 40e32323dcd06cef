package com.nordenia.business.billsnew.billactivity.stock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 6.4: count stock in a store and submit the stock check (menu 0511). */
@RunWith(RobolectricTestRunner.class)
public class StockCheckBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void countedGoodsAreSubmitted() throws Exception {
        standIn.server.answerJson("initcheckbill", "{\"showdeadlinedate\":\"false\"}");
        standIn.server.answerJson("submitcheckbill", "{\"billnumber\":\"PD-1\",\"vchcode\":\"57\"}");
        Intent intent = BillSteps.tapMenu("0511", "");
        assertEquals(StockCheckBillNewActivity.class.getName(), intent.getComponent().getClassName());
        StockCheckBillNewActivity activity = Robolectric.buildActivity(StockCheckBillNewActivity.class, intent).setup().get();
        StandIn.until(() -> BillSteps.shows(activity, "盘点人"));

        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        BillSteps.choose(activity, "盘点人", "etype", "e1", "Li");
        BillSteps.pickGoods(activity, new DetailModel_CheckBill(), "p1", "Bolt", "12");
        BillSteps.tap(activity, R.id.btnsubmit);

        StandIn.until(() -> !standIn.server.posted("submitcheckbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitcheckbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("p1", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("12", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }
}
