/*
 * Checks the purchase summary report's row layout on a phone-sized screen. Canned server answers
 * supply the query page's parameters and one row of data. The screen is opened through a server
 * menu entry, and once the row's texts have appeared its views are checked to read in the expected
 * order. The query page parameters are built with the tab and filter helpers shared from
 * OrderSummaryActivityTest.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the purchase summary lists each goods with rank, name and spec, then its
 *  quantity, amount, share and tax-included amount, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BuySummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void purchaseSummaryRowReadsInOrder() {
        Screens.loggedIn();
        // Two tabs, goods with init 1 and supplier with init 0, and two filters, goods and class,
        // come from the helpers in OrderSummaryActivityTest.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.tab("商品", "1") + "," + OrderSummaryActivityTest.tab("供应商", "0") + ","
                + OrderSummaryActivityTest.query("商品", "ptype", "ptypeid") + "," + OrderSummaryActivityTest.query("分类", "ptypeclass", "partypeid") + "]}");
        standIn.server.answerJson("publicquery[采购汇总表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Green Tea\","
                + "\"displayname\":\"500g\",\"qty\":\"10\",\"total\":\"120\",\"buyrate\":\"35%\",\"tax_total\":\"135.6\"}]}");
        BuySummaryActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00079", "采购汇总表", "", "", BuySummaryActivity.class.getName(), "", "", "", ""), BuySummaryActivity.class);
        // Waiting for both the name and the 35% share means the row has its data before any of its
        // views is looked up.
        MenuScreens.waitForTexts(report, "Green Tea", "35%");
        View row = BillSteps.row(report, "Green Tea");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textType),
                BillSteps.text(row, "数量"), row.findViewById(R.id.text_qty), BillSteps.text(row, "采购额"), row.findViewById(R.id.txtTotal),
                BillSteps.text(row, "采购比重:"), row.findViewById(R.id.txtBuyRate), BillSteps.text(row, "含税:"), row.findViewById(R.id.txt_tax_total));
    }
}
