/*
 * Opens menu 1108 through MenuScreens with apiversion 300 set. The summary query is answered with
 * two goods and the 采购明细表 query with two bills. The test checks the request's discribe, the
 * on-screen order of tabs, filters, dates, rows and totals, and the order of labels in a row.
 * Tapping Green Tea opens BaseDetailReportActivity, whose list must show both bills followed by
 * its 已加载全部 foot.
 */
package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;


import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.statement.detailreport.activity.BaseDetailReportActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/** The purchase summary lists the goods bought with their quantity and amount; a row opens its purchase details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class BugSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1108ListsThePurchasesByGoods() throws Exception {
        // apiversion 300 is stored in AppConfig before the report is opened.
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").apply();
        // The plain publicquery key answers the summary. The bracketed 采购明细表 key below is answered
        // separately and feeds the detail screen.
        standIn.server.answerJson("publicquery", "{\"qtyall\":\"8\",\"totalall\":\"640\",\"detail\":[{\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"displayname\":\"500g\",\"qty\":\"8\",\"total\":\"640\",\"salerate\":\"\","
                + "\"grossprofitrate\":\"\",\"buyrate\":\"100%\",\"tax_total\":\"700\"},{\"typeid\":\"p2\",\"fullname\":\"Black Tea\",\"qty\":\"1\",\"total\":\"10\"}]}");
        standIn.server.answerJson("publicquery[采购明细表]", "{\"detail\":[{\"vchname\":\"A-1\",\"bfullname\":\"Acme\"},{\"vchname\":\"A-2\",\"bfullname\":\"Beta\"}]}");
        BugSummaryActivity report = MenuScreens.open("1108", "采购汇总", BugSummaryActivity.class);
        // "640" from the answer is shown as 640.00, with two decimals.
        MenuScreens.waitForTexts(report, "Green Tea", "Black Tea", "640.00");
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        // The summary request names itself 采购汇总表, while the menu item is titled 采购汇总.
        assertEquals("采购汇总表", sent.getString("discribe"));
        // on a phone, as the user meets them: the tabs, sort and filter, the dates, the rows, the totals under them
        MenuScreens.onScreenInOrder(report.findViewById(R.id.textPtype), report.findViewById(R.id.textBCtype), report.findViewById(R.id.linearSort),
                report.findViewById(R.id.linearScreen), report.findViewById(R.id.chooseDateView), report.findViewById(R.id.recyclerView),
                report.findViewById(R.id.textSalesNumber), report.findViewById(R.id.textSalesVolume));
        View row = BillSteps.row(report, "Green Tea");  // 采购比重: and 含税: before their values (they came after)
        MenuScreens.onScreenInOrder(BillSteps.text(row, "采购比重:"), BillSteps.text(row, "100%"), BillSteps.text(row, "含税:"), BillSteps.text(row, "700.00"));
        MenuScreens.tapRow(report, "Green Tea");
        BaseDetailReportActivity detail = MenuScreens.follow(report, BaseDetailReportActivity.class);
        MenuScreens.waitForTexts(detail, "A-1", "Acme", "A-2", "Beta", "已加载全部");  // the list's foot says all rows are in
        // Beta, the last bill, must sit above the foot, so the foot closes the list.
        MenuScreens.onScreenInOrder(BillSteps.text(detail.getWindow().getDecorView(), "Beta"), BillSteps.text(detail.getWindow().getDecorView(), "已加载全部"));
    }
}
