/*
 * Opens the sales summary from a server menu entry whose page parameters hold 商品/客户 tabs and 商品,
 * 客户 and 分类 filters. It checks that the tab bar meets the 筛选 row with no gap. It also checks that
 * one goods row reads in order.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the sales summary lists each goods with rank, name and spec, then its
 *  quantity and sales amount, then its share of sales and gross profit rate, each word before its value. The 商品/客户 tabs
 *  stand right above the 筛选 row, without a blank strip between. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SalesSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void salesSummaryRowReadsInOrder() {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.tab("商品", "1") + "," + OrderSummaryActivityTest.tab("客户", "0") + ","
                + OrderSummaryActivityTest.query("商品", "ptype", "ptypeid") + "," + OrderSummaryActivityTest.query("客户", "ctype", "ctypeid") + "," + OrderSummaryActivityTest.query("分类", "ptypeclass", "partypeid") + "]}");
        // The record's fields map to the row: qty 10 goes to text_qty and total 150 to txtTotal.
        // salerate 42% and grossprofitrate 18% are shown as given.
        standIn.server.answerJson("publicquery[销售汇总表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"displayname\":\"500g\",\"qty\":\"10\",\"total\":\"150\",\"salerate\":\"42%\",\"grossprofitrate\":\"18%\"}]}");
        SalesSummaryActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00077", "销售汇总表", "", "", SalesSummaryActivity.class.getName(), "", "", "", ""), SalesSummaryActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "18%");
        View tab = report.findViewById(R.id.wlbSubTabTitle), underline = report.findViewById(R.id.wlbSubTabTitleLine);
        View filter = report.findViewById(R.id.query);
        MenuScreens.onScreenInOrder(tab, underline, BillSteps.text(filter, "筛选"));
        // getLocationOnScreen fills x then y, so index 1 of each array is that view's top edge.
        int[] under = new int[2], query = new int[2];
        underline.getLocationOnScreen(under);
        filter.getLocationOnScreen(query);
        // For example, an underline whose top is 200 and height is 2 ends at 202, so the filter
        // row's top must be exactly 202. Any margin or blank strip between them makes the two
        // values differ.
        assertEquals("the tab bar ends at its underline, right above the 筛选 row", query[1], under[1] + underline.getHeight());
        View row = BillSteps.row(report, "Green Tea");
        // The last two words carry a colon (销售比重:, 毛利率:) while 数量 and 销售额 do not, so text matching
        // needs that exact punctuation.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textType),
                BillSteps.text(row, "数量"), row.findViewById(R.id.text_qty), BillSteps.text(row, "销售额"), row.findViewById(R.id.txtTotal),
                BillSteps.text(row, "销售比重:"), row.findViewById(R.id.txtSaleRate), BillSteps.text(row, "毛利率:"), row.findViewById(R.id.txtProfitRate));
    }
}
