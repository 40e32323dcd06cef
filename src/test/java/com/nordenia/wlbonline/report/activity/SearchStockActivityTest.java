package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 6.9: the stock query (menu 0505, titled by its menu) lists each goods' stock and the totals; a goods opens its stock by store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class SearchStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0505ListsTheStock() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[库存查询]", "{\"total\":\"120\",\"brandtotal\":\"1\",\"qtytotal\":\"12\","
                + "\"detail\":[{\"ptypeid\":\"p1\",\"pusercode\":\"P1\",\"pfullname\":\"Green Tea\",\"barcode\":\"690\","
                + "\"qty\":\"12\",\"qtyunit\":\"1箱2瓶\",\"costprice\":\"10\",\"costtotal\":\"120\"}]}");
        SearchStockActivity report = MenuScreens.open("0505", "库存查询", SearchStockActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "商品编号:  P1", "库存:  1箱2瓶");
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(1).get("json"));
        assertEquals("库存查询", query.getString("discribe"));
        assertEquals("0505", new JSONObject(standIn.server.posted("publicquery").get(0).get("json")).getString("modulename"));
        assertEquals("库存查询", report.getTitle().toString());

        standIn.server.answerJson("getptypedistributionfromv27", "{\"detail\":[{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"qty\":\"12\"}]}");
        MenuScreens.tapRow(report, "Green Tea");
        StockDistributionActivity stores = MenuScreens.follow(report, StockDistributionActivity.class);
        StandIn.until(() -> MenuScreens.texts(stores.getWindow().getDecorView()).contains("Main Store"));
    }
}
