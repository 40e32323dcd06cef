/*
 * Opens the sales trend report from a server menu entry whose page parameters hold 日报, 月报 and 年报
 * tabs plus a 经办人 filter. It checks the reading order of one daily row.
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

/** Newer screen, from its server menu: on the 日报 tab a sales trend row shows rank and bill number, then 收入 and 成本,
 *  then 毛利, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleTrendActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dailyRowNamesEachAmount() {
        Screens.loggedIn();
        // Only 日报 is given 1 and the other two tabs 0. The row checked below is the one shown with
        // that setup.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.tab("日报", "1") + ","
                + OrderSummaryActivityTest.tab("月报", "0") + "," + OrderSummaryActivityTest.tab("年报", "0") + ","
                + OrderSummaryActivityTest.query("经办人", "etype", "etypeid") + "]}");
        // A daily row is one bill, and its number XS-001 is what the name view shows. The date,
        // period, vchtype and vchcode are given but not checked here.
        standIn.server.answerJson("publicquery[销售趋势表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"number\":\"XS-001\","
                + "\"date\":\"2026-12-01\",\"period\":\"12\",\"income\":\"150\",\"cost\":\"120\",\"profit\":\"30\",\"vchtype\":\"11\",\"vchcode\":\"5\"}]}");
        SaleTrendActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00081", "销售趋势表", "", "",
                SaleTrendActivity.class.getName(), "", "", "", ""), SaleTrendActivity.class);
        MenuScreens.waitForTexts(report, "XS-001", "150");
        View row = BillSteps.row(report, "XS-001");
        // This row has no spec view. The bill number sits in textFullName, followed by 收入 150, 成本
        // 120 and 毛利 30.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName),
                BillSteps.text(row, "收入"), row.findViewById(R.id.txtIncome), BillSteps.text(row, "成本"), row.findViewById(R.id.txtCost),
                BillSteps.text(row, "毛利"), row.findViewById(R.id.txtProfit));
    }
}
