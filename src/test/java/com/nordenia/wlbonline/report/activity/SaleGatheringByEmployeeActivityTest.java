/*
 * Opens the per-employee sales report from a server menu entry whose page parameters hold one 经办人
 * filter. It checks the order of one employee's name and figures.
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

/** Newer screen, from its server menu: an employee's row shows rank and name, then 销售金额 and 抹零, then 回款金额 and
 *  欠款金额, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleGatheringByEmployeeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void employeeRowNamesEachAmount() {
        Screens.loggedIn();
        // The page parameters hold a single 经办人 filter over etype/etypeid, built by the
        // order-summary test's helper.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.query("经办人", "etype", "etypeid") + "]}");
        standIn.server.answerJson("publicquery[业绩统计]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"efullname\":\"Wang\","
                + "\"saletotal\":\"500\",\"erasetotal\":\"2\",\"gathertotal\":\"450\",\"arrearstotal\":\"48\"}]}");
        SaleGatheringByEmployeeActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00080", "业绩统计", "", "",
                SaleGatheringByEmployeeActivity.class.getName(), "", "", "", ""), SaleGatheringByEmployeeActivity.class);
        // The test waits for 450, the gathertotal, as well as the name, so the amounts have
        // arrived before the row is read.
        MenuScreens.waitForTexts(report, "Wang", "450");
        View row = BillSteps.row(report, "Wang");
        // 销售金额 and 抹零 are found by their text, but the 回款 and 欠款 words are found by their ids.
        // Renaming those ids breaks this check.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName),
                BillSteps.text(row, "销售金额"), row.findViewById(R.id.textSaleTotal), BillSteps.text(row, "抹零"), row.findViewById(R.id.textEraseTotal),
                row.findViewById(R.id.textGatherTotalName), row.findViewById(R.id.textGatherTotal), row.findViewById(R.id.textArrearsTotalName), row.findViewById(R.id.textArrearsTotal));
    }
}
