package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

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

/** The stock query (menu 0505, titled by its menu) lists each goods' stock and the totals, its code, barcode and
 *  规格型号 as the user's settings say; a goods opens its stock by store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SearchStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0505ListsTheStock() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"user_pusercode\",\"value\":\"true\"},"
                + "{\"name\":\"user_barcode\",\"value\":\"false\"},{\"name\":\"user_standard\",\"value\":\"true\"}]}");
        Screens.home(standIn);  // the user's settings: goods code shown, barcode and 规格型号 (standard without type) hidden
        int before = standIn.server.posted("publicquery").size();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[库存查询]", "{\"total\":\"120\",\"brandtotal\":\"1\",\"qtytotal\":\"12\","
                + "\"detail\":[{\"ptypeid\":\"p1\",\"pusercode\":\"P1\",\"pfullname\":\"Green Tea\",\"barcode\":\"690\","
                + "\"qty\":\"12\",\"qtyunit\":\"1箱2瓶\",\"costprice\":\"10\",\"costtotal\":\"120\"}]}");
        SearchStockActivity report = MenuScreens.open("0505", "库存查询", SearchStockActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "商品编号:  P1", "库存:  1箱2瓶");
        View row = BillSteps.row(report, "Green Tea");
        assertEquals("true false false", row.findViewById(R.id.text_user_code).isShown() + " " + row.findViewById(R.id.text_barcode).isShown()
                + " " + row.findViewById(R.id.text_type).isShown());
        MenuScreens.onScreenInOrder(row.findViewById(R.id.text_name), row.findViewById(R.id.text_user_code), row.findViewById(R.id.text_unit_number),
                row.findViewById(R.id.text_bottom_number), row.findViewById(R.id.text_bottom_total));  // name, code, stock, cost, amount
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(before + 1).get("json"));
        assertEquals("库存查询", query.getString("discribe"));
        assertEquals("0505", new JSONObject(standIn.server.posted("publicquery").get(before).get("json")).getString("modulename"));
        assertEquals("库存查询", report.getTitle().toString());

        standIn.server.answerJson("getptypedistributionfromv27", "{\"detail\":[{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"qty\":\"12\","
                + "\"rownum\":\"1\",\"assemblageqty\":\"12\"}]}");
        MenuScreens.tapRow(report, "Green Tea");
        StockDistributionActivity stores = MenuScreens.follow(report, StockDistributionActivity.class);
        StandIn.until(() -> MenuScreens.texts(stores.getWindow().getDecorView()).contains("Main Store"));
        // the goods, its stock total, then each store's row: its number, the store, the quantity (values fill the lines in turn)
        View store = (View) stores.findViewById(R.id.textNumber).getParent();
        MenuScreens.onScreenInOrder(stores.findViewById(R.id.text_name), stores.findViewById(R.id.goods_kind),
                store.findViewById(R.id.textNumber), store.findViewById(R.id.text_name), store.findViewById(R.id.text_custom01));
    }
}
