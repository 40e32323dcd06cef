package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/**
 * Job 8.2: the goods search (menu 0504) lists the goods found with their code and barcode. Job 5.11: the purchase
 * price lookup (menu 0401), the same screen, opens a goods' purchase price history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class SearchGoodsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0504ListsTheGoods() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取商品查询数据]", "{\"brandtotal\":\"1\",\"detail\":[{\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"P1\",\"barcode\":\"690\",\"standard\":\"\",\"type\":\"\","
                + "\"imgurl\":\"\",\"hasblockno\":\"true\",\"hasserialno\":\"false\"}]}");
        SearchGoodsActivity report = MenuScreens.open("0504", "商品查询", SearchGoodsActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "商品编号:  P1", "商品条码:  690");
        assertEquals("获取商品查询数据", new JSONObject(standIn.server.posted("publicquery").get(1).get("json")).getString("discribe"));
    }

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
        MenuScreens.waitForTexts(goods, "Green Tea");

        BillSteps.tapRow(goods, "Green Tea");
        BuyPriceDetailActivity prices = MenuScreens.follow(goods, BuyPriceDetailActivity.class);
        MenuScreens.waitForTexts(prices, "Supplier One", "￥4.5");
        assertEquals("p1", new JSONObject(standIn.server.posted("gethistorypricebypurchasebill").get(0).get("json")).getString("ptypeid"));
    }
}
