package com.nordenia.business.billsnew.billactivity.stock;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 6.3: create an other-out bill (menu 0507). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OtherOutStockBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void billWithStoreTypeAndGoodsIsSubmitted() throws Exception {
        standIn.server.answerJson("initoutstorageotherbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitoutstorageotherbill", "{\"billnumber\":\"QT-1\",\"vchcode\":\"56\"}");
        standIn.server.answerJson("getbaseptypelistbctype", BillSteps.GOODS);
        OtherOutStockBillNewActivity activity = MenuScreens.open("0507", "menu 0507", OtherOutStockBillNewActivity.class);
        MenuScreens.waitForTexts(activity, "仓库");

        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        BillSteps.pickGoods(activity, 2, 3);
        BillSteps.choose(activity, "出库类型", "outotype", "o9", "Sample");
        BillSteps.tap(activity, R.id.btnSave);

        StandIn.until(() -> !standIn.server.posted("submitoutstorageotherbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitoutstorageotherbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("o9", bill.getJSONObject("billtitle").getString("otypeid"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("37.5", bill.getJSONArray("billdetail").getJSONObject(1).getString("total"));
    }
}
