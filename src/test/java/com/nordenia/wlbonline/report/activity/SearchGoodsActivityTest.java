package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Job 5.11: look up purchase prices (menu 0401): the goods list, then a goods' purchase price history. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedGoodsShowsItsPurchasePrices() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取商品查询数据]", "{\"brandtotal\":\"1\",\"detail\":[{\"typeid\":\"p1\",\"fullname\":\"Green Tea\","
                + "\"usercode\":\"T1\",\"standard\":\"\",\"type\":\"\",\"sonnum\":\"0\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\",\"barcode\":\"\"}]}");
        standIn.server.answerJson("gethistorypricebypurchasebill", "{\"fullname\":\"Green Tea\",\"standard\":\"\",\"type\":\"\",\"imgurl\":\"\","
                + "\"detail\":[{\"bfullname\":\"Supplier One\",\"date\":\"2026-12-01\",\"price\":\"4.5\",\"discount\":\"1\","
                + "\"discountprice\":\"4.5\",\"taxprice\":\"5\",\"vchname\":\"进货单\"}]}");
        SearchGoodsActivity goods = MenuScreens.open("0401", "进价查询", SearchGoodsActivity.class);
        // the plain placeholder layouts leave the list no height: give it room for its rows
        goods.findViewById(com.nordenia.wlbbusinesscommon.R.id.recycleView).getLayoutParams().height = 1000;
        goods.findViewById(com.nordenia.wlbbusinesscommon.R.id.recycleView).requestLayout();
        MenuScreens.waitForTexts(goods, "Green Tea");

        BillSteps.tapRow(goods, "Green Tea");
        BuyPriceDetailActivity prices = MenuScreens.follow(goods, BuyPriceDetailActivity.class);
        MenuScreens.waitForTexts(prices, "Supplier One", "￥4.5");
        assertEquals("p1", new JSONObject(standIn.server.posted("gethistorypricebypurchasebill").get(0).get("json")).getString("ptypeid"));
    }
}
