package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.AddPTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.CommonQueryActivity;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/**
 * The goods search (menu 0504) lists the goods found with their code and barcode; on a phone the list stands
 * under the one search bar (the field, the sort and 筛选 in a line) and above the count of goods. The purchase price lookup (menu 0401), the same
 * screen, opens a goods' purchase price history. Its 新增 (on 2.9 as on 3.0) picks the new goods' class in the class picker, then opens
 * the goods form with it. Its 筛选 panel (the reports' shared one, as 审核中心's) lists its rows, then 取消 and 确定.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SearchGoodsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0504ListsTheGoods() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[{\"controll\":\"wlbrowbytopsum\",\"keyname\":\"\","
                + "\"queryname\":\"brandtotal\",\"displayname\":\"品种\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"\"},{\"controll\":\"wlbqueryorder\","
                + "\"keyname\":\"\",\"queryname\":\"order\",\"displayname\":\"\",\"value\":\"名称降序\",\"backvalue\":\"\",\"init\":\"1\"}," + filter("ktype", "仓库")
                + "," + filter("billnumber", "单据编号") + "," + filter("stopped", "停用") + "]}");
        StringBuilder goods = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            goods.append(i == 1 ? "" : ",").append("{\"typeid\":\"p").append(i).append("\",\"fullname\":\"").append(i == 1 ? "Green Tea" : "Tea " + i)
                    .append("\",\"usercode\":\"P").append(i).append("\",\"barcode\":\"69").append(i - 1).append("\",\"standard\":\"\",\"type\":\"\","
                    + "\"imgurl\":\"\",\"hasblockno\":\"true\",\"hasserialno\":\"false\"}");
        }
        standIn.server.answerJson("publicquery[获取商品查询数据]", "{\"brandtotal\":\"12\",\"detail\":[" + goods + "]}");
        SearchGoodsActivity report = MenuScreens.open("0504", "商品查询", SearchGoodsActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "商品编号:  P1", "商品条码:  690", "品种:  12");
        ArrayList<View> searchWords = new ArrayList<>();
        report.getWindow().getDecorView().findViewsWithText(searchWords, "搜索", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, searchWords.size());  // one search bar: the one the screen's own top holds, which the code fills
        // on a phone: one bar of the search field, the sort (名称降序) and 筛选 beside it, the list in the remaining space, the count of
        // goods under it
        MenuScreens.onScreenInOrder(report.findViewById(R.id.search_view), BillSteps.text(report.findViewById(R.id.query_order), "名称降序"),
                BillSteps.text(report.findViewById(R.id.query), "筛选"), report.findViewById(R.id.recycleView), report.findViewById(R.id.goods_kind));
        assertEquals("获取商品查询数据", new JSONObject(standIn.server.posted("publicquery").get(1).get("json")).getString("discribe"));
        // 筛选's panel: each row shows only what its type uses (a selector, a field, one check box: no other types' views)
        MenuScreens.tapRow(report, "筛选");
        CommonQueryActivity filters = MenuScreens.follow(report, CommonQueryActivity.class);
        View panel = filters.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(panel, "仓库"), BillSteps.text(panel, "单据编号"), BillSteps.text(panel, "停用"),
                filters.findViewById(R.id.btnCancel), filters.findViewById(R.id.btnConfirm));  // the buttons under the rows, side by side
        assertEquals(1, BillSteps.shown(panel, android.widget.CheckBox.class));
    }

    @Test
    public void addPicksTheNewGoodsClassOnItsPath() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取商品查询数据]", "{\"brandtotal\":\"0\",\"detail\":[]}");
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"1\",\"navdata\":[{\"classid\":\"00000\",\"classname\":\"All\"},"
                + "{\"classid\":\"00001\",\"classname\":\"Drinks\"}],\"classdata\":[{\"typeid\":\"0000100001\",\"fullname\":\"Tea\",\"sonnum\":\"0\"}]}");
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"P-0042\"}");
        SearchGoodsActivity goods = MenuScreens.open("0504", "商品查询", SearchGoodsActivity.class);
        shadowOf(goods).clickMenuItem(R.id.menu_goods_add);  // 新增
        BaseClassInfoActivity classes = MenuScreens.follow(goods, BaseClassInfoActivity.class);
        MenuScreens.waitForTexts(classes, "All", "Drinks", "Tea");
        BillSteps.row(classes, "Drinks").findViewById(R.id.checkbox).performClick();  // the path level's own 选择
        AddPTypeActivity add = MenuScreens.follow(classes, AddPTypeActivity.class);
        MenuScreens.waitForTexts(add, "Drinks", "P-0042");  // the class's next goods code, so no request is left in flight
    }

    private static String filter(String init, String name) {
        return "{\"controll\":\"wlbquery\",\"keyname\":\"\",\"queryname\":\"" + init + "\",\"displayname\":\"" + name
                + "\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"" + init + "\"}";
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
        // the goods, then each purchase: supplier, bill and date, each price beside its word
        View row = prices.findViewById(R.id.txt_unit_price);
        MenuScreens.onScreenInOrder(prices.findViewById(R.id.txt_name), BillSteps.text(prices.findViewById(R.id.recycler), "Supplier One"),
                BillSteps.text(prices.findViewById(R.id.recycler), "单价"), row, BillSteps.text(prices.findViewById(R.id.recycler), "折后单价"),
                prices.findViewById(R.id.txt_discount_unit_price));
        assertEquals("p1", new JSONObject(standIn.server.posted("gethistorypricebypurchasebill").get(0).get("json")).getString("ptypeid"));
    }

    @Test
    public void purchasePricesOfGoodsWithATypeButNoStandardShowTheTypeAlone() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取商品查询数据]", "{\"brandtotal\":\"1\",\"detail\":[{\"typeid\":\"p1\",\"fullname\":\"Green Tea\","
                + "\"usercode\":\"T1\",\"standard\":\"\",\"type\":\"Tin\",\"sonnum\":\"0\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\",\"barcode\":\"\"}]}");
        standIn.server.answerJson("gethistorypricebypurchasebill", "{\"fullname\":\"Green Tea\",\"type\":\"Tin\",\"imgurl\":\"\","
                + "\"detail\":[{\"bfullname\":\"Supplier One\",\"date\":\"2026-12-01\",\"price\":\"4.5\",\"discount\":\"1\","
                + "\"discountprice\":\"4.5\",\"taxprice\":\"5\",\"vchname\":\"进货单\"}]}");
        SearchGoodsActivity goods = MenuScreens.open("0401", "进价查询", SearchGoodsActivity.class);
        MenuScreens.waitForTexts(goods, "Green Tea");

        BillSteps.tapRow(goods, "Green Tea");
        BuyPriceDetailActivity prices = MenuScreens.follow(goods, BuyPriceDetailActivity.class);
        MenuScreens.waitForTexts(prices, "Supplier One");
        // the answer gives the goods' type but no standard: the line under the name is the type alone
        assertEquals("Tin", ((TextView) prices.findViewById(R.id.txt_standard)).getText().toString());
    }
}
