/*
 * Opens the sales gross-profit report from a server menu entry whose page parameters hold a 商品 tab
 * and 商品/分类 filters. It checks the reading order of one goods row.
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

/** Newer screen, from its server menu: a sales profit row shows rank, name and spec, then 收入 and 成本, then 毛利 and
 *  毛利率, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleProfitAnalysisActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void profitRowNamesEachAmount() {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.tab("商品", "1") + ","
                + OrderSummaryActivityTest.query("商品", "ptype", "ptypeid") + ","
                + OrderSummaryActivityTest.query("分类", "ptypeclass", "partypeid") + "]}");
        // The figures are expected as given: income 150, cost 120, profit 30, and profitrate
        // already formatted as 20%. The wait below looks for that 20%.
        standIn.server.answerJson("publicquery[销售毛利分析]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Green Tea\","
                + "\"displayname\":\"500g\",\"income\":\"150\",\"cost\":\"120\",\"profit\":\"30\",\"profitrate\":\"20%\"}]}");
        SaleProfitAnalysisActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00079", "销售毛利分析", "", "",
                SaleProfitAnalysisActivity.class.getName(), "", "", "", ""), SaleProfitAnalysisActivity.class);
        // The test waits for 20% as well as the name, so the profit figures have arrived before
        // the row is read.
        MenuScreens.waitForTexts(report, "Green Tea", "20%");
        View row = BillSteps.row(report, "Green Tea");
        // textType holds the displayname 500g, the spec. Each word is found by its text and each
        // value by its id.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textType),
                BillSteps.text(row, "收入"), row.findViewById(R.id.txtIncome), BillSteps.text(row, "成本"), row.findViewById(R.id.txtCost),
                BillSteps.text(row, "毛利"), row.findViewById(R.id.txtProfit), BillSteps.text(row, "毛利率"), row.findViewById(R.id.txtProfitRate));
    }
}
